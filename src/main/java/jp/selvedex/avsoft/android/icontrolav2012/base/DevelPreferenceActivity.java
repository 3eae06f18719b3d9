/*
 * Shows the developer preference screen from R.xml.preferences; BaseActivity opens it from its
 * options menu item with id 2.
 */
package jp.selvedex.avsoft.android.icontrolav2012.base;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import jp.selvedex.avsoft.android.icontrolav2012.R;

public class DevelPreferenceActivity extends PreferenceActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
