/*
 * Static helpers that build the app's HTTP stack, plus some UI, media and image utilities. Network
 * setup runs createLoggingInterceptor, then createClient or createSelfSignedClient, then
 * createRetrofit on getServerRoot, then createMitaRelApi or createAppConfigApi on that Retrofit.
 * Shared state lives outside this class: MediaConnection.instance, a view tag, the previous back
 * stack entry and per-country preferences. The Glide helpers mark one stream and reset it after
 * each parser, so every parser reads from the same start.
 */
package app.network;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext;
import com.fasterxml.jackson.databind.type.TypeBindings;

import app.data.EmptyMarker;
import app.network.mitarel.AppConfigApi;
import app.network.mitarel.ConstantsHolder;
import app.network.mitarel.CookieAttachInterceptor;
import app.network.mitarel.CookieSaveInterceptor;
import app.network.mitarel.HeaderInterceptor;
import app.network.mitarel.MitaRelApi;
import app.network.mitarel.UserAgentInterceptor;
import app.ui.drawer.extra.Placeholder;
import app.media.MediaConnection;
import app.ui.Utils;
import app.ui.TrustAllHostnameVerifier;
import app.support.CompositeTextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class NetworkUtilsKt {

    /**
     * Builds a client whose TLS trusts server chains anchored in the certificate packaged as
     * R.raw.pelvivex_cer. That certificate is placed alone in a fresh key store, which seeds a
     * default-algorithm trust manager factory. Any checked failure, such as an unreadable resource
     * or a malformed certificate, is rethrown as IllegalStateException with the original exception
     * as its cause.
     */
    @NotNull
    public static final OkHttpClient createSelfSignedClient(@NotNull ConstantsHolder receiver, @NotNull Context appContext, @NotNull HttpLoggingInterceptor httpLoggingInterceptor, @NotNull HeaderInterceptor headerInterceptor, @NotNull CookieAttachInterceptor cookiesInterceptor, @NotNull CookieSaveInterceptor receivedCookiesInterceptor, @NotNull UserAgentInterceptor userAgentHeaderInterceptor) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(headerInterceptor, "acmeHeaderInterceptor");
        Intrinsics.checkNotNullParameter(cookiesInterceptor, "acmeCookiesInterceptor");
        Intrinsics.checkNotNullParameter(receivedCookiesInterceptor, "acmeReceivedCookiesInterceptor");
        Intrinsics.checkNotNullParameter(userAgentHeaderInterceptor, "acmeUserAgentHeaderInterceptor");
        OkHttpClient client = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = appContext.getResources().openRawResource(R.raw.pelvivex_cer);
            Certificate ca = cf.generateCertificate(caInput);
            caInput.close();
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // A null stream and null password create an empty store, so the packaged certificate
            // under alias "ca" is its only trust anchor.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // OkHttp's sslSocketFactory overload needs the X509TrustManager itself, so the factory
            // must yield exactly one manager of that type. Any other result aborts, with the
            // managers listed in the message.
            if ((!(trustManagers.length == 1)) || (!(trustManagers[0] instanceof X509TrustManager))) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The context is initialised from the same factory as trustManager, so the socket
            // factory and the manager given to OkHttp agree. Null key managers mean no client
            // certificate is offered.
            sslContext.init(null, tmf.getTrustManagers(), null);
            OkHttpClient.Builder SelfSigningClientBuilder = new OkHttpClient.Builder();
            SelfSigningClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            // Application interceptors run in the order they are added, so logging is outermost
            // and sees each request before the other four change it.
            SelfSigningClientBuilder.addInterceptor(httpLoggingInterceptor);
            SelfSigningClientBuilder.addInterceptor(headerInterceptor);
            SelfSigningClientBuilder.addInterceptor(cookiesInterceptor);
            SelfSigningClientBuilder.addInterceptor(receivedCookiesInterceptor);
            SelfSigningClientBuilder.addInterceptor(userAgentHeaderInterceptor);
            SelfSigningClientBuilder.hostnameVerifier(TrustAllHostnameVerifier.INSTANCE);
            client = SelfSigningClientBuilder.build();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | KeyManagementException e) {
            throw new IllegalStateException("Unable to set up the TLS client", e);
        }
        Intrinsics.checkNotNullExpressionValue(client, "SelfSigningClientBuilder\u2026erAgentHeaderInterceptor)");
        return client;
    }

    /**
     * Adds the same five interceptors in the same order as createSelfSignedClient, but keeps
     * OkHttp's default TLS trust and hostname checking, so no Context or certificate resource is
     * needed.
     */
    @NotNull
    public static final OkHttpClient createClient(@NotNull ConstantsHolder receiver, @NotNull HttpLoggingInterceptor httpLoggingInterceptor, @NotNull HeaderInterceptor headerInterceptor, @NotNull CookieAttachInterceptor cookiesInterceptor, @NotNull CookieSaveInterceptor receivedCookiesInterceptor, @NotNull UserAgentInterceptor userAgentHeaderInterceptor) {
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        Intrinsics.checkNotNullParameter(headerInterceptor, "acmeHeaderInterceptor");
        Intrinsics.checkNotNullParameter(cookiesInterceptor, "acmeCookiesInterceptor");
        Intrinsics.checkNotNullParameter(receivedCookiesInterceptor, "acmeReceivedCookiesInterceptor");
        Intrinsics.checkNotNullParameter(userAgentHeaderInterceptor, "acmeUserAgentHeaderInterceptor");
        OkHttpClient.Builder ClientBuilder = new OkHttpClient.Builder();
        ClientBuilder.addInterceptor(httpLoggingInterceptor);
        ClientBuilder.addInterceptor(headerInterceptor);
        ClientBuilder.addInterceptor(cookiesInterceptor);
        ClientBuilder.addInterceptor(receivedCookiesInterceptor);
        ClientBuilder.addInterceptor(userAgentHeaderInterceptor);
        return ClientBuilder.build();
    }

    @NotNull
    public static final HttpLoggingInterceptor createLoggingInterceptor(@NotNull ConstantsHolder receiver) {
        // BASIC logs the request and response lines with duration and body size, and leaves out
        // headers and bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    /**
     * The server root from the engine's settings: the city's host or the default base url, with
     * the port unless it is 80. An https server gets the client that trusts R.raw.pelvivex_cer.
     */
    @NotNull
    public static final String getServerRoot(@NotNull ConstantsHolder receiver) {
        String port = Utils.getServerPort();
        return Utils.getBaseUrl() + ("80".equals(port) ? "" : ":" + port) + "/";
    }

    @NotNull
    public static final Retrofit createRetrofit(@NotNull ConstantsHolder receiver, @NotNull OkHttpClient client) {
        // Unknown JSON properties are skipped rather than failing deserialization, so responses
        // with extra fields still map onto the API models.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // The root is read once, here, so this Retrofit keeps it even if the settings change
        // later.
        return new Retrofit.Builder()
                .baseUrl(getServerRoot(receiver))
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @NotNull
    public static final MitaRelApi createMitaRelApi(@NotNull ConstantsHolder receiver, @NotNull Retrofit retrofit) {
        // Retrofit returns a proxy that implements the interface; each call goes through this
        // Retrofit's base url, client, Jackson converter and RxJava2 call adapter.
        return retrofit.create(MitaRelApi.class);
    }

    @NotNull
    public static final AppConfigApi createAppConfigApi(@NotNull ConstantsHolder receiver, @NotNull Retrofit retrofit) {
        return retrofit.create(AppConfigApi.class);
    }

    @NotNull
    public static final SharedPreferences getEulaPreferences(@NotNull EmptyMarker receiver, @NotNull Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Utils instance = Utils.instance;
        String countryCode = instance.getCountryCode();
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(countryCode + ".eula", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref…ty.MODE_PRIVATE\n        )");
        return sharedPreferences;
    }

    @NotNull
    public static final MediaConnection getMusicServiceController(final Placeholder receiver, @NotNull Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MediaConnection.Companion companion = MediaConnection.Companion;
        ComponentName componentName = new ComponentName(context, MitaRelMusicServiceV3.class);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(componentName, "serviceComponent");
        // Lazily created singleton, guarded by double-checked locking
        MediaConnection connection = MediaConnection.instance;
        if (connection == null) {
            // Any other code that creates MediaConnection.instance must lock this same Companion
            // object, or a second connection can appear.
            synchronized (companion) {
                connection = MediaConnection.instance;
                if (connection == null) {
                    connection = new MediaConnection(context, componentName);
                    MediaConnection.instance = connection;
                }
            }
        }
        return connection;
    }

    /**
     * Stores result under key in the previous back stack entry's SavedStateHandle, where the
     * screen below reads it with the same key. With no previous entry, as on the start
     * destination, nothing is stored and no error is raised.
     */
    public static final void setNavigationResult(@NotNull Fragment receiver, @NotNull Parcelable result, @NotNull String key) {
        Intrinsics.checkNotNullParameter(receiver, "$this$setNavigationResult");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkParameterIsNotNull(receiver, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(receiver);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        NavBackStackEntry backStackEntry = findNavController.getPreviousBackStackEntry();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set(key, result);
            }
        }
    }

    /**
     * Replaces the CompositeTextWatcher recorded under the R.id.textWatcher tag, so rebinding a
     * view doesn't stack listeners. The constructor takes the on-change callback, then the inverse
     * binding listener, then the after-change callback.
     */
    public static final void bindTextWatcher(@NotNull final TextView receiver, @Nullable final TextViewBindingAdapter.OnTextChanged onTextChanged, @Nullable final TextViewBindingAdapter.AfterTextChanged afterTextChanged, @Nullable final InverseBindingListener beforeTextChanged) {
        Intrinsics.checkNotNullParameter(receiver, "view");
        CompositeTextWatcher newValue = new CompositeTextWatcher(onTextChanged, beforeTextChanged, afterTextChanged);
        // Remember the new watcher on the view and take back the previous one
        Object oldValue = receiver.getTag(R.id.textWatcher);
        receiver.setTag(R.id.textWatcher, newValue);
        // The tag must hold a TextWatcher or nothing: any other object stored under this id makes
        // the cast throw, and null means this is the first bind.
        TextWatcher textWatcher = (TextWatcher) oldValue;
        if (textWatcher != null) {
            receiver.removeTextChangedListener(textWatcher);
        }
        receiver.addTextChangedListener(newValue);
    }


    /**
     * Checks that the Jackson type bound fits the reflective type: bound's class must be type's
     * resolved raw class or a subtype of it. Type arguments are compared recursively by index, and
     * only when type, directly or through a single-upper-bound wildcard, is parameterized with
     * exactly bound's raw class. For example, bound List<Integer> against List<String> fails
     * because Integer is not a String.
     */
    public static boolean pessimisticallyValidateBound(TypeResolutionContext ctxt, JavaType bound, Type type) {
        Class<?> rawType = ctxt.resolveType(type).getRawClass();
        if (!bound.isTypeOrSubTypeOf(rawType)) {
            return false;
        }
        ParameterizedType parameterizedType = maybeGetParameterizedType(type);
        // Parameterized types of another raw class pass without any argument check, e.g. bound
        // ArrayList<String> against List<Integer> returns true after the raw subtype test.
        if (parameterizedType == null || !Objects.equals(bound.getRawClass(), parameterizedType.getRawType())) {
            return true;
        }
        Type[] typeArguments = parameterizedType.getActualTypeArguments();
        TypeBindings typeBindings = bound.getBindings();
        // Bindings and arguments are paired by position, so differing counts cannot be matched and
        // are treated as a mismatch.
        if (typeBindings.size() != typeArguments.length) {
            return false;
        } else {
            for (int i = 0; i < typeBindings.size(); i++) {
                if (!pessimisticallyValidateBound(ctxt, typeBindings.getBoundType(i), typeArguments[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Recurses through wildcards that have no lower bound and one upper bound: ? extends List<T>
     * yields List<T>, while ? super List<T>, a bare ? (upper bound Object) or a plain class yields
     * null.
     */
    public static ParameterizedType maybeGetParameterizedType(Type type) {
        if (type instanceof ParameterizedType) {
            return (ParameterizedType) type;
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            if (wildcardType.getLowerBounds().length != 0) {
                return null;
            }
            Type[] upperBounds = wildcardType.getUpperBounds();
            if (upperBounds.length == 1) {
                return maybeGetParameterizedType(upperBounds[0]);
            }
        }
        return null;
    }

    /**
     * Unwraps types the same way as maybeGetParameterizedType but looks for a type variable: T or
     * ? extends T yields T, while ? super T and non-variable types yield null.
     */
    public static TypeVariable<?> maybeGetTypeVariable(Type type) {
        if (type instanceof TypeVariable) {
            return (TypeVariable) type;
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            if (wildcardType.getLowerBounds().length != 0) {
                return null;
            }
            Type[] upperBounds = wildcardType.getUpperBounds();
            if (upperBounds.length == 1) {
                return maybeGetTypeVariable(upperBounds[0]);
            }
        }
        return null;
    }

    @NotNull
    public static final String getTextString(@NotNull TextView receiver) {
        Intrinsics.checkNotNullParameter(receiver, "view");
        return receiver.getText().toString();
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A null receiver gives false. Otherwise both sides are lower-cased with the default locale
     * and searched as a substring, so "Radio One" contains "ONE", and an empty str matches any
     * non-null receiver.
     */
    public static final boolean containsIgnoreCase(@Nullable String receiver, @NotNull String str) {
        boolean contains = false;
        if (receiver != null) {
            String lowerCase = receiver.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase,"(this as java.lang.String).toLowerCase()");
            String lowerCase2 = str.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase2,"(this as java.lang.String).toLowerCase()");
            contains = StringsKt.contains(lowerCase, lowerCase2, false);
        }
        return contains;
    }

    /**
     * A null stream gives UNKNOWN_ORIENTATION. A stream without mark support is wrapped in Glide's
     * RecyclableBufferedInputStream, which borrows buffers from byteArrayPool.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Marks 5 * 1024 * 1024 = 5,242,880 bytes ahead and resets in finally after each parser,
        // even one that throws. A parser that reads past this limit can leave reset unable to
        // return to the start.
        is.mark(5 * 1024 * 1024);
        final InputStream stream = is;
        return getOrientationFromParsers(parsers, parser -> { try { return parser.getOrientation(stream, byteArrayPool); } finally { stream.reset(); } });
    }

    /**
     * The first answer other than UNKNOWN_ORIENTATION wins, so list order sets priority. An empty
     * list gives UNKNOWN_ORIENTATION, and an exception from the callback ends the search.
     */
    public static int getOrientationFromParsers(List<ImageHeaderParser> parsers, OrientationReader parserCallback)
            throws IOException {
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = parserCallback.getOrientation(parser);
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Uses the same null check, wrapping, mark and per-parser reset as getOrientation, but asks
     * each parser for the image type.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5 * 1024 * 1024);
        final InputStream stream = is;
        return getImageTypeFromParsers(parsers, parser -> { try { return parser.getType(stream); } finally { stream.reset(); } });
    }

    /**
     * The first type other than UNKNOWN wins in list order; otherwise the result is UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromParsers(List<ImageHeaderParser> parsers, TypeReader parserCallback)
            throws IOException {
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; ++i) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = parserCallback.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /** Reads one parser's answer about the stream that the caller holds (Glide keeps its own readers private). */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /** Reads one parser's image type of the stream that the caller holds. */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    public static boolean isMediaStoreUri(@Nullable Uri uri) {
        return uri != null            && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())            && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Integer.MIN_VALUE in either dimension fails. Otherwise the width must be at most 512 and the
     * height at most 384, e.g. 512x384 passes while 513x100 and 100x385 fail.
     */
    public static boolean isDimensionValid(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }

    @NotNull
    public static final Uri parseUriOrEmpty(@Nullable String receiver) {
        Uri parse;
        if (receiver != null) {
            parse = Uri.parse(receiver);
            if (parse != null) {
                return parse;
            }
        }
        parse = Uri.EMPTY;
        Intrinsics.checkNotNullExpressionValue(parse, "Uri.EMPTY");
        return parse;
    }
}
