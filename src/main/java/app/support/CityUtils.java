/*
 * Reads city, location and profile settings out of the shared DataCache, falling back to string
 * resources or built-in values when the cached config lacks them, and maps sort toggles to list
 * types. getCityData and getProfileData fetch the typed cache entries that most other lookups
 * start from, and return null when an entry is missing or of another type. Shared date formats are
 * set up once, and parseDateTime reconfigures them. The home page content height is derived from
 * screen and dimension sizes.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;

import app.data.DataCache;
import app.data.EngineContext;
import app.location.type.LocationListType;
import app.log.CodedException;
import app.ui.Utils;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.PelvivexProfile;
import com.pelvivex.data.Available;
import com.pelvivex.data.Cities;
import com.pelvivex.data.CityLocation;
import com.pelvivex.data.Config;
import com.pelvivex.data.Local;

import kotlin.text.StringsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class CityUtils {
  public static final CityUtils INSTANCE = null;
  /**
   * Built once in the static block and shared; parseDateTime changes the time zone of
   * ISO_DATE_TIME_FORMAT and SHORT_DATE_FORMAT, and that zone stays in place for later users.
   */
  public static final SimpleDateFormat ISO_DATE_FORMAT;
  public static final SimpleDateFormat SHORT_DAY_FORMAT;
  public static final SimpleDateFormat ISO_DATE_TIME_FORMAT;
  public static final SimpleDateFormat SHORT_DATE_FORMAT;

  /**
   * Only the id decides the result: the GPS toggle and any unknown id both give a LocationType of
   * "location", and the alphabet toggle carries the type "byCity" like the city toggle.
   */
  public static LocationListType getSortMode(final int id, HashMap map, int mask) {
    final LocationListType option;
    switch (id) {
      case R.id.toggle_alphabet:
        option = new LocationListType.AlphabetType("byCity");
        break;
      case R.id.toggle_city:
        option = new LocationListType.ByCityType("byCity");
        break;
      case R.id.toggle_gsp:
        option = new LocationListType.LocationType("location");
        break;
      default:
        option = new LocationListType.LocationType("location");
    }

    return option;
  }

  /**
   * Returns null rather than an empty list when there is no config entry, no cities or no
   * available cities, so callers must check for null.
   */
  public static final List<Available> getAvailableCities() {
    DataCache.ConfigEntry cd = getCityData();
    Cities cities = null;
    if (cd != null) {
      cities = cd.getCities();
    }
    if (cities != null && cities.getAvailable() != null && cities.getAvailable().size() > 0) {
      return cities.getAvailable();
    }
    return null;
  }

  public static final DataCache.ConfigEntry getCityData() {
    DataCache dc = DataCache.instance;
    DataCache.CacheEntry e = dc.getEntry(dc.indexForKey(DataCache.configCacheKey));
    if (e instanceof DataCache.ConfigEntry) {
      return (DataCache.ConfigEntry) e;
    }
    return null;
  }

  /**
   * Prefers a non-empty default city id from the cached config; otherwise reads the
   * metropolitan_id string resource, and gives "chicago" if that lookup throws CodedException.
   */
  public static final String getMetropolitanId() {
    DataCache.ConfigEntry cd = getCityData();
    String mId = cd != null ? cd.getDefaultCityId() : null;
    if (mId != null &&
        (cd.getDefaultCityId() != null ? cd.getDefaultCityId().length() : 0) > 0) {
      String defaultCityId = cd.getDefaultCityId();
      if (defaultCityId == null) {
        defaultCityId = "chicago";
      }
      return defaultCityId;
    }

    try {
      EngineContext eContext = EngineContext.instance;
      return eContext.context.getString(R.string.metropolitan_id);
    } catch (CodedException e) {
      return "chicago";
    }
  }

  /**
   * The config's default location wins; without it the value is parsed from a string resource, and
   * the literal below is kept only when that lookup throws CodedException. getDefaultLon follows
   * the same order.
   */
  public static final double getDefaultLat() {
    DataCache.ConfigEntry cd = getCityData();
    if (cd != null) {
      CityLocation defaultLocation = cd.getDefaultLocation();
      if (defaultLocation != null) {
        return defaultLocation.getLat();
      }
    }
    double def = 41.881832;
    try {
      EngineContext eContext = EngineContext.instance;
      def = Double.parseDouble(eContext.context.getString(R.string.chicago_defaul_lat));
    } catch (CodedException ignored) {
    }
    return def;
  }

  public static final double getDefaultLon() {
    DataCache.ConfigEntry cd = getCityData();
    if (cd != null) {
      CityLocation defaultLocation = cd.getDefaultLocation();
      if (defaultLocation != null) {
        return defaultLocation.getLon();
      }
    }
    double def = -87.623177;
    try {
      EngineContext eContext = EngineContext.instance;
      def = Double.parseDouble(eContext.context.getString(R.string.chicago_defaul_lon));
    } catch (CodedException ignored) {
    }
    return def;
  }

  public static final Local getLocalProfile() {
    DataCache.ProfileEntry temp = getProfileData();
    return temp != null ? temp.profile : null;
  }

  /**
   * True only when the ad config lists "bgvoice_radio" among mitarel features, ignoring case; a
   * missing config or feature list gives false.
   */
  public static final boolean hasBgvoiceRadio() {
    DataCache.ConfigEntry entry = Utils.getAdEntry();
    boolean found = false;
    if (entry != null) {
      Config config = entry.config;
      if (config != null && config.getMitarelFeatures() != null) {
        List<String> features = entry.config.getMitarelFeatures();
        Iterator<String> iterator = features.iterator();
        while (iterator.hasNext()) {
          if (StringsKt.equals("bgvoice_radio", iterator.next(), true)) {
            found = true;
            break;
          }
        }
      }
    }
    return found;
  }

  /**
   * True only for a valid cached profile whose user name is not "Anonymous" in any case and for
   * which Utils.isValidUserName returns false; a missing profile entry gives false.
   */
  public static final boolean isRegisteredUser() {
    DataCache.ProfileEntry temp = getProfileData();
    PelvivexProfile profile = null;
    if (temp != null && temp.isValidProfile(temp.profile)) {
      PelvivexProfile current = temp.profile;
      boolean anonymous = current != null && StringsKt.equals("Anonymous", current.getUserName(), true);
      if (!anonymous) {
        profile = temp.profile;
      }
    }
    return profile != null && !Utils.instance.isValidUserName(profile.getUserName());
  }

  /**
   * Returns midnight, in the default zone, of the calendar day on which the given time falls
   * there; a ParseException from either parse goes to the caller.
   */
  public static final Date parseDateTime(String time, int hours) throws ParseException {
    SimpleDateFormat format = ISO_DATE_TIME_FORMAT;
    TimeZone tz = TimeZone.getDefault();
    // Whole hours only, since integer division drops minutes: a raw offset of +5:30 gives 5.
    int offset = (int) ((long) tz.getRawOffset() / 3600 / 1000);
    // Read the time as UTC while the local offset plus the given hours stays within one day
    if (Math.abs(offset) + hours < 24) {
      // If the check fails, e.g. offset -5 with hours 20 giving 25, the time is read in the
      // default zone.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
    } else {
      format.setTimeZone(tz);
    }

    Date date = format.parse(time);
    // Formatting to day-month-year and parsing back drops the time of day: 02:00 read as UTC with
    // a default zone at -5 is 21:00 on the previous local day, so that day's local midnight is
    // returned.
    SHORT_DATE_FORMAT.setTimeZone(TimeZone.getDefault());
    String timeStr = SHORT_DATE_FORMAT.format(date);
    Date convertedDate = SHORT_DATE_FORMAT.parse(timeStr);
    return convertedDate;
  }

  public static final DataCache.ProfileEntry getProfileData() {
    DataCache dataCache = DataCache.instance;
    DataCache.CacheEntry e = dataCache.getEntry(dataCache.indexForKey("profile_key"));
    return e instanceof DataCache.ProfileEntry ? (DataCache.ProfileEntry) e : null;
  }

  /**
   * A null context gives 0. For example, a 2000px screen less a 150 banner, 160 toolbar and 200
   * radio leaves 1490. Four margins of 10 raise it to 1530, and two indicator paddings of 8 raise
   * it to 1546. Subtracting dpToPx(100) as 300 and a 70px status bar then gives 1176.
   */
  public static final int getHomeContentHeight(Context context) {
    if (context == null) {
      return 0;
    }

    Resources resources = context.getResources();
    int bannerHeight = Utils.getScreenHeight() - resources.getDimensionPixelOffset(R.dimen.banner_height) - resources.getDimensionPixelOffset(R.dimen.tool_bar_height) - resources.getDimensionPixelOffset(R.dimen.bg_voice_radio_height);
    int voiceTitleHeight = bannerHeight + 4 * resources.getDimensionPixelOffset(R.dimen.bg_voice_radio_margin);
    int tabCircleHeight = voiceTitleHeight + 2 * resources.getDimensionPixelOffset(R.dimen.home_page_page_indicators_padding);
    int height = tabCircleHeight - Utils.dpToPx(100) - Utils.instance.getStatusBarHeight(context);
    return height;
  }

  static {
    Locale locale = Locale.ENGLISH;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
    ISO_DATE_FORMAT = format;
    // Unlike the other formats, this one uses the device's default locale, so its day and month
    // names follow the device language.
    format = new SimpleDateFormat("EEE, MMM dd");
    SHORT_DAY_FORMAT = format;
    format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
    ISO_DATE_TIME_FORMAT = format;
    format = new SimpleDateFormat("dd-MM-yyyy", locale);
    SHORT_DATE_FORMAT = format;
  }

  /**
   * The sortType a businesses request sends for a sort toggle: "byName" for the alphabet toggle,
   * else the type of the toggle's sort mode ("byCity" for the city toggle, "location" for the GPS
   * toggle and any other id).
   */
  public static final String getSortForPostsRequest(final int toggleId) {
    LocationListType mode = getSortMode(toggleId, null, 0);
    return mode instanceof LocationListType.AlphabetType ? "byName" : mode.getType();
  }
}
