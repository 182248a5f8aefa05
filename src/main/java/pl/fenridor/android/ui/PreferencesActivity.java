/*
 * Shows a settings screen whose preferences are inflated from an XML resource.
 */
package pl.fenridor.android.ui;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import pl.fenridor.android.R;

public class PreferencesActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

}
