package app.glide;

import android.content.Context;
import android.net.Uri;

import g.g.a.i_2;
import g.g.a.j;
import g.g.a.o.l_2;
import g.g.a.o.q_2;
import g.g.a.r.g_2;

public class AppRequestManager extends j {
    @Override
    public j d(g_2 requestOptions) {
        // The base call runs while holding this manager's monitor, and this manager is returned
        // rather than the base result.
        synchronized (this) {
            super.d(requestOptions);
        }
        return this;
    }

    @Override
    public i_2 e(Class resourceClass) {
        // Every builder made here is an AppRequestBuilder, which the casts in f, h, n, o and p
        // rely on.
        return new AppRequestBuilder<>(p, this, resourceClass, q);
    }

    @Override
    public i_2 f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public i_2 h() {
        return (AppRequestBuilder) super.h();
    }

    @Override
    public i_2 n(Uri uri) {
        return (AppRequestBuilder) h().T(uri);
    }

    @Override
    public i_2 o(Integer resourceId) {
        return (AppRequestBuilder) h().U(resourceId);
    }

    @Override
    public i_2 p(String model) {
        return (AppRequestBuilder) ((AppRequestBuilder) h()).X(model);
    }

    public AppRequestManager(g.g.a.c glide, l_2 lifecycle, q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void s(g_2 toBeSet) {
        // Anything not already AppRequestOptions, null included, is first copied into a new
        // AppRequestOptions.
        super.s(!(toBeSet instanceof AppRequestOptions)
                ? new AppRequestOptions().applyOptions(toBeSet)
                : toBeSet);
    }
}
