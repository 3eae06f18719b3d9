package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.View;

/**
 * Keeps the row position from bind time and passes it to openDeviceDetail on click.
 */
final class ItemConnectClickListener implements View.OnClickListener {
	
	final DeviceListAdapter adapter;

	private final int position;

	ItemConnectClickListener(DeviceListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {	
		// 横Connect選択時処理
		DeviceSelectActivity.openDeviceDetail(adapter.activity, position);
	}

}
