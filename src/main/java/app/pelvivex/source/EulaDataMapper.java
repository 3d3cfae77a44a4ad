package app.pelvivex.source;

import com.pelvivex.data.EulaData;

import i.y.c.Intrinsics;
import t.j0;

/**
 * Casts the body to j0 and wraps the resulting EulaData in p.a.p.e.a.h; other types throw
 * ClassCastException.
 */
public final class EulaDataMapper<T, R> implements p.a.o.c {
    public EulaDataMapper() {
    }

    @Override
    public Object apply(Object obj) {
        j0 body = (j0) obj;
        Intrinsics.e(body, "it");
        EulaData eulaData = new EulaData(body.f());
        int i = p.a.b.p_3;
        return new p.a.p.e.a.h<>(eulaData);
    }

    public static final EulaDataMapper INSTANCE = new EulaDataMapper<>();
}
