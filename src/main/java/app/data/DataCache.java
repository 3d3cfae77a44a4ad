/*
 * Keeps a process-wide cache of response objects in static tables: cacheEntries maps an increasing
 * integer index to a typed entry, and keyToIndex maps a fixed name per data type to that index.
 * putEntry wraps a value by its runtime type and registers both mappings. getOrPut chooses between
 * always replacing an entry and reusing an existing index. indexForKey, getEntry and findEntry let
 * callers find the data again by name or index. The value -999 means no entry throughout.
 */
package app.data;

import androidx.lifecycle.LiveData;

import app.log.ErrorCode;

import com.pelvivex.data.Ad;
import com.pelvivex.data.Adssettings;
import com.pelvivex.data.MitaRelToken;
import com.pelvivex.data.MitarelBgvoiceRadio;
import com.pelvivex.data.BusinessAd;
import com.pelvivex.data.Cities;
import com.pelvivex.data.Config;
import com.pelvivex.data.DefaultLocation;
import com.pelvivex.data.Features;
import com.pelvivex.data.HomeResponse;
import com.pelvivex.data.HostUser;
import com.pelvivex.data.Local;
import com.pelvivex.data.TalteRoRespond;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

@SuppressWarnings("unused")
public final class DataCache {


    public static final DataCache instance;

    /**
     * key=cache index
     * value=cache entry
     */
    public static final Hashtable<Integer, CacheEntry> cacheEntries;

    public static final Hashtable<String, Integer> keyToIndex;

    /**
     * getOrPut compares its direct argument with this value; a match always stores a new entry.
     */
    public static int directAccess = 1;

    /** The same value as directAccess, under the name most callers use. */
    public static int modeDirect = directAccess;

    public static String eulaCacheKey;

    /**
     * Last index handed out; putEntry increments it before use, so the first index is 1 and
     * indices are never reused, even when no entry is created.
     */
    public static int counter;

    public static String configCacheKey;

    public static String mitaRelTokenKey;

    public static int maxEntries;

    /**
     * Takes a fresh index, removes the entry at lastIndex unless it is -999, then wraps update by
     * type and stores it. Removal comes before the type check, so an unsupported update still
     * drops the old entry and returns -999. Example: with counter 0, putEntry(-999, config) stores
     * index 1 and maps "config_cache_key" to 1; putEntry(1, newConfig) then removes 1 and maps the
     * key to 2.
     */
    public final synchronized int putEntry(int lastIndex, Object update) {
        int index;
        synchronized (Integer.valueOf(DataCache.counter)) {
            index = DataCache.counter + 1;
            DataCache.counter = index;
        }

        if (lastIndex != -999) {
            this.removeEntry(lastIndex);
        }

        CacheEntry result = null;
        String key = null;
        // Checks run in this order and the first match wins; any List, whatever its elements, is
        // stored as a business-ads entry.
        if (update instanceof HostUser) {
            HostUser hostInfo = (HostUser) update;
            key = "user_host_data_key";
            result = new UserEntry(hostInfo);
        } else if (update instanceof ErrorCode) {
            update = (ErrorCode) update;
            key = eulaCacheKey;
            result = new EulaEntry((ErrorCode) update);
        } else if (update instanceof HomeResponse) {
            update = (HomeResponse) update;
            key = "homefeed_json";
            result = new HomeFeedEntry((HomeResponse) update);
        } else if (update instanceof MitaRelToken) {
            update = (MitaRelToken) update;
            key = mitaRelTokenKey;
            result = new TokenEntry((MitaRelToken) update);
        } else if (update instanceof Config) {
            key = configCacheKey;
            result = new ConfigEntry(update);
        } else if (update instanceof Local) {
            update = (Local) update;
            key = "profile_key";
            result = new ProfileEntry((Local) update);
        } else if (update instanceof List) {
            update = (update instanceof List) ? (List) update : null;
            key = "mitarel_splashscreen_ad_key";
            result = new BusinessAdsEntry((List) update);
        } else if (update instanceof TalteRoRespond) {
            update = (TalteRoRespond) update;
            key = "small_ads_key";
            result = new TalteRoEntry((TalteRoRespond) update);
        }

        // The name is mapped only when an entry was built, and it overwrites any earlier index for
        // that name.
        if (result != null) {
            this.mapKey(key, index);
        }

        if (result == null) {
            return -999;
        }
        cacheEntries.put(index, result);
        return index;
    }

    /**
     * When direct equals directAccess, always replaces the entry at lastKey; otherwise stores
     * value only when nothing exists at lastKey. Returns the resulting index only when an entry is
     * there and its getLock() is non-null, so a config entry holding a null Config yields -999.
     */
    public final int getOrPut(int lastKey, Object value, int direct, int server) {
        CacheEntry target;
        if (direct == directAccess) {
            lastKey = this.putEntry(lastKey, value);
        } else {
            synchronized (this) {
                if ((target = (CacheEntry) cacheEntries.get(lastKey)) == null) {
                    lastKey = this.putEntry(lastKey, value);
                }
            }
        }

        return (target = this.findEntry(lastKey)) != null && target.getLock() != null ? lastKey : -999;
    }

    /**
     * Returns the index last mapped to key, or -999 for a null or unknown key.
     */
    public final synchronized int indexForKey(String key) {
        Integer res = -999;
        if ((key != null) && keyToIndex.containsKey(key)) {
            res = keyToIndex.get(key);
            if (res == null)
                res = -999;
        }
        return res;
    }

    public final synchronized CacheEntry getEntry(int index) {
        return cacheEntries.get(index);
    }

    /**
     * A null key is ignored; a repeated key replaces its earlier index.
     */
    public final void mapKey(String key, int id) {
        if (key == null) {
            return;
        } else {
            keyToIndex.put(key, id);
        }
    }

    public final synchronized CacheEntry findEntry(int key) {
        return cacheEntries.get(key);
    }

    /**
     * Drops the entry at index, then one name mapping whose value is that index; an unknown index
     * leaves both tables untouched, and any exception is swallowed.
     */
    public final void removeEntry(int index) {
        try {
            Hashtable<Integer, CacheEntry> entries = cacheEntries;
            if (!entries.containsKey(index) || entries.size() <= 0) {
                return;
            }
            if (entries.get(index) != null) {
                entries.remove(index);
            }
            Hashtable<String, Integer> keys = keyToIndex;
            // Hashtable.contains tests values, not keys, so this looks for a name pointing at
            // index.
            if (keys.contains(index)) {
                keys.values().remove(index);
            }
        } catch (Exception ignored) {
        }
    }

    static {

        instance = new DataCache();
        cacheEntries = new Hashtable<>();
        keyToIndex = new Hashtable();
        counter = 0;
        eulaCacheKey = "eula_cache_key";
        configCacheKey = "config_cache_key";
        mitaRelTokenKey = "bg_link_token";
        maxEntries = 3;
    }


    public static final class HomeFeedEntry extends CacheEntry {

        public MutableLiveData<List<MitarelBgvoiceRadio>> radioSource;

        public HomeResponse response;

        public LiveData<List<MitarelBgvoiceRadio>> radios;

        /**
         * Posts a copy of the response's radio list, so observers receive it later on the main
         * thread rather than during construction; a null response or list posts nothing.
         */
        public HomeFeedEntry(HomeResponse homeResponse) {
            super();
            radioSource = new MutableLiveData();
            radios = radioSource;

            response = homeResponse;
            List radioList;
            if (homeResponse != null) {
                radioList = homeResponse.getMitarelBgvoiceRadio();
                if (radioList != null)
                    radioSource.postValue(new ArrayList(radioList));
            }
            System.currentTimeMillis();
        }
    }

    public static final class BusinessAdsEntry extends CacheEntry {
        public final List<BusinessAd> ads;

        public BusinessAdsEntry(List<? extends BusinessAd> ads) {
            super();
            // Keeps the caller's list itself, not a copy.
            this.ads = (List<BusinessAd>) ads;
        }
    }

    public static final class TalteRoEntry extends CacheEntry {
        public TalteRoEntry(TalteRoRespond talteRoRespond) {
            super();
        }
    }

    public static final class ProfileEntry extends CacheEntry {

        public Local profile;

        public ProfileEntry(Local data) {
            super();
            // Profile stays null unless the user name is non-null and non-empty.
            if (isValidProfile(data))
                profile = data;
        }

        public final boolean isValidProfile(Local local) {
            if (local == null) {
                return false;
            }
            return !((local.getUserName() == null) || Intrinsics.areEqual(local.getUserName(), "")) && !Intrinsics.areEqual(local.getUserName(), "");
        }
    }

    public static final class UserEntry extends CacheEntry {
        public UserEntry(HostUser user) {
            super();
        }
    }

    public static final class TokenEntry extends CacheEntry {
        public final MitaRelToken token;

        public TokenEntry(MitaRelToken token) {
            super();
            this.token = token;
        }
    }

    public static final class ConfigEntry extends CacheEntry {
        /**
         * Returns the first ad whose type equals adName ignoring case, or null when there is no
         * config, no ad settings, no ads or no match.
         */
        public final Ad findAd(String adName) {
            boolean adsSettingsExist = this.config != null && this.config.getAdssettings() != null;
            if (adsSettingsExist) {
                Adssettings adSettings = this.config.getAdssettings();
                Ad result;
                if (adSettings.getAds().size() > 0) {
                    List adsSettings = adSettings.getAds();
                    Ad item;
                    boolean adTypeExist;
                    for (Iterator iterator = adsSettings.iterator(); iterator.hasNext(); ) {
                        item = (Ad) iterator.next();
                        adTypeExist = item.getAdType() != null && StringsKt.equals(item.getAdType(), adName, true);
                        if (adTypeExist) {
                            return item;
                        }
                    }
                    result = null;
                } else
                    result = null;
                return result;
            }
            return null;
        }

        /**
         * Null-safe path from config through features to cities; the default-city getters below
         * return null whenever this does.
         */
        public final Cities getCities() {
            Cities cities;
            if (config != null && config.getFeatures() != null) {
                Features features = config.getFeatures();
                cities = features.getCities();
            } else
                cities = null;
            return cities;

        }

        public final String getDefaultCity_Id() {
            String cityId = null;
            final Cities cities;
            cityId = (cities = getCities()) != null ? cities.getDefaultCity_Id() : null;
            return cityId;
        }

        public final String getDefaultCityId() {
            Cities cities = getCities();
            return cities != null ? cities.getDefaultCityId() : null;
        }

        public final String getDefaultCityName() {
            Cities cities = getCities();
            return cities != null ? cities.getDefaultCityName() : null;
        }

        public final com.pelvivex.data.DefaultLocation getDefaultLocation() {
            Cities cities;
            DefaultLocation result = (cities = getCities()) == null || cities.getDefaultLocation() == null ? null : cities.getDefaultLocation();
            return result;
        }

        public final String getHostname() {
            String result = (config != null) ? config.getHostnameAddress() : null;
            return result;
        }


        /**
         * Exposes the Config as the entry's lock, so getData returns the Config and getOrPut
         * treats a null Config as absent.
         */
        @Override
        public Object getLock() {
            return this.config;
        }

        public final Config config;
        /**
         * Set to the time the entry was created.
         */
        public final Calendar timestamp;

        public ConfigEntry(Object data) {
            super();
            this.config = (Config) data;
            this.timestamp = Calendar.getInstance();
        }
    }

    public static final class EulaEntry extends CacheEntry {
        public final ErrorCode eulaAccepted;

        public EulaEntry(ErrorCode acceptedEULA) {
            super();
            eulaAccepted = acceptedEULA;
        }
    }

    /**
     * Base of all entries; each holds its own lock object, which subclasses may replace by
     * overriding getLock.
     */
    public static class CacheEntry {
        public Object getLock() {
            return this.lock;
        }

        /** What the entry holds (its lock object), as readers of a cached value call it. */
        public Object getData() {
            return getLock();
        }

        public Object lock = new Object();
    }

}
