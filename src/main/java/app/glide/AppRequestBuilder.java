/*
 * Extends Glide's RequestBuilder so that every chained option call returns an AppRequestBuilder
 * instead of the base type. Each override forwards to the superclass and casts the result back.
 * The cast holds because Glide returns either this builder or a clone of it, and clone keeps the
 * runtime class. AppRequestManager.as creates these builders, so requests started through that
 * manager can chain these methods without casts at the call site. applyRequestOptions and
 * overrideSize give typed or single-argument forms of apply and override.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public AppRequestBuilder<TranscodeType> set(Option option, Object value) {
        // The option and value are raw types, so a value that does not match the option's declared
        // type is not caught at compile time.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key key) {
        // In Glide the signature key becomes part of the cache key, so changing it makes a request
        // miss entries cached under a different key.
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation transformation) {
        // The Transformation is a raw type, so the resource type it transforms is not checked
        // against the builder's decode type here.
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    /**
     * addListener and listener both take a listener; listener is further below.
     */
    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener listener) {
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions other) {
        return (AppRequestBuilder) super.apply(other);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        // Takes any model. The typed overloads for Uri, Integer and String sit beside it, so a
        // call with one of those static types picks its own overload.
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(int resourceId) {
        return (AppRequestBuilder) super.error(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> fallback(int resourceId) {
        return (AppRequestBuilder) super.fallback(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> lock() {
        // In Glide, changing options after lock throws unless the options auto-clone, so lock
        // belongs after the last option change.
        return (AppRequestBuilder) super.lock();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are in pixels and passed on unchanged; overrideSize covers the square
        // case with one value.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    public AppRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager,
                             Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Works like apply but takes a wildcard-typed parameter instead of the raw type. Both end in
     * super.apply, so the result is the same.
     */
    public AppRequestBuilder<TranscodeType> applyRequestOptions(BaseRequestOptions<?> other) {
        return (AppRequestBuilder) super.apply(other);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is still an AppRequestBuilder and the
        // cast holds. The copy can then be changed without touching this builder.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> requestBuilder) {
        // The given builder runs only when this request fails, and it must produce the same
        // TranscodeType.
        return (AppRequestBuilder) super.error(requestBuilder);
    }

    public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Listeners set here replace earlier ones, unlike addListener.
        return (AppRequestBuilder) super.listener(requestListener);
    }

    public AppRequestBuilder<TranscodeType> overrideSize(int size) {
        // A single value goes to override(int) as a square size, unlike override, which takes a separate width and height.
        return (AppRequestBuilder) super.override(size);
    }
}
