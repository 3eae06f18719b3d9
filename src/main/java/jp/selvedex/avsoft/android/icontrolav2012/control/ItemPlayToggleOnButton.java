/*
 * Trim on button: through ItemPlayAnimButton it toggles once per tap or repeatedly while held,
 * each time turning trim on for the current unit's zone.
 */
package jp.selvedex.avsoft.android.icontrolav2012.control;

import android.app.Activity;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.core.DeviceController;

final class ItemPlayToggleOnButton extends ItemPlayAnimButton
{
    final ItemPlayActivity activity;

    ItemPlayToggleOnButton(ItemPlayActivity activity, Activity playActivity)
    {
        super(activity, playActivity, R.id.trim_on_button);
        this.activity = activity;
    }

    @Override
    protected final void onToggle()
    {
        DeviceController.getInstance().setTrimByZone(true, ControlActivity.getCurrentUnit().getId());
    }
}
