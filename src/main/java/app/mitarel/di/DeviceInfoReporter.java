/*
 * Kotlin-style lambda that, given a Crashlytics key-value builder, writes device details as custom
 * keys: the first configured locale, screen density, the user's email from Utils, a Play Services
 * status and the os.version system property. It reads everything from the application captured at
 * construction and returns Unit.
 */
package app.mitarel.di;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.pelvivex.bgvoice.android.mitarel.BG_LinkApplication;

import app.ui.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Добавляет сведения об устройстве в набор пользовательских ключей.
 */
public final class DeviceInfoReporter extends Lambda<Unit> implements Function1<com.google.firebase.crashlytics.ktx.KeyValueBuilder, Unit> {

  public final BG_LinkApplication $application;

  public DeviceInfoReporter(BG_LinkApplication mitaRelApplication) {
    // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
    super(1);
    this.$application = mitaRelApplication;
  }

  @Override
  public Unit invoke(com.google.firebase.crashlytics.ktx.KeyValueBuilder receiver) {
    String locale;
    Intrinsics.checkNotNullParameter(receiver, "$receiver");
    Application application = this.$application;
    int sdkInt = Build.VERSION.SDK_INT;
    Resources resources = application.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "this\n                .resources");
    Configuration configuration = resources.getConfiguration();
    // API 24 added Configuration.getLocales; older releases only have the single locale field.
    if (sdkInt >= 24) {
      Intrinsics.checkNotNullExpressionValue(configuration, "this\n                .re…           .configuration");
      // Takes only the first locale in the list, the one with highest priority, such as en_US.
      locale = configuration.getLocales().get(0).toString();
      Intrinsics.checkNotNullExpressionValue(locale, "this\n                .re…   .locales[0].toString()");
    } else {
      locale = configuration.locale.toString();
      Intrinsics.checkNotNullExpressionValue(locale, "this\n                .re…uration.locale.toString()");
    }
    receiver.key("Locale", locale);
    Resources displayResources = this.$application.getResources();
    Intrinsics.checkNotNullExpressionValue(displayResources, "this\n            .resources");
    float density = displayResources.getDisplayMetrics().density;
    // Density goes out as a float key, e.g. 2.75 becomes "2.75".
    receiver.key("Screen Density", density);
    // The email is read from the shared Utils instance each time invoke runs, so every call
    // reports the current value.
    receiver.key("email", Utils.instance.getUserEmail());
    BG_LinkApplication mitaRelApplication = this.$application;
    Objects.requireNonNull(mitaRelApplication);
    // Asks Google Play Services for its status against the client library's version code, and the
    // result is an integer status code.
    int availabilityCode = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mitaRelApplication, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
    String availability = availabilityCode == 0 ? "Unavailable" : "Available";
    receiver.key("Google Play Services Availability", availability);
    Objects.requireNonNull(this.$application);
    // A missing os.version property is reported as the text Unknown rather than null.
    String property = System.getProperty("os.version");
    receiver.key("Os Version", property == null ? "Unknown" : property);
    return Unit.INSTANCE;
  }
}
