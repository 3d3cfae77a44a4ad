/*
 * Builds one format pattern at class load: formatting "%s.%s" with "%s" and "bgl" yields "%s.bgl",
 * whose remaining %s a later format call can fill.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class PackageNames {

    public static final String pattern;

    static {
        String format = String.format("%s.%s", Arrays.copyOf(new Object[]{"%s", "bgl"}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        pattern = format;
    }
}
