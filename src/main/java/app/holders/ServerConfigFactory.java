/*
 * Builds a ServerConfigRequest describing the app, device, user and locale, and fills each missing
 * value with a fixed placeholder string. createRequest reads version, account, device and locale
 * details from Utils and Build, and reads the accepted EULA code from DataCache. It converts these
 * values to strings and passes them on together with the two extras supplied by the caller.
 */
package app.holders;

import android.content.pm.PackageInfo;
import android.os.Build;

import app.pelvivex.source.PelvivexRepository;
import app.data.DataCache;
import app.log.ErrorCode;
import app.ui.Utils;

import com.pelvivex.data.requests.ServerConfigRequest;

import java.util.Locale;

public final class ServerConfigFactory {
  public final PelvivexRepository pelvivexRepository;

  public final ServerConfigRequest createRequest(String firstExtra, String secondExtra) {
    int sdkInt = Build.VERSION.SDK_INT;
    Utils utils = Utils.INSTANCE;
    PackageInfo info = utils.getAppPackageInfo();
    int storedValue = 0;
    int versionCode;
    String versionName;
    if (info != null) {
      versionName = info.versionName;
      // From API 28 the long version code is read and cast to int, which keeps only its low 32
      // bits. Older devices use the int field.
      versionCode = sdkInt >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
    } else {
      versionCode = -1;
      versionName = "APP_VERSION_NOT_DEFINED";
    }
    String osRelease = Build.VERSION.RELEASE;
    String userName = utils.getAccountName();
    String userEmail;
    // An empty account name sets both the name and the email to placeholders; otherwise the name
    // also serves as the email.
    if (userName.length() > 0) {
      userEmail = userName;
    } else {
      userEmail = "USEREMAIL_NOT_DEFINED";
      userName = "USERNAME_NOT_DEFINED";
    }
    String deviceId = Utils.getDeviceId();
    String instanceId = utils.getCountryCode();
    String country = Utils.getDisplayCountry();
    Locale locale = Utils.getLocale();
    String language;
    // The assignment inside the condition runs only when locale is non-null, so a null locale and
    // a null language both fall back to the placeholder.
    if (locale == null || (language = locale.getLanguage()) == null) {
      language = "LANGUAGE_NOT_DEFINED";
    }
    Locale displayLocale = Utils.getLocale();
    String displayLanguage;
    if (displayLocale == null || (displayLanguage = displayLocale.getDisplayLanguage()) == null) {
      displayLanguage = "DISPLAY_LANGUAGE_NOT_DEFINED";
    }
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    DataCache cache = DataCache.instance;
    // The entry is found at the index DataCache gives for the EULA key. An entry of any other type
    // counts as absent.
    DataCache.CacheEntry result = cache.getEntry(cache.indexForKey(DataCache.eulaCacheKey));
    DataCache.EulaEntry success;
    if (result instanceof DataCache.EulaEntry) {
      success = (DataCache.EulaEntry) result;
    } else {
      success = null;
    }
    // storedValue stays 0 unless the cache holds an accepted EULA version.
    if (success != null) {
      ErrorCode data = success.eulaAccepted;
      if (data != null) {
        storedValue = data.code;
      }
    }
    ServerConfigRequest.Companion companion;
    // Numbers are sent as strings: a versionCode of -1 becomes "-1", and no accepted EULA becomes
    // "0".
    return new ServerConfigRequest(versionName, String.valueOf(versionCode), osRelease,
        (companion = ServerConfigRequest.Companion).getUserName(userName),
        companion.getUserName(userEmail), deviceId, instanceId, country, manufacturer,
        model, String.valueOf(storedValue), String.valueOf(sdkInt), language, displayLanguage,
        "LOCAL_LOCATION_NOT_AVAILABLE", firstExtra, secondExtra);
  }

  public ServerConfigFactory(PelvivexRepository mPelvivexRepository) {
    pelvivexRepository = mPelvivexRepository;
  }
}
