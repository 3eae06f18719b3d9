/*
 * Holds the six child views of one device row, so DeviceListAdapter can rebind a recycled row
 * without looking them up again.
 */
package jp.selvedex.avsoft.android.icontrolav2012.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** 
 * デバイス項目の画面部品をキャッシュするホルダークラス
 */
public final class DeviceViewHolder{
	public ImageView icon;
	public TextView title;
	public TextView subtitle;
	public View accessory;
	public Button button;
	public View divider;
}
