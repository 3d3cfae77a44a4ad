/*
 * Settings screen for distance units and zip code, built from the metrics_preferences XML. While
 * the fragment is resumed, a shared-preferences listener watches the units key; a change rewrites
 * the unit list's summary and resets the engine configuration. onResume also shows the stored zip
 * code as that entry's summary, and onViewCreated installs the toolbar as the action bar with up
 * navigation, pads the list and fills in the unit summary. Registration in onResume and removal in
 * onPause must stay paired on the same listener instance.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.drawer.metric

import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import com.pelvivex.bgvoice.android.mitarel.R

import app.data.EngineContext
import app.log.CodedException
import app.log.Logger
import app.ui.Utils

class MetricSettingsFragment: PreferenceFragmentCompat() {

    /**
     * Inflates the preference hierarchy, starting at rootKey when one is given.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.metrics_preferences, rootKey)
    }

    /**
     * Registered only between onResume and onPause, so changes made while the screen is paused are
     * not seen here.
     */
    var preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener =
        object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
                Logger.logError(this, "onSharedPreferenceChanged")
                // Case-insensitive match on the units key; a null key or any other key does
                // nothing.
                if ("units_pref_key".equals(key, ignoreCase = true)) {
                    val preference: Preference? =
                        findPreference(getString(R.string.unit_pref_key))
                    val listPreference: ListPreference? = preference as? ListPreference
                    val activity = activity

                    //Is the fragment still attached to an activity?
                    if (activity != null) {
                        // Shows the stored units value as the summary, or "Мили" when none is
                        // stored; skipped when the preference is missing or not a ListPreference.
                        if (listPreference != null) {
                            listPreference.summary = Utils.instance.getPreference(
                                "units_pref_key",
                                "Мили",
                                activity
                            )
                        }

                        // A CodedException from reset is only printed, so the summary update still
                        // stands; a null config instead throws a NullPointerException from the !!
                        // operator.
                        try {
                            EngineContext.instance.config!!.reset()
                        } catch (exept: CodedException) {
                            exept.printStackTrace()
                        }
                    }
                }
            }
        }

    override fun onPause() {
        super.onPause()
        // Removes the same instance added in onResume.
        if (activity != null) {
            val settings = preferenceManager.preferenceScreen
            val prefs = settings.sharedPreferences
            prefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null) {
            val settings = preferenceManager.preferenceScreen
            val prefs = settings.sharedPreferences
            prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
            // The zip code entry is expected to be a PreferenceScreen; if the cast fails, its
            // summary is left unchanged.
            val listPreference: Preference? =
                findPreference(getString(R.string.zip_code_pref_key))
            val preference = listPreference as? PreferenceScreen
            if (preference != null) {
                preference.summary = Utils.instance.getPreference(
                    "zip_code_pref_key",
                    "Zip Code N/A",
                    activity
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.preferenceToolbar)
        val activity = activity
        val appCompatActivity = activity as? AppCompatActivity

        appCompatActivity?.setSupportActionBar(toolbar)

        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        appCompatActivity?.supportActionBar?.setDisplayShowHomeEnabled(true)
        appCompatActivity?.supportActionBar?.title = getString(R.string.app_name)

        if (activity != null) {
            // Converts 2dp to pixels, e.g. 6px at a density of 3.0, truncated to an int.
            val sidePadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                resources.displayMetrics
            )
                .toInt()
            val bottomPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                resources.displayMetrics
            )
                .toInt()
            // With COMPLEX_UNIT_PX the value comes back unchanged, so this is the margin dimension
            // in pixels, truncated to an int.
            val topPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.activity_vertical_margin).toInt().toFloat(),
                resources.displayMetrics
            )
                .toInt()
            listView.setPadding(sidePadding, topPadding, sidePadding, bottomPadding)

            val listPreference: Preference? =
                findPreference(getString(R.string.unit_pref_key))
            val preference = listPreference as? ListPreference

            // Fills in the unit summary on first display, because the listener only runs after a
            // later change.
            if (preference != null) {
                preference.summary = Utils.instance.getPreference(
                    "units_pref_key",
                    "Мили",
                    activity
                )
            }
        }
    }
}
