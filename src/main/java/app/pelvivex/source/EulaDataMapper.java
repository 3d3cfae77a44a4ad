package app.pelvivex.source;

import com.pelvivex.data.EulaData;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

/**
 * Casts the body to ResponseBody and wraps the resulting EulaData in io.reactivex.internal.operators.flowable.FlowableJust; other types throw
 * ClassCastException.
 */
public final class EulaDataMapper<T, R> implements io.reactivex.functions.Function {
    public EulaDataMapper() {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        ResponseBody body = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(body, "it");
        EulaData eulaData = new EulaData(body.string());
        int i = io.reactivex.Flowable.bufferSize();
        return new io.reactivex.internal.operators.flowable.FlowableJust<>(eulaData);
    }

    public static final EulaDataMapper INSTANCE = new EulaDataMapper<>();
}
