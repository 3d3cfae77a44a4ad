/*
 * Keeps HTTP cookies in memory as host to name to cookie, and mirrors each one into a private
 * SharedPreferences file under the key "host|name", valued with the hex string from encode. The
 * constructor rebuilds the map from that file. add and remove change the map and the file
 * together, and get picks the cookies whose domain fits the request host. Every public method is
 * synchronized on the store.
 */
package app.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger;

/**
 * The app's cookie store: cookies by host, kept in SharedPreferences as hex-encoded
 * {@link SerializableCookie}s so that a session outlives the process.
 */
public class PrefsCookieStore implements CookieStore {
    private static final String PREFS = "cookie_store";

    private final SharedPreferences prefs;
    /**
     * A second cookie with the same host and name replaces the first.
     */
    private final Map<String, Map<String, HttpCookie>> cookies = new HashMap<>();

    public PrefsCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // The limit of 2 splits at the first bar only, and a key without a bar is skipped.
            String[] hostAndName = entry.getKey().split("\\|", 2);
            HttpCookie cookie = hostAndName.length == 2 ? new SerializableCookie().decode(String.valueOf(entry.getValue())) : null;
            // Entries that fail to decode or have expired are left in the file but not loaded.
            if (cookie != null && !cookie.hasExpired()) {
                hostCookies(hostAndName[0]).put(hostAndName[1], cookie);
            }
        }
    }

    private Map<String, HttpCookie> hostCookies(String host) {
        Map<String, HttpCookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    /**
     * A domain ".example.com" gives the host "example.com". With no domain the URI's host is used,
     * and with neither the host is the empty string, giving the key "|name".
     */
    private static String hostOf(URI uri, HttpCookie cookie) {
        String domain = cookie != null ? cookie.getDomain() : null;
        if (domain != null && !domain.isEmpty()) {
            return domain.startsWith(".") ? domain.substring(1) : domain;
        }
        return uri != null && uri.getHost() != null ? uri.getHost() : "";
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        String host = hostOf(uri, cookie);
        String key = host + "|" + cookie.getName();
        // A cookie that has already expired, such as one with Max-Age 0, deletes the stored cookie
        // of that host and name instead of being kept.
        if (cookie.hasExpired()) {
            hostCookies(host).remove(cookie.getName());
            prefs.edit().remove(key).apply();
            return;
        }
        hostCookies(host).put(cookie.getName(), cookie);
        prefs.edit().putString(key, encode(cookie)).apply();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        // A URI without a host matches nothing below, so the list comes back empty.
        String host = uri.getHost();
        for (Map.Entry<String, Map<String, HttpCookie>> entry : cookies.entrySet()) {
            for (HttpCookie cookie : entry.getValue().values()) {
                // The key drops a domain's leading dot; the cookie's own domain keeps it.
                String domain = cookie.getDomain() != null ? cookie.getDomain() : entry.getKey();
                // A cookie passes when domainMatches accepts its domain for the host, or when it
                // is stored under exactly that host; expired ones are skipped but not removed.
                if ((host != null && HttpCookie.domainMatches(domain, host) || entry.getKey().equals(host)) && !cookie.hasExpired()) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        for (Map<String, HttpCookie> map : cookies.values()) {
            result.addAll(map.values());
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (String host : cookies.keySet()) {
            // The store keeps no scheme, so each host is reported as an http URI.
            result.add(URI.create("http://" + host));
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        String host = hostOf(uri, cookie);
        prefs.edit().remove(host + "|" + cookie.getName()).apply();
        return hostCookies(host).remove(cookie.getName()) != null;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean had = !cookies.isEmpty();
        cookies.clear();
        // This clears the whole preferences file, including entries the constructor did not load.
        prefs.edit().clear().apply();
        return had;
    }

    /** The hex form that {@link SerializableCookie#decode} reads back. */
    static String encode(HttpCookie cookie) {
        SerializableCookie serializable = new SerializableCookie();
        serializable.cookie = cookie;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(serializable);
            out.close();
        } catch (IOException e) {
            Logger.logError(SerializableCookie.TAG, "IOException in encodeCookie: " + e);
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            // Masking with 0xff stops a negative byte from sign-extending, so each byte gives
            // exactly two lowercase digits: -1 gives "ff" and 10 gives "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
