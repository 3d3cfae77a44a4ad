package app.pelvivex.source;

import com.pelvivex.data.GcmPelvivexBackendRespond;

import i.y.c.Intrinsics;

/**
 * Passes the backend response through unchanged inside p.a.p.e.a.h; input of any other type throws
 * ClassCastException.
 */
public final class BackendResponseMapper<T, R> implements p.a.o.c {
    public BackendResponseMapper() {
    }

    @Override
    public Object apply(Object obj) {
        GcmPelvivexBackendRespond gcmPelvivexBackendRespond = (GcmPelvivexBackendRespond) obj;
        Intrinsics.e(gcmPelvivexBackendRespond, "it");
        int i = p.a.b.p_3;
        return new p.a.p.e.a.h<>(gcmPelvivexBackendRespond);
    }

    public static final BackendResponseMapper INSTANCE = new BackendResponseMapper<>();
}
