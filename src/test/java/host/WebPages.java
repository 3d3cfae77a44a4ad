package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.pelvivex.bgvoice.android.mitarel.ui.login.BG_LinkLoginActivity;

import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The part of a WebView that Robolectric leaves out, for the login screen's pages on the server
 * stand-in: a page is fetched over HTTP with the WebView's cookies, redirects are followed, the
 * screen's WebViewClient is told when each page starts and finishes, and the calls that the page's
 * script makes on the screen's "MitaRel" JavaScript bridge are made, in the page's order.
 */
public final class WebPages {
    private static final Pattern BRIDGE_CALL = Pattern.compile("MitaRel\\.(\\w+)\\(((?:\"(?:[^\"\\\\]|\\\\.)*\")?)\\)");

    private WebPages() {
    }

    /**
     * The login screen that the main screen started for a result: its first page loads, the user
     * logs in on its form, and the screen's result goes back to the main screen.
     */
    public static void logInForResult(Activity main, String user, String password) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        BG_LinkLoginActivity login = Robolectric.buildActivity(BG_LinkLoginActivity.class, request.intent).setup().get();
        WebView view = login.mBinding.webview;
        String page = shadowOf(view).getLastLoadedUrl();
        load(view, "GET", page, null);
        Object bridge = shadowOf(view).getJavascriptInterface("MitaRel");
        load(view, "POST", new URL(new URL(page), "/mobile").toString(), "username=" + URLEncoder.encode(user, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&device_id=" + call(bridge, "getDeviceId"));
        AppRun.await(login::isFinishing, 10000);
        shadowOf(main).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    /** Loads a page into the view as its WebView would, following redirects; returns the page. */
    public static String load(WebView view, String method, String url, String form) throws Exception {
        CookieManager cookies = CookieManager.getInstance();
        while (true) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(method);
            String cookie = cookies.getCookie(url);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            List<String> setCookies = connection.getHeaderFields().get("Set-Cookie");
            for (int i = 0; setCookies != null && i < setCookies.size(); i++) {
                cookies.setCookie(url, setCookies.get(i));
            }
            if (status / 100 == 3) {
                url = new URL(new URL(url), connection.getHeaderField("Location")).toString();
                method = "GET";
                form = null;
                continue;
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            String page = body.toString(StandardCharsets.UTF_8);
            shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
            runBridgeCalls(view, page);
            shadowOf(view).getWebViewClient().onPageFinished(view, url);
            return page;
        }
    }

    private static void runBridgeCalls(WebView view, String page) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("MitaRel");
        Matcher call = BRIDGE_CALL.matcher(page);
        while (bridge != null && call.find()) {
            if (call.group(2).isEmpty()) {
                call(bridge, call.group(1));
            } else {
                call(bridge, call.group(1), (String) new JSONTokener(call.group(2)).nextValue());
            }
        }
    }

    /** A call from the page's script to a method of the bridge (a JavaScript interface object). */
    private static Object call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        method.setAccessible(true);
        return method.invoke(bridge, (Object[]) args);
    }
}
