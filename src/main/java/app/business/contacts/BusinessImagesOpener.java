/*
 * Opens the business image gallery from a contact fragment. run builds an intent carrying the
 * fragment's business and the tapped position, then starts the gallery with a shared-element
 * animation from the avatar view. The fragment's business must already be set when run is called.
 */
package app.business.contacts;

import android.app.ActivityOptions;
import android.content.Intent;
import android.widget.ImageView;

import app.ui.Utils;

import com.pelvivex.bgvoice.android.mitarel.activities.BusinessImagesActivity;
import com.pelvivex.data.Business;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class BusinessImagesOpener implements Runnable {

    public final BusinessContactFragment fragment;
    public final FragmentActivity activity;
    public final int position;
    public final ImageView avatarView;

    public BusinessImagesOpener(
            BusinessContactFragment fragment, FragmentActivity activity,
            int position, ImageView avatarView
    ) {
        this.fragment = fragment;
        this.activity = activity;
        this.position = position;
        this.avatarView = avatarView;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, BusinessImagesActivity.class);
        Business business = fragment.business;
        // An unset business ends in an uninitialized-property exception rather than a null extra.
        if (business == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBusiness");
            throw null;
        }
        intent.putExtra("business", business);
        intent.putExtra("position", position);

        int cachedWidth = Utils.cachedWidth;
        // The view's transition name and the name given to makeSceneTransitionAnimation are the
        // same string, because the animation pairs views by that name.
        avatarView.setTransitionName("business_avatar");
        ActivityOptions options = ActivityOptions
                .makeSceneTransitionAnimation(activity, avatarView, "business_avatar");
        activity.startActivity(intent, options.toBundle());
    }
}
