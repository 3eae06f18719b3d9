/*
 * Click listener whose click sends the 10Ip request through ContentSource's static helper, which
 * goes straight to DeviceController.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.view.View;

final class ItemPlaySend10IpClickListener implements android.view.View.OnClickListener
{
    private final ContentSource contentType;
    final ItemPlayActivity activity;

    ItemPlaySend10IpClickListener(ItemPlayActivity activity, ContentSource contentType)
    {
        this.activity = activity;
        this.contentType = contentType;
    }

    @Override
    public final void onClick(View v)
    {
        this.contentType.send10IpRequest();
    }
}
