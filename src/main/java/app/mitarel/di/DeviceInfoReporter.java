package app.mitarel.di;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.pelvivex.bgvoice.android.mitarel.BG_LinkApplication;

import app.ui.Utils;

import i.r_2;
import i.y.b.l_2;
import kotlin.jvm.internal.Intrinsics;
import i.y.c.j;

import java.util.Objects;

/**
 * Добавляет сведения об устройстве в набор пользовательских ключей.
 */
public final class DeviceInfoReporter extends j implements l_2<g.j.d.l.k.a, r_2> {

  public final BG_LinkApplication $application;

  public DeviceInfoReporter(BG_LinkApplication mitaRelApplication) {
    super(1);
    this.$application = mitaRelApplication;
  }

  @Override
  public r_2 a(g.j.d.l.k.a receiver) {
    String locale;
    Intrinsics.checkNotNullParameter(receiver, "$receiver");
    Application application = this.$application;
    int sdkInt = Build.VERSION.SDK_INT;
    Resources resources = application.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "this\n                .resources");
    Configuration configuration = resources.getConfiguration();
    // On API 24 and above the first entry of the locale list is reported; older versions only
    // expose the single configuration.locale field.
    if (sdkInt >= 24) {
      Intrinsics.checkNotNullExpressionValue(configuration, "this\n                .re…           .configuration");
      locale = configuration.getLocales().get(0).toString();
      Intrinsics.checkNotNullExpressionValue(locale, "this\n                .re…   .locales[0].toString()");
    } else {
      locale = configuration.locale.toString();
      Intrinsics.checkNotNullExpressionValue(locale, "this\n                .re…uration.locale.toString()");
    }
    receiver.a("Locale", locale);
    Resources displayResources = this.$application.getResources();
    Intrinsics.checkNotNullExpressionValue(displayResources, "this\n            .resources");
    float density = displayResources.getDisplayMetrics().density;
    Intrinsics.checkParameterIsNotNull("Screen Density", "key");
    // Density goes out as Float.toString, e.g. 2.75 becomes "2.75", and is written through a
    // nested call rather than receiver.a like the other keys.
    receiver.a.a.d("Screen Density", Float.toString(density));
    receiver.a("email", Utils.instance.getUserEmail());
    BG_LinkApplication mitaRelApplication = this.$application;
    Objects.requireNonNull(mitaRelApplication);
    Object availabilityField = g.j.b.c.e.c.c;
    int availabilityCode = g.j.b.c.e.c.d_4.d(mitaRelApplication, g.j.b.c.e.d.a_4);
    String availability = availabilityCode == 0 ? "Unavailable" : "Available";
    receiver.a("Google Play Services Availability", availability);
    Objects.requireNonNull(this.$application);
    String property = System.getProperty("os.version");
    // A missing os.version property is reported as "Unknown" rather than null.
    receiver.a("Os Version", property == null ? "Unknown" : property);
    return r_2.a;
  }
}
