/*
 * Creates the process-wide AppEngine before the base application starts, then tags Crashlytics
 * reports with the device id and with custom keys built from the device info.
 */
package com.pelvivex.bgvoice.android.mitarel

import app.mitarel.di.BG_LinkBaseApplication
import app.mitarel.di.DeviceInfoReporter
import app.mitarel.network.settings.ServerSettings
import app.data.AppEngine
import app.ui.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys

class BG_LinkApplication : BG_LinkBaseApplication() {

    override fun onCreate() {
        // The engine is created only once per process
        if (AppEngine.instance == null) {
            AppEngine.instance = AppEngine(this, ServerSettings(this))
        }
        // The engine is assigned before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        super.onCreate()

        FirebaseCrashlytics.getInstance().apply {
            setUserId(Utils.deviceId)
        }

        FirebaseCrashlytics.getInstance().setCustomKeys(DeviceInfoReporter(this))
    }
}
