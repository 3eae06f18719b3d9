package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.View;

/**
 * Keeps the row position from bind time and passes it to openManualSetting on click.
 */
final class ItemDeleteClickListener implements View.OnClickListener {

	final DeviceListAdapter adapter;

	private final int position;

	ItemDeleteClickListener(DeviceListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		// 横Delete選択時処理
		DeviceSelectActivity.openManualSetting(adapter.activity, position);
	}
}
