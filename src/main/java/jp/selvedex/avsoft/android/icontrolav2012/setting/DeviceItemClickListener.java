/*
 * Handles a tap on a device row. It hides the previous row's check mark, records the tapped
 * position and check mark, and in remote mode stores the chosen demo entry in the CONNECTINFO
 * preferences. It then hands control to onDeviceSelected.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {

	final DeviceSelectActivity activity;

	DeviceItemClickListener(DeviceSelectActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {	// アイテムをクリックしたときの処理
		
		//前の接続のチェックを除く
		if(activity.checkMark != null) {
			// The tapped row's mark is only stored below, not made visible, so after this step no
			// row shows a mark until something else shows one.
			activity.checkMark.setVisibility(View.INVISIBLE);
		}
		
		activity.selectedIndex = position;
		//アイテムから接続マークを取得
		ImageView theCheckMark = (ImageView) view
				.findViewById(R.id.imageDeviceSelectGetonImage);
		activity.checkMark = theCheckMark;
		if (DeviceController.getInstance().isRemoteMode()) {
			activity.connectPrefs = activity.getSharedPreferences("CONNECTINFO",
					Context.MODE_PRIVATE);
			
			if (activity.connectPrefs != null) {
				// For deviceType 0 the row's model name is saved as AVRDEMOSEL, and the level is 0
				// for the mid demo model and 2 for any other; a position past the list end saves
				// nothing.
				if (activity.deviceType == 0) {
					//AVRを選択した場合
					if (position < activity.deviceList.size()) {
						String model = (String) ((Map) activity.deviceList.get(position)).get("model");
						activity.connectPrefs.edit().putString("AVRDEMOSEL", model)
								.commit();
						
						if ("SC-XXXXX/Demo Mid".equals(model)) {
							DeviceController.getInstance().setLevelIfEnabled(0);
						} else {
							DeviceController.getInstance().setLevelIfEnabled(2);
						}
						activity.demoSelection = model;
					}
				} else {
					// Otherwise the position itself is saved as BDPDEMOSEL, but position 2 is
					// saved only when bdpDemoIp is not empty.
					if (position == 2) {
						if ( ! "".equals(activity.bdpDemoIp)) {
							activity.connectPrefs.edit().putInt("BDPDEMOSEL",
									position).commit();
						}
					} else {
						activity.connectPrefs.edit().putInt("BDPDEMOSEL", position)
								.commit();
					}
				}
			}
		}
		DeviceSelectActivity.onDeviceSelected(activity);
	}
}
