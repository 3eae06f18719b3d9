/*
 * Handles both radio groups of the device select screen. A change in typeGroup switches deviceType
 * between AVR and BDP, sets modeGroup to ON or OFF from selectMode with modeGroup's listener
 * detached, shows or hides the connection area to match, and disconnects. A change in modeGroup
 * adds or subtracts this type's share of selectMode, sets the controller's ready flags in app
 * mode, and either starts a search or disconnects the current device.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final DeviceSelectActivity activity;

	RadioCheckedListener(DeviceSelectActivity activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId) {	// ラジオボタンが押されたときの処理
		if(group == activity.typeGroup) {// 大ボタン切り替え
			
			DeviceSelectActivity.updateRadioTextColors(activity, activity.typeGroup, checkedId);
			
			// deviceType 0 is AVR and 1 is BDP; any other checkedId leaves deviceType and the
			// title unchanged.
			if(R.id.search_select_avr == checkedId) {
				activity.deviceType = 0;	// AVR
				activity.titleText.setText(R.string.deviceSelectTitleAvr);
			} else if (R.id.search_select_bdp == checkedId){
				activity.deviceType = 1;	// BDP
				activity.titleText.setText(R.string.deviceSelectTitleBdp);
			}
			//モードグループの再表示
			DeviceSelectActivity.resizeTitleText(activity);
			
			//大ボタンの影響を受けないようにする
			activity.modeGroup.setOnCheckedChangeListener(null);
			
			//モードグループの選択
			if(activity.selectMode == 1) {
				//AVRのみ接続の場合
				if(activity.deviceType == 0) {
					//この場合チェックすべきはAVRのＯＮ
					activity.modeGroup.check(activity.onRadioId);
				} else {
					//この場合チェックすべきはBDPのOFF
					activity.modeGroup.check(activity.offRadioId);
				}
			} else if(activity.selectMode == 2) {
				//BDPのみ接続の場合
				if(activity.deviceType != 0) {
					//この場合チェックすべきはBDPのＯＮ
					activity.modeGroup.check(activity.onRadioId);
				} else {
					//この場合チェックすべきはAVRのOFF
					activity.modeGroup.check(activity.offRadioId);
				}
			} else if(activity.selectMode == 3) {
				//両方接続の場合
				//この場合チェックすべきはＯＮ
				activity.modeGroup.check(activity.onRadioId);				
			} else {
				//それ以外の場合
				//この場合チェックすべきはOFF
				activity.modeGroup.check(activity.offRadioId);
			}
			//選択されたボタンの色を調整
			DeviceSelectActivity.updateRadioTextColors(activity, activity.modeGroup, activity.modeGroup.getCheckedRadioButtonId());
			
			// The ON or OFF picked above comes from selectMode: 1 means ON only for AVR, 2 only
			// for BDP, 3 for both, and any other value gives OFF. Because the listener was
			// detached first, these check calls do not pass through the modeGroup branch.
			if(activity.onRadioId == activity.modeGroup.getCheckedRadioButtonId()) {	//ＯＮが選択されているとき
				activity.statusText4.setVisibility(View.VISIBLE);
				activity.aspectLayout.setVisibility(View.VISIBLE);		//接続画面
				activity.frameLayout.setVisibility(View.VISIBLE);		//接続画面
			} else {
				activity.statusText4.setVisibility(View.INVISIBLE);
				activity.aspectLayout.setVisibility(View.INVISIBLE);	//接続画面
				activity.frameLayout.setVisibility(View.INVISIBLE);	//接続画面
				activity.progressLayout.setVisibility(View.INVISIBLE);
				//状態を表示しない
				activity.infoLayout.setVisibility(View.GONE);
			}
			
			// disconnect runs on every type switch, whatever mode was picked.
			activity.disconnect();
						
			//明細ボタン
			activity.getIconView();
		} else if(group == activity.modeGroup) {	// モード別選択
			
			DeviceSelectActivity.updateRadioTextColors(activity, activity.modeGroup, checkedId);
			
			if(activity.onRadioId == checkedId) {	//接続モードが接続されたとき
				if (activity.deviceType == 0) {	// AVRのみ接続-->接続中
					// selectMode sums 1 for AVR and 2 for BDP, so turning AVR on when BDP alone is
					// on turns 2 into 3; a value of 4 is replaced rather than added to.
					if(activity.selectMode == 4) {
						activity.selectMode = 1;
					} else {
						activity.selectMode += 1;
					}
					//App mode
					if(!DeviceController.getInstance().isRemoteMode()) {
						// In app mode, mainReady follows the AVR switch and subReady follows the
						// BDP switch.
						DeviceController.getInstance().mainReady = true;
					}

				} else {	// BDPのみ接続-->接続中
					if(activity.selectMode == 4) {
						activity.selectMode = 2;
					} else {
						activity.selectMode += 2;
					}
					//App mode
					if(!DeviceController.getInstance().isRemoteMode()) {
						DeviceController.getInstance().subReady = true;
					}
				}
				
				// selectMode is saved right after it changes, on both the ON and the OFF path.
				activity.saveSelectMode();
							
				activity.statusText4.setVisibility(View.VISIBLE);	//接続状況表示
				
				//デモを選択する
				DeviceSelectActivity.requestSearchConnect(activity);
				
				//状態を保存する
				DeviceSelectActivity.startSearchFromButton(activity);
			} else if(activity.offRadioId == checkedId) {			// 接続状況 --> 接続されていない
				if (activity.deviceType == 0) {
					// OFF subtracts the same share; for example, 3 becomes 2 when AVR is turned
					// off, and the matching selection key is reset to "0".
					activity.selectMode -= 1;
					activity.avrSelectionKey = "0";
					//App mode
					if(!DeviceController.getInstance().isRemoteMode()) {
						DeviceController.getInstance().mainReady = false;
					}
				} else {
					activity.selectMode -= 2;
					activity.bdpSelectionKey = "0";
					//App mode
					if(!DeviceController.getInstance().isRemoteMode()) {
						DeviceController.getInstance().subReady = false;
					}
				}
				
				activity.saveSelectMode();
				activity.statusText4.setVisibility(View.INVISIBLE);	//接続状況隠す
				activity.aspectLayout.setVisibility(View.INVISIBLE);	//接続領域隠す
				activity.frameLayout.setVisibility(View.INVISIBLE);	//接続領域隠す
				activity.progressLayout.setVisibility(View.INVISIBLE);
				//状態を表示しない
				activity.infoLayout.setVisibility(View.GONE);
				
				// In remote mode, turning BDP off also resets BDPDEMOSEL to 0, and the status text
				// is shown again though it was hidden above.
				if (DeviceController.getInstance().isRemoteMode()) {
					activity.connectPrefs = activity.getSharedPreferences("CONNECTINFO", Context.MODE_PRIVATE);						
					if(activity.connectPrefs != null) {	
						if (activity.deviceType != 0) {
							activity.connectPrefs.edit().putInt("BDPDEMOSEL", 0).commit();
						}
					}
					activity.statusText4.setVisibility(View.VISIBLE);
				}

				// The current device is disconnected after the layouts are hidden and the mode is
				// saved.
				DeviceSelectActivity.disconnectCurrentDevice(activity);
			}
		}
	}
}
