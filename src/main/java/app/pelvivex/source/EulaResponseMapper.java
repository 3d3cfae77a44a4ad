package app.pelvivex.source;

import com.pelvivex.data.PelvivexEULAResponse;

import i.y.c.Intrinsics;

/**
 * Passes the response through unchanged inside p.a.p.e.a.h; any other input type throws
 * ClassCastException.
 */
public final class EulaResponseMapper<T, R> implements p.a.o.c {
    public EulaResponseMapper() {
    }

    @Override
    public Object apply(Object obj) {
        PelvivexEULAResponse pelvivexEULAResponse = (PelvivexEULAResponse) obj;
        Intrinsics.e(pelvivexEULAResponse, "it");
        int i = p.a.b.p_3;
        return new p.a.p.e.a.h<>(pelvivexEULAResponse);
    }

    public static final EulaResponseMapper INSTANCE = new EulaResponseMapper<>();
}
