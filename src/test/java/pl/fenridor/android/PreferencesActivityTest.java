package pl.fenridor.android;

import static org.junit.Assert.assertEquals;

import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;

import com.zalnovex.android.commons.rest.ImageRestClient;
import com.zalnovex.android.commons.rest.JsonRestClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void changedBaseUrlMovesBothRestClients() {
        PreferenceActivity preferences = (PreferenceActivity) driver.launch(Intents.ACTIVITY_PREFERENCES.intent());

        EditTextPreference baseUrl = (EditTextPreference) preferences
                .findPreference(preferences.getString(R.string.shared_preferences_keys_base_url));
        baseUrl.setText(driver.server.getBaseUrl());

        assertEquals(driver.server.getBaseUrl(), JsonRestClient.INSTANCE.getBaseUrl());
        assertEquals(driver.server.getBaseUrl(), ImageRestClient.INSTANCE.getBaseUrl());
    }
}
