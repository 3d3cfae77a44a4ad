/*
 * Glide listener for a business avatar on the splash screen. When loading fails, it hides the
 * image view and shows a drawable built from the business initials. When loading succeeds, Glide
 * handles the image normally.
 */
package app.splash.ui;

import android.view.View;
import android.widget.ImageView;

import com.pelvivex.angdimnetwork.fragments.SplashFragment;
import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.Business;

import app.ui.Utils;

import com.bumptech.glide.load.engine.GlideException;

public final class AvatarLoadListener implements com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
    public final SplashFragment fragment;
    public final ImageView avatarView;
    public final Business business;

    public AvatarLoadListener(SplashFragment fragment, ImageView avatarView, Business business) {
        this.fragment = fragment;
        this.avatarView = avatarView;
        this.business = business;
    }

    // The image failed to load: hide it and show a drawable made from the business initials instead.
    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        ImageView avatarViewTVv;
        // With no fragment view the fallback is skipped and the avatar view keeps its current
        // state.
        View view = fragment.getView();
        if (view != null) {
            int avatarTvId = R.id.avatar_tv;
            avatarViewTVv = view.findViewById(avatarTvId);
        } else {
            avatarViewTVv = null;
        }
        if (avatarViewTVv != null) {
            avatarView.setVisibility(View.INVISIBLE);
            avatarViewTVv.setVisibility(View.VISIBLE);

            int initialIndex = SplashFragment.initialIndex;
            // The drawable is built from Utils.getInitials over the business's stored initials and
            // title.
            avatarViewTVv.setImageDrawable(fragment.createAvatarDrawable(Utils.getInitials(business.getInitials(),business.getTitle()), 25));
        }
        // Returning false still lets Glide run its own failure handling on the target, such as an
        // error drawable if one was set.
        return false;
    }

    // Returning false lets the loaded image be set on the target as usual.
    @Override
    public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean p3) {
        return false;
    }
}
