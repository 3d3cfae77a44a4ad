package app.glide;

import android.content.Context;
import android.net.Uri;

import g.g.a.g_2;
import g.g.a.i_2;
import g.g.a.j;
import g.g.a.n.m_2;
import g.g.a.n.n_2;
import g.g.a.n.s_2;
import g.g.a.n.u.k_2;
import g.g.a.r.f;

/**
 * Overrides cast inherited results back to AppRequestBuilder so chained calls keep this type; an
 * inherited result of another class throws ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {
    @Override
    public g.g.a.r.a A(n_2 option, Object value) {
        return (AppRequestBuilder) super.A(option, value);
    }

    @Override
    public g.g.a.r.a B(m_2 key) {
        return (AppRequestBuilder) super.B(key);
    }

    @Override
    public g.g.a.r.a C(boolean flag) {
        return (AppRequestBuilder) super.C(flag);
    }

    @Override
    public g.g.a.r.a E(s_2 transformation) {
        return (AppRequestBuilder) F(transformation, true);
    }

    @Override
    public g.g.a.r.a J(boolean flag) {
        return (AppRequestBuilder) super.J(flag);
    }

    /**
     * K and S both take a listener; addListener below uses S.
     */
    @Override
    public i_2 K(f listener) {
        return (AppRequestBuilder) super.K(listener);
    }

    @Override
    public i_2 L_2(g.g.a.r.a other) {
        return (AppRequestBuilder) super.L_2(other);
    }

    @Override
    public i_2 S(f listener) {
        return (AppRequestBuilder) super.S(listener);
    }

    @Override
    public i_2 T(Uri uri) {
        // Uri, Object and String models all go through X instead of the base T, V and W.
        return (AppRequestBuilder) X(uri);
    }

    @Override
    public i_2 U(Integer resourceId) {
        return (AppRequestBuilder) super.U(resourceId);
    }

    @Override
    public i_2 V(Object model) {
        return (AppRequestBuilder) X(model);
    }

    @Override
    public i_2 W(String model) {
        return (AppRequestBuilder) X(model);
    }

    @Override
    public g.g.a.r.a c(g.g.a.r.a other) {
        // c is sent to L_2, not super.c, so c, L_2 and applyRequestOptions share one path.
        return (AppRequestBuilder) super.L_2(other);
    }

    @Override
    public g.g.a.r.a e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public g.g.a.r.a i(Class resourceClass) {
        return (AppRequestBuilder) super.i(resourceClass);
    }

    @Override
    public g.g.a.r.a j(k_2 cacheStrategy) {
        return (AppRequestBuilder) super.j(cacheStrategy);
    }

    @Override
    public g.g.a.r.a k(g.g.a.n.w.c.m_2 strategy) {
        return (AppRequestBuilder) super.k(strategy);
    }

    @Override
    public g.g.a.r.a l(int resourceId) {
        return (AppRequestBuilder) super.l(resourceId);
    }

    @Override
    public g.g.a.r.a m(int resourceId) {
        return (AppRequestBuilder) super.m(resourceId);
    }

    @Override
    public g.g.a.r.a o() {
        // Sets the base class's lock flag directly.
        I = true;
        return this;
    }

    @Override
    public g.g.a.r.a q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    public g.g.a.r.a r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public g.g.a.r.a s() {
        return (AppRequestBuilder) super.s();
    }

    @Override
    public g.g.a.r.a v(int width, int height) {
        return (AppRequestBuilder) super.v(width, height);
    }

    @Override
    public g.g.a.r.a w(int resourceId) {
        return (AppRequestBuilder) super.w(resourceId);
    }

    @Override
    public g.g.a.r.a y(g_2 priority) {
        return (AppRequestBuilder) super.y(priority);
    }

    public AppRequestBuilder(g.g.a.c glide, j requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        // Arguments pass straight to the base; nothing is checked here.
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> applyRequestOptions(g.g.a.r.a<?> other) {
        return (AppRequestBuilder) super.L_2(other);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The covariant return type lets callers clone without casting.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> O(i_2<TranscodeType> requestBuilder) {
        return (AppRequestBuilder) super.O(requestBuilder);
    }

    public AppRequestBuilder<TranscodeType> addListener(f<TranscodeType> requestListener) {
        // Listeners added here go through S, not K.
        return (AppRequestBuilder) super.S(requestListener);
    }

    public AppRequestBuilder<TranscodeType> overrideSize(int size) {
        // A single value goes to w, unlike v, which takes a separate width and height.
        return (AppRequestBuilder) super.w(size);
    }

    // Returns a copy typed as this builder.
    @Override
    public g.g.a.r.a g_4() {
        return clone();
    }
}
