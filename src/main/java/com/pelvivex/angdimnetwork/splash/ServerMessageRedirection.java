/*
 * Response carrying the Intent to open next after a server redirection. Its code is 0 and its
 * message fixed, and equals, hashCode and toString depend only on that Intent.
 */
package com.pelvivex.angdimnetwork.splash;

import android.content.Intent;

import com.pelvivex.data.PelvivexHTTPResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ServerMessageRedirection implements PelvivexHTTPResponse {
    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getStringCode() {
        return "0";
    }

    @Override
    public String getMessage() {
        return "redirection";
    }

    public final Intent nextIntent;

    public ServerMessageRedirection(Intent nextUrl) {
        // The Intent must be non-null. toString prints it under the label nextUrl, the parameter's
        // name, not under the field name.
        Intrinsics.checkNotNullParameter(nextUrl, "nextUrl");
        this.nextIntent = nextUrl;
    }

    public boolean equals(Object other) {
        return
                this == other ||
                        other instanceof ServerMessageRedirection && Intrinsics.areEqual(nextIntent, ((ServerMessageRedirection) other).nextIntent);
    }

    public int hashCode() {
        Intent it = nextIntent;
        return it != null ? it.hashCode() : 0;
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ServerMessageRedirection");
        sb.append("(nextUrl=");
        sb.append(nextIntent);
        sb.append(")");
        return sb.toString();
    }
}
