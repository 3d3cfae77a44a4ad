/*
 * Plain stand-in for Firebase Crashlytics (a Google service, not served here and not rebuilt): the
 * user id, custom keys and log lines go to the device log. Only the members the app calls.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        Log.i("FirebaseCrashlytics", "user " + id);
    }

    public void setCustomKey(String key, String value) {
        Log.i("FirebaseCrashlytics", key + "=" + value);
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
