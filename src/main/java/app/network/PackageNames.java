package app.network;

import i.y.c.i_2;

import java.util.Arrays;

public final class PackageNames {

    public static final String pattern;

    static {
        String format = String.format("%s.%s", Arrays.copyOf(new Object[]{"%s", "bgl"}, 2));
        i_2.d(format, "java.lang.String.format(format, *args)");
        pattern = format;
    }
}
