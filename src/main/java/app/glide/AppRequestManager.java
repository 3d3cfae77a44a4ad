/*
 * A Glide RequestManager whose builders are AppRequestBuilder and whose stored default options are
 * AppRequestOptions. as creates the builders, and asBitmap, asDrawable and the load overloads go
 * through it. setRequestOptions converts plain options before storing them.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    @Override
    public RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        // The superclass update runs while this manager's lock is held, and the manager itself is
        // returned for chaining.
        synchronized (this) {
            super.applyDefaultRequestOptions(requestOptions);
        }
        return this;
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // Every builder made here is an AppRequestBuilder, which the casts in asBitmap, asDrawable
        // and the load methods rely on.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Uri uri) {
        // Loads start from asDrawable, so these requests produce drawables.
        return (AppRequestBuilder) asDrawable().load(uri);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) asDrawable().load(resourceId);
    }

    @Override
    public RequestBuilder load(String model) {
        return (AppRequestBuilder) ((AppRequestBuilder) asDrawable()).load(model);
    }

    public AppRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions toBeSet) {
        // Options that are not already AppRequestOptions are copied into a new instance.
        // AppRequestOptions are passed on unchanged.
        super.setRequestOptions(!(toBeSet instanceof AppRequestOptions)
                ? new AppRequestOptions().applyOptions(toBeSet)
                : toBeSet);
    }
}
