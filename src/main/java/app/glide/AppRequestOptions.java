package app.glide;

import g.g.a.n.m_2;
import g.g.a.n.n_2;
import g.g.a.n.s_2;
import g.g.a.n.u.k_2;
import g.g.a.r.g_2;

/**
 * Every override casts the inherited result back to AppRequestOptions so chained calls keep this
 * type; an inherited result of another class throws ClassCastException.
 */
public final class AppRequestOptions extends g_2 implements Cloneable {
    @Override
    public g.g.a.r.a A(n_2 option, Object value) {
        return (AppRequestOptions) super.A(option, value);
    }

    @Override
    public g.g.a.r.a B(m_2 key) {
        return (AppRequestOptions) super.B(key);
    }

    @Override
    public g.g.a.r.a C(boolean flag) {
        return (AppRequestOptions) super.C(flag);
    }

    @Override
    public g.g.a.r.a E(s_2 transformation) {
        // Goes through F with true rather than super.E.
        return (AppRequestOptions) F(transformation, true);
    }

    @Override
    public g.g.a.r.a J(boolean flag) {
        return (AppRequestOptions) super.J(flag);
    }

    @Override
    public g.g.a.r.a c(g.g.a.r.a other) {
        return (AppRequestOptions) super.c(other);
    }

    @Override
    public Object clone() {
        // clone shares its path with g_4, so both return the same kind of result.
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public g.g.a.r.a d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public g.g.a.r.a e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public g.g.a.r.a g_4() {
        return (AppRequestOptions) super.g_4();
    }

    @Override
    public g.g.a.r.a i(Class resourceClass) {
        return (AppRequestOptions) super.i(resourceClass);
    }

    @Override
    public g.g.a.r.a j(k_2 cacheStrategy) {
        return (AppRequestOptions) super.j(cacheStrategy);
    }

    @Override
    public g.g.a.r.a k(g.g.a.n.w.c.m_2 strategy) {
        return (AppRequestOptions) super.k(strategy);
    }

    @Override
    public g.g.a.r.a l(int resourceId) {
        return (AppRequestOptions) super.l(resourceId);
    }

    @Override
    public g.g.a.r.a m(int resourceId) {
        return (AppRequestOptions) super.m(resourceId);
    }

    @Override
    public g.g.a.r.a o() {
        // Sets the base class's lock flag directly.
        I = true;
        return this;
    }

    @Override
    public g.g.a.r.a q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public g.g.a.r.a r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public g.g.a.r.a s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public g.g.a.r.a v(int width, int height) {
        return (AppRequestOptions) super.v(width, height);
    }

    @Override
    public g.g.a.r.a w(int resourceId) {
        return (AppRequestOptions) super.w(resourceId);
    }

    @Override
    public g.g.a.r.a y(g.g.a.g_2 priority) {
        return (AppRequestOptions) super.y(priority);
    }

    /**
     * Typed entry to c; AppRequestManager.s uses it to copy options that are not already
     * AppRequestOptions.
     */
    public AppRequestOptions applyOptions(g.g.a.r.a<?> other) {
        return (AppRequestOptions) super.c(other);
    }
}
