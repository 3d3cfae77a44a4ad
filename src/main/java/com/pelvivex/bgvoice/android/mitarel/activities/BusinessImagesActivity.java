/*
 * Shows a business's images as a swipeable full-screen gallery that takes part in a shared-element
 * activity transition. onCreate postpones the enter transition, reads a Business and a start
 * position from the intent, and fills a ViewPager through ImagePagerAdapter. The transition starts
 * after the pager's first layout, or at once when there is nothing to show. The page-change
 * listener keeps the static currentPosition up to date, and the enter callback maps the shared
 * name to the image of the pager's current page. On leaving, the position is copied to
 * _selectedIndex for the calling screen.
 */
package com.pelvivex.bgvoice.android.mitarel.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.Business;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.viewpager.widget.PagerAdapter;

public class BusinessImagesActivity extends AppCompatActivity {

    /**
     * Static, so shared by every instance and readable by other screens. onCreate overwrites it
     * from the "position" extra only when the business has images; otherwise it keeps its last
     * value.
     */
    public static int currentPosition = 1;

    /**
     * The page shown when the gallery was left, for the calling screen's return transition; -1
     * when there is none (the caller resets it once used).
     */
    public static int _selectedIndex = -1;

    public ViewPager viewPager;
    public Business business;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Postponed first so the enter transition waits until the pager has laid out its first
        // page. Every path through onCreate must start it again later, either here or from
        // globalLayoutListener.
        ActivityCompat.postponeEnterTransition(this);
        // Window features must be requested before any content is added, so this has to come
        // before setContentView; Android throws otherwise.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        ActivityCompat.setEnterSharedElementCallback(this, enterCallback);
        ActivityCompat.setExitSharedElementCallback(this, exitCallback);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.business_images_layout);

        // Set up toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // With no business, a null image list or an empty one, no adapter or listeners are set,
        // and the postponed transition is started at once below.
        if (intent != null && intent.hasExtra("business")) {
            business = (Business) intent.getParcelableExtra("business");
            if (business != null &&
                    business.getImages() != null &&
                    business.getImages().size() > 0) {
                adapter = new ImagePagerAdapter(this, business.getImages());
                viewPager = (ViewPager) findViewById(R.id.pager);
                viewPager.setAdapter(adapter);
                // A missing "position" extra opens the gallery on the first image, index 0.
                currentPosition = getIntent().getIntExtra("position", 0);
                viewPager.setCurrentItem(currentPosition);
                viewPager.addOnPageChangeListener(pageChangeListener);
                // Starting the transition is deferred to the first global layout, when the pager's
                // child pages exist for enterCallback to find.
                viewPager.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
        }
        // viewPager is still null only when the branch above did not run; without this call the
        // postponed transition would never start.
        if (viewPager == null) {
            ActivityCompat.startPostponedEnterTransition(this);
        }
    }

    /** Leaving with the back transition hands the shown page to the calling screen. */
    @Override
    public void finishAfterTransition() {
        _selectedIndex = currentPosition;
        super.finishAfterTransition();
    }

    /**
     * Back presses record the shown page the same way finishAfterTransition does, before the
     * normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        _selectedIndex = currentPosition;
        super.onBackPressed();
    }

    /**
     * Only selection matters here: each newly selected page index is stored in currentPosition,
     * which onBackPressed and finishAfterTransition later publish.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    public ImagePagerAdapter adapter;

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Removed first so the listener runs only once; later layouts would otherwise call
            // startPostponedEnterTransition again.
            viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            startPostponedEnterTransition();
        }
    };

    /**
     * Every override is empty, so on exit the shared-element names and views the framework
     * supplies are left as they are.
     */
    public final SharedElementCallback exitCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        }

        @Override
        public void onSharedElementStart(List<String> names, List<View> sharedElements, List<View> sharedElementSnapshots) {
        }

        @Override
        public void onSharedElementEnd(List<String> names, List<View> sharedElements, List<View> sharedElementSnapshots) {
        }
    };

    /**
     * Points the first requested shared name at the image inside the page whose index tag matches
     * the pager's current item.
     */
    public final SharedElementCallback enterCallback = new SharedElementCallback() {
        @SuppressLint("NewApi")
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            // Locate the page view shown for the current item.
            if (viewPager == null) {
                return;
            }
            int childCount = viewPager.getChildCount();
            View selectedView = null;
            if(childCount > 0) {
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    // Matches pages by the R.id.index tag set in instantiateItem, not by child
                    // order. For example, with pages 2, 3 and 4 loaded and current item 3, the
                    // child tagged 3 is taken.
                    if (((Integer) viewPager.getChildAt(i).getTag(R.id.index)).intValue() == viewPager.getCurrentItem()) {
                        selectedView = viewPager.getChildAt(i);
                        break;
                    }
                }
                // Narrows the match to the pager_image view inside that page, the view Glide
                // fills.
                selectedView = selectedView.findViewById(R.id.pager_image);
            }
            if (selectedView != null) {
                // Only the first name is mapped, so the transition uses a single shared element;
                // when no view was found the map is left unchanged.
                sharedElements.put(names.get(0), selectedView);
            }
        }
    };

    /**
     * Inflates one page per image on demand and uses the page view itself as the pager's key
     * object.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        public Context context;
        public LayoutInflater inflater;
        public List<String> images;

        public ImagePagerAdapter(Context context, final List<String> imageIds) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.images = imageIds;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager shows nothing.
            int count = 0;
            if(images != null){
                count = images.size();
            }
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.images_item_pager, view, false);
            // enterCallback compares this position tag against the pager's current item.
            imageLayout.setTag(R.id.index, position);
            ImageView imageView = (ImageView) imageLayout
                    .findViewById(R.id.pager_image);

            // Each list entry is passed to Glide as a string to load; the launcher icon shows
            // until the load finishes.
            Glide.with(context)
                    .load(images.get(position))
                    .placeholder(R.mipmap.ic_launcher)
                    .into(imageView);
            view.addView(imageLayout);
            // Returning the view as the key object lets isViewFromObject compare by identity and
            // destroyItem remove it directly.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
