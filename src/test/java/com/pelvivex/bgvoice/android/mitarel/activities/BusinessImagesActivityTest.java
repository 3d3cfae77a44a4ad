/*
 * Goes from the app's start to a business's details and then to the full-screen images opened from
 * its gallery. The test first opens the Auto shops category and lets the location wait run out, so
 * that the list loads. It then taps Vitosha Towing and the gallery child tagged 1. The started
 * Intent is caught and used to build BusinessImagesActivity directly. The test checks the pager's
 * image URLs, its start page, a move to the next page, and that back finishes the screen.
 */
package com.pelvivex.bgvoice.android.mitarel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.BusinessFragment;
import com.pelvivex.bgvoice.android.mitarel.ui.businesses.detailBusiness.BusinessDetailsCollapsingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.radio.widgets.MitaRelGpsFragment;
import host.AppRun;
import host.ServerStandIn;

/** A business's images full screen, from its details' gallery, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BusinessImagesActivityTest {

    @Test
    public void aTappedImageOpensTheBusinessImagesFullScreenThereASwipeGoesOnAndBackCloses() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity main = AppRun.toMainScreen().get();
            AppRun.openHomeCategory(main, "Auto shops");
            AppRun.drive(() -> AppRun.shown(main) instanceof BusinessFragment, 10000);
            // The device gives no fix within the list's wait: it asks for the city's centre.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MitaRelGpsFragment.LOCATION_TIMEOUT_MS));
            // The list can be replaced by its reload after the city-centre request, so the wait is
            // on both the fragment type and the business's name.
            AppRun.drive(() -> AppRun.shown(main) instanceof BusinessFragment
                    && AppRun.text(AppRun.shown(main).requireView(), "Vitosha Towing") != null, 10000);
            AppRun.tap(AppRun.shown(main).requireView(), "Vitosha Towing");
            AppRun.drive(() -> AppRun.shown(main) instanceof BusinessDetailsCollapsingFragment
                    && AppRun.shown(main).requireView().findViewById(R.id.gallery) != null, 10000);

            // The details' gallery: the second of the business's three images.
            ViewGroup gallery = AppRun.shown(main).requireView().findViewById(R.id.gallery);
            assertEquals(3, gallery.getChildCount());
            AppRun.find(gallery, v -> Integer.valueOf(1).equals(v.getTag())).performClick();
            AppRun.idle(200);
            // The idle above lets the click's work run; the Intent is taken from Robolectric's
            // queue, as the activity is not launched by itself.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(BusinessImagesActivity.class.getName(), intent.getComponent().getClassName());
            BusinessImagesActivity images = Robolectric.buildActivity(BusinessImagesActivity.class, intent).setup().get();

            ViewPager pager = images.findViewById(R.id.pager);
            List<String> urls = ((BusinessImagesActivity.ImagePagerAdapter) pager.getAdapter()).images;
            String base = "http://127.0.0.1:" + server.port + "/images/gallery/b-107-";
            assertEquals(List.of(base + "1.png", base + "2.png", base + "3.png"), urls);
            assertEquals(3, pager.getAdapter().getCount());
            // The pager opens at the tapped image's index, 1, not at the first page.
            assertEquals(1, pager.getCurrentItem());

            // A swipe to the next image: its page is shown.
            pager.setCurrentItem(2);
            AppRun.idle(200);
            assertEquals(2, pager.getCurrentItem());
            // A page counts as shown when a view tagged with index 2 under R.id.index holds a
            // pager_image.
            assertNotNull(AppRun.find(pager, v -> Integer.valueOf(2).equals(v.getTag(R.id.index)) && v.findViewById(R.id.pager_image) != null));

            images.onBackPressed();
            assertTrue(images.isFinishing());
        }
    }
}
