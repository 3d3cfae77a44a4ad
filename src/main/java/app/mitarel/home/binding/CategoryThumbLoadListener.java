/*
 * Glide request listener for a category thumbnail that behaves the same as the image listener. A
 * failed load shows the default category mipmap in the holder's image view, and a ready image
 * triggers the adapter's holder animation. Both callbacks return false, so Glide's target still
 * receives the drawable or the failure.
 */
package app.mitarel.home.binding;

import android.graphics.drawable.Drawable;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class CategoryThumbLoadListener implements RequestListener {
    public final CategoryListFragment.CategoryAdapter host;
    public final CategoryListFragment.CategoryViewHolder holder;

    public CategoryThumbLoadListener(CategoryListFragment.CategoryAdapter host, CategoryListFragment.CategoryViewHolder holder) {
        this.host = host;
        this.holder = holder;
    }



    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource)
    {

        // The fallback replaces whatever the image view showed before the failed load.
        holder.getCategoryImage().setImageResource(R.mipmap.bg_link_default_category);
        return false;

    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The animation starts before Glide hands the image to its target.
        host.animateHolder(holder);
        return false;
    }

}
