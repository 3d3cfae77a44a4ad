/*
 * Server settings for the network layer, taken from the current city's cached configuration. The
 * base URL comes from the city's host name and the port from its hostname port, each falling back
 * to a default when missing or empty. The API version is fixed, and the constructor only
 * null-checks its context.
 */
package app.mitarel.network.settings;

import android.content.Context;

import com.pelvivex.data.Config;

import app.data.DataCache;
import app.data.ResourceController;
import app.ui.Utils;
import app.support.CityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ServerSettings implements ResourceController {

    /**
     * The context is not stored; it is only passed to Intrinsics.checkNotNullParameter.
     */
    public ServerSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctxt");
        Intrinsics.checkNotNullParameter(context, "mContext");
    }

    /**
     * Порт хоста из конфигурации текущего города, по умолчанию "80"
     */
    @Override
    public String getPort() {
        CityUtils cityUtils = CityUtils.INSTANCE;
        // getCityData may return null, and in that case the defaults are used.
        DataCache.ConfigEntry cityData = CityUtils.getCityData();
        String hostnamePort = null;
        if (cityData != null) {
            Config config = cityData.config;
            String configPort;
            if (config != null) {
                configPort = config.getHostnamePort();
            } else {
                configPort = null;
            }
            // An empty port is treated like a missing one. For example, a config port of "8080" is
            // returned, while "" or null yields "80".
            if (configPort != null && configPort.length() > 0) {
                Config currentConfig = cityData.config;
                if (currentConfig != null) {
                    hostnamePort = currentConfig.getHostnamePort();
                }
            }
        }
        if (hostnamePort != null) {
            return hostnamePort.length() > 0 ? hostnamePort : "80";
        }
        return "80";
    }

    @Override
    public void reset() {
        Utils.instance.getDistanceUnit("units_pref_key", "Мили");
    }

    /**
     * Адрес сервера для текущего города или адрес по умолчанию (the system property
     * mitarel.baseUrl, when set, replaces the default)
     */
    @Override
    public String getBaseUrl() {
        CityUtils cityUtils = CityUtils.INSTANCE;
        DataCache.ConfigEntry cityData = CityUtils.getCityData();
        String hostname = null;
        // The hostname is read again after each check, and only a non-empty value replaces the
        // default.
        String currentHostname = cityData != null ? cityData.getHostname() : null;
        if (currentHostname != null) {
            String checkedHostname = cityData.getHostname();
            if ((checkedHostname != null ? checkedHostname.length() : 0) > 0) {
                hostname = cityData.getHostname();
            }
        }
        // A non-empty city hostname is returned unchanged. Otherwise System.getProperty returns
        // the mitarel.baseUrl property, or the built-in default when that property is not set.
        return hostname == null || hostname.length() == 0 ? System.getProperty("mitarel.baseUrl", "https://api.example") : hostname;
    }

    /**
     * Версия API
     */
    @Override
    public String getApiVersion() {
        return "v1";
    }

    @Override
    public void shutdown() {
    }
}
