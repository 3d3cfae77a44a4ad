/*
 * Hosts MetricSettingsFragment in a bare AppCompatActivity and checks the distance-unit
 * preference. Each test first clears the default shared preferences, so it starts with nothing
 * saved. It then sets values on the ListPreference and checks both the summary and what
 * Utils.getDistanceUnit returns: "Мили" maps to "m" and "Километри" to "k".
 */
package com.pelvivex.bgvoice.android.mitarel.ui.drawer.metric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import com.pelvivex.bgvoice.android.mitarel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.data.AppEngine;
import app.data.EngineContext;
import app.mitarel.network.settings.ServerSettings;
import app.ui.Utils;

/** The distance units chosen in the settings, as the screen shows them and as requests send them. */
@RunWith(RobolectricTestRunner.class)
public class MetricSettingsFragmentTest {
    private MetricSettingsFragment fragment;

    @Before
    public void showSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // the engine outlives a test: it is given this test's application
        EngineContext.Companion.setInstance(new EngineContext(app, new ServerSettings(app)));
        // Unlike the other tests, a new engine is set every time, bound to this test's
        // application.
        AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        // commit() writes synchronously, so the fragment created below already reads an empty
        // store and falls back to its default.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so it is in place when the activity and the preference
        // screen are created.
        controller.get().setTheme(R.style.MitaRel_Theme_Settings);
        AppCompatActivity activity = controller.setup().get();
        fragment = new MetricSettingsFragment();
        // commitNow adds the fragment synchronously, so findPreference works right after this
        // method.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private ListPreference units() {
        return fragment.findPreference(fragment.getString(R.string.unit_pref_key));
    }

    private void choose(String value) {
        // The looper is idled after setValue so any change work posted to the main thread runs
        // before the checks.
        units().setValue(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void milesUntilKilometresAreChosen() {
        // With nothing saved, the summary shows miles and getDistanceUnit, given "Мили" as its
        // fallback, returns "m".
        assertEquals("Мили", units().getSummary().toString());
        assertEquals("m", Utils.getDistanceUnit("units_pref_key", "Мили"));

        choose("Километри");
        assertEquals("Километри", units().getSummary().toString());
        assertEquals("k", Utils.getDistanceUnit("units_pref_key", "Мили"));

        choose("Мили");
        assertEquals("Мили", units().getSummary().toString());
        assertEquals("m", Utils.getDistanceUnit("units_pref_key", "Мили"));
    }

    @Test
    public void everyOfferedChoiceMapsToAUnit() {
        CharSequence[] values = units().getEntryValues();
        // Exactly two choices are offered; in entry order, the first maps to "m" and the second to
        // "k".
        assertEquals(2, values.length);
        choose(values[0].toString());
        assertEquals("m", Utils.getDistanceUnit("units_pref_key", "Мили"));
        choose(values[1].toString());
        assertEquals("k", Utils.getDistanceUnit("units_pref_key", "Мили"));
    }
}
