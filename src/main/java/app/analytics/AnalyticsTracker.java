/*
 * Sends one analytics event with a fixed set of device and locale parameters, and writes every
 * collected value as one pipe-separated line to the Crashlytics log. The static block creates the
 * singleton and fetches the shared Firebase Analytics handle, which logEvent reads later. Device
 * values go into a bundle first and event parameters are added on top. The same values are
 * gathered in order into a list that becomes the log line.
 */
package app.analytics;

import android.os.Build;
import android.os.Bundle;

import app.data.EngineContext;
import app.log.CodedException;
import app.log.Logger;
import app.ui.Utils;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Sends analytic events to Firebase Analytics and writes their values to the Crashlytics log.
 */
public final class AnalyticsTracker {

    /**
     * Singleton created in the static block; logEvent passes it to the error logger as the source
     * object.
     */
    public static final AnalyticsTracker instance;

    /**
     * Stays null when the lookup throws CodedException at class load; logEvent then skips sending
     * but still writes the Crashlytics line.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    static {
        instance = new AnalyticsTracker();
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(EngineContext.instance.context);
        } catch (CodedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the bundle only when event is non-null and the analytics handle exists, but logs the
     * values either way. A defaultCityName that Utils.isEmpty reports as empty is left out of the
     * bundle.
     */
    public static final void logEvent(String event, HashMap<String, Object> params, String defaultCityName) {
        /**
         * Device parameters sent with every event.
         * */
        Bundle parameterPairs = new Bundle();
        String deviceValue;
        Iterator iterator;
        String key;
        String logKey;
        String logValue;
        deviceValue = Utils.getDeviceId();
        parameterPairs.putString("device_id", deviceValue);
        parameterPairs.putString("platform", "Android");
        parameterPairs.putString("manufacturer", Build.MANUFACTURER);
        parameterPairs.putString("model", Build.MODEL);
        deviceValue = String.valueOf(Build.VERSION.SDK_INT);
        parameterPairs.putString("android_version_integer", deviceValue);

        // Locale lookups may throw CodedException; parameters put before the throw stay and the
        // rest are skipped. A null locale or value falls back to the NOT_DEFINED markers.
        try {
            String cValue = "DISPLAY_COUNTRY_NOT_DEFINED";
            String k = "country_code";
            Locale l = Utils.getLocale();
            String localeValue = (l != null) ? l.getCountry() : null;
            String valueOrDefault = (localeValue != null) ? localeValue : cValue;
            parameterPairs.putString(k, valueOrDefault);
            k = "country_name";
            logValue = Utils.getDisplayCountry();
            parameterPairs.putString(k, logValue);
            k = "language_code";
            // The language code is the literal "bg" whatever the locale; only the language name
            // comes from it.
            parameterPairs.putString(k, "bg");
            k = "language_name";
            cValue = "DISPLAY_LANGUAGE_NOT_DEFINED";
            l = Utils.getLocale();
            localeValue = (l != null) ? l.getDisplayLanguage() : null;
            valueOrDefault = (localeValue != null) ? localeValue : cValue;
            parameterPairs.putString(k, valueOrDefault);
        } catch (CodedException e) {
            e.printStackTrace();
        }
        if (!Utils.INSTANCE.isEmpty(defaultCityName)) {
            parameterPairs.putString("default_user_city_name", defaultCityName);
        }
        List logList = new ArrayList();
        String param;
        Object objVal;
        // DEVICE INFO:
        iterator = parameterPairs.keySet().iterator();
        // Collects only values, not keys, in the bundle's key-set order; a null value fails
        // requireNonNull, is logged and left out of the list while its key stays in the bundle.
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            if (parameterPairs.containsKey(key)) {
                try {
                    objVal = parameterPairs.get(key);
                    Objects.requireNonNull(objVal);
                    param = String.valueOf(objVal);
                    logList.add(param);
                } catch (NullPointerException ex) {
                    Logger.logError(instance, ("getInitialList ex: " + ex + " key: " + key));
                }
            }
        }

        //  EVENT SPECIFIC  INFO:
        iterator = params.keySet().iterator();
        // Runs after the device loop, so a key equal to a device key replaces that value in the
        // bundle, though the log keeps both. A null value is logged and neither sent nor logged.
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            String value = null;
            try {
                objVal = params.get(key);
                Objects.requireNonNull(objVal);
                value = String.valueOf(objVal);
                parameterPairs.putString(key, value);
                logList.add(value);
            } catch (NullPointerException ex) {
                Logger.logError(instance, "sendAnalyticEvent ex: " + ex + " key: " + key + " value: " + value);
            }
        }
        FirebaseAnalytics firebaseAnalytics;
        String logString;
        if (event != null && (firebaseAnalytics = AnalyticsTracker.firebaseAnalytics) != null) {
            firebaseAnalytics.logEvent(event, parameterPairs);
        }
        // Each value is followed by "|": ["Android", "33"] gives "Android|33|".
        if (!logList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            Iterator logIterator = logList.iterator();
            while (logIterator.hasNext()) {
                String next = (String) logIterator.next();
                sb.append(next);
                sb.append("|");
            }
            logKey = sb.toString();
            // trim leading and trailing whitespace
            int length = logKey.length() + -1;
            // Trims characters with code 32 or below from both ends: i moves past leading ones,
            // then length retreats from the end until a non-whitespace character stops the loop.
            int i = 0;
            boolean startFound = false;
            while (i <= length) {
                int index = !startFound ? i : length;
                boolean isWhitespace = Intrinsics.compare(logKey.charAt(index), 32) <= 0;
                if (!startFound) {
                    if (isWhitespace) {
                        i++;
                    } else {
                        startFound = true;
                    }
                } else if (isWhitespace) {
                    length--;
                } else {
                    break;
                }
            }
            logKey = logKey.subSequence(i, length + 1).toString();
            String separator = "|";
            // Every value is followed by a separator and "|" is not trimmed, so this branch drops
            // the final "|" and appends a space: "Android|33|" becomes "Android|33 ".
            if (!StringsKt.endsWith(logKey, separator, false)) {
                logString = logKey;
            } else {
                i = 0;
                length = i + 1;
                String logStr = logKey.substring(i, logKey.length() - length);
                String logStrWithSpace = logStr + " ";
                logString = logStrWithSpace;
            }
            // write the values to the Crashlytics log
            FirebaseCrashlytics.getInstance().log(logString);
        }
    }
}
