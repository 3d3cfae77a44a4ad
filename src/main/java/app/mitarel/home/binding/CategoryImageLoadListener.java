/*
 * Glide request listener for a category row's image. When the load fails it puts the default
 * category mipmap into the holder's image view, and when the image is ready it asks the adapter to
 * animate the holder. Both callbacks return false, so Glide still hands the result or the error to
 * the target as usual.
 */
package app.mitarel.home.binding;

import android.graphics.drawable.Drawable;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Shows the default category image when loading fails and animates the holder once the image is ready.
 */
public final class CategoryImageLoadListener implements RequestListener {
    public final CategoryListFragment.CategoryAdapter host;
    public final CategoryListFragment.CategoryViewHolder holder;

    public CategoryImageLoadListener(CategoryListFragment.CategoryAdapter host, CategoryListFragment.CategoryViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }



    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource)
    {

        // The default image is set directly on the view, independent of any error drawable the
        // request may have configured.
        holder.getCategoryImage().setImageResource(R.mipmap.bg_link_default_category);
        // Returning false lets Glide go on to call the target's own failure handling.
        return false;

    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The drawable is not applied here; the target receives it because false is returned.
        host.animateHolder(holder);
        return false;
    }


}
