/*
 * Renders activity.deviceList, a list of maps keyed by model, friendlyname, cellAccessory,
 * checked, forwardto and ip, as device rows. Each row's child views are looked up once at
 * inflation and kept in a DeviceViewHolder set as the view's tag, so recycled rows skip the
 * lookups. Binding also writes back to the activity: a row shown as connected becomes
 * activity.checkMark. Row buttons get listeners that carry the bound position, to
 * openManualSetting for manual entries and to openDeviceDetail for the others.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.AppLog;

/**
 * Devicelistアダプター
 */
public final class DeviceListAdapter extends BaseAdapter {

	final DeviceSelectActivity activity;
	// ListViewに表示する情報を返す
	public final Object getItem(int position) {
		return activity.deviceList.get(position);
	}

	// ListViewのIDを返す
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	// 各情報を表示するViewを返す
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ImageView iconView = null;
		TextView titleText = null;
		TextView subtitleText = null;
		View accessoryView = null;
		Button buttonView = null;
		View dividerView = null;
		
		final DeviceViewHolder vHolder;
		
		View v = convertView;
		
		// A null convertView means a fresh row is inflated; otherwise the holder is read back from
		// the recycled view's tag.
		if (convertView == null){
			//インフラートする
			vHolder = new DeviceViewHolder();
			v = inflater.inflate(R.layout.list_deviceselect, null);

			//ViewHolderにタグの値を設定して
			//ビューの子要素に割り当て
			iconView = (ImageView) v.findViewById(R.id.imageDeviceSelectGetonImage);
			titleText = (TextView) v.findViewById(R.id.labelDeviceSelectDeviceModel);
			subtitleText = (TextView) v.findViewById(R.id.labelDeviceSelectDeviceFriendlyName);
			accessoryView = v.findViewById(R.id.dZoneOfDeviceSelectDevice);
			buttonView = (Button)v.findViewById(R.id.buttonDeviceSelectDeleteDevice);
			dividerView = v.findViewById(R.id.lineDeviceSelectBottomOfTheLineOfDevice);
			
			vHolder.icon = iconView;
			vHolder.title = titleText;
			vHolder.subtitle = subtitleText;
			vHolder.accessory = accessoryView;
			vHolder.button = buttonView;
			vHolder.divider = dividerView;
			
			//ビューにタグの値として格納
			v.setTag(vHolder);
		}else{
			vHolder = (DeviceViewHolder)convertView.getTag();
			v = convertView;
		}

		// If any expected child is absent from the layout or the view has no holder, the row is
		// returned unbound and only a log line is written.
		if (vHolder == null || vHolder.icon == null || vHolder.title == null ||
				vHolder.subtitle == null || vHolder.accessory == null ||
				vHolder.button == null || vHolder.divider == null) {
			AppLog.info("devuser MyAdapter holder.re... is null ");
		} else {
			// 文字をセットする
			//表示用にモデルと名前を取得
			String displayName = (String) ((Map) activity.deviceList.get(position)).get("model");
			String friendlyName = (String) ((Map) activity.deviceList.get(position)).get(
					"friendlyname");
			
			//フレンドリネームがない場合はモデル名から作る
			if (friendlyName == null || "".equals(friendlyName)) {
				// An empty or missing friendly name falls back to a short form of the model name.
				friendlyName = DeviceSelectActivity.getShortModelName(displayName);
			}
			
			// The title shows the row's model name.
			vHolder.title.setText(displayName);
			vHolder.subtitle.setText(friendlyName);
			
			//AccessoryView の背景画像を設定
			Integer viewHidden = (Integer) ((Map) activity.deviceList.get(position)).get("cellAccessory");
			// cellAccessory is cast to Integer and unboxed as a resource id, so each map needs
			// that key with a non-null value.
			vHolder.accessory.setBackgroundResource(viewHidden);
			
			//接続中なれば、機器にチェックマークを付けて
			if ("1".equals(((Map) activity.deviceList.get(position)).get("checked"))) {	
				// Only the string "1" under checked marks a connected row; with recycling, the
				// connected row bound most recently becomes checkMark.
				vHolder.icon.setVisibility(View.VISIBLE);
				
				//接続中の項目が表示されたら、その項目上のチェックアイコンを設定する
				activity.checkMark = vHolder.icon;
			} else {
				vHolder.icon.setVisibility(View.INVISIBLE);
			}
			
			// Only the last row shows the divider: with 3 entries, position 2 passes because 2 >=
			// 3 - 1.
			if (position >= activity.deviceList.size() - 1) {
				//最後のアイテムの時は区切り線を表示する
				vHolder.divider.setVisibility(View.VISIBLE);
			} else {
				vHolder.divider.setVisibility(View.INVISIBLE);
			}

			//手動入力されたデバイスか？
			if ("Manual"
					.equals(((Map) activity.deviceList.get(position)).get(
							"forwardto"))) {
				//アドレス欄が空か判定する
				if ("".equals(((Map) activity.deviceList.get(position)).get(
						"ip"))) {		
					// A manual entry with an empty ip shows only a white title with no subtitle or
					// button; once an ip is set, the title turns grey and the subtitle and button
					// appear.
					vHolder.title.setTextColor(Color.rgb(255, 255, 255));
					vHolder.title.setVisibility(View.VISIBLE);
					vHolder.subtitle.setVisibility(View.GONE);
					vHolder.button.setVisibility(View.GONE);
				}else{
					vHolder.title.setTextColor(Color.rgb(122, 122, 122));
					vHolder.title.setVisibility(View.VISIBLE);
					vHolder.subtitle.setVisibility(View.VISIBLE);
					vHolder.button.setVisibility(View.VISIBLE);
				}
				
				// The listener is replaced on every bind, so a recycled button always acts on the
				// position it was last bound to.
				vHolder.button.setOnClickListener(	// Deleteボタンが押されたときの処理
						new ItemDeleteClickListener(DeviceListAdapter.this, position));
			} else {
				// Found devices hide the title, so the friendly name in the subtitle is the
				// visible label.
				vHolder.title.setVisibility(View.GONE);
				vHolder.subtitle.setVisibility(View.VISIBLE);
				vHolder.button.setVisibility(View.VISIBLE);
				vHolder.button.setOnClickListener(	// Connectボタンが押されたときの処理
						new ItemConnectClickListener(DeviceListAdapter.this, position));
			}

		}

		return v;
	}
	
	// LayoutInflater のインスタンスを取得
	private LayoutInflater inflater;

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 */
	public DeviceListAdapter(DeviceSelectActivity a, Context context) {
		activity = a;
		// The inflater is taken from the given context, while row data always comes from the
		// activity.
		this.inflater = LayoutInflater.from(context);
	}

	// ListViewに表示するアイテムの数
	@Override
	public final int getCount() {
		return activity.deviceList.size();
	}
}
