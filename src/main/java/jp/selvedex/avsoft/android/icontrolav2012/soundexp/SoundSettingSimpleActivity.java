/*
 * Generic radio-list screen for a setting whose choices are given as label strings. launch()
 * passes the labels as the EXTRA_ITEMS extra; onCreate() inflates the panel layout sized for that
 * many labels, then labels and numbers the buttons, and each connection message updates the
 * setting and checks the button whose index equals its value.
 */
package jp.selvedex.avsoft.android.icontrolav2012.soundexp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2012.R;
import jp.selvedex.avsoft.android.icontrolav2012.base.BaseActivity;

public class SoundSettingSimpleActivity extends SoundSettingBaseActivity {

    private String[] itemNames;

    // Panel layouts indexed by the number of items
    private static final int[] layoutIds = {
            0,
            0,
            R.layout.sound_exp_panel_simple_2,
            R.layout.sound_exp_panel_simple_3,
            R.layout.sound_exp_panel_simple_4,
            R.layout.sound_exp_panel_simple_5,
            R.layout.sound_exp_panel_simple_6,
    };

    public static void launch(BaseActivity activity, SoundSetting setting, String[] items) {
        Intent intent = new Intent();
        intent.setClass(activity, SoundSettingSimpleActivity.class);
        intent.putExtra("EXTRA_ITEMS", items);
        launchSetting(activity, intent, setting);
    }

    @Override
    public final void handleConnectMessage(Message msg) {
        super.handleConnectMessage(msg);

        SoundSetting setting = onDone();
        if (setting != null) {
            setting.handleEvent(msg.what, msg.obj);
            int val = setting.getValue();
            RadioGroup radioGroup = (RadioGroup) findViewById(R.id.sound_buttons);
            radioGroup.check(val);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.sound_layout_simple);

        // Read from the intent, so the activity must be started through launch() or with the same
        // extra.
        itemNames = getIntent().getStringArrayExtra("EXTRA_ITEMS");

        LayoutInflater inflater = getLayoutInflater();
        ViewGroup panel = (ViewGroup) wakeUp().findViewById(R.id.sound_exp_panel);
        // Expects 2 to 6 labels, the lengths the layout table provides a panel for.
        inflater.inflate(layoutIds[itemNames.length], panel);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.sound_buttons);
        for (int i = 0; i < itemNames.length; i++) {
            TextView radioButton = (TextView) radioGroup.getChildAt(i);
            radioButton.setText(itemNames[i]);
            // Ids equal the label index, so a setting value of 2 makes check(2) select the third
            // label.
            radioButton.setId(i);
            radioButton.setOnTouchListener(new TouchSelectListener(this, i));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundSetting listSetting = onDone();
        if (listSetting != null) {
            // Reapplied on every resume; skipped when onDone() returns null.
            listSetting.apply();
        }
    }

}
