package pl.fenridor.android.ui;

import android.preference.PreferenceActivity;

public class PreferencesActivity extends PreferenceActivity {

}
