/*
 * Checks the business list's rows by calling the adapter directly, with no RecyclerView. Each test
 * builds Business objects by hand and hands them, with a new BusinessFragment, to BusinessAdapter.
 * It then creates and binds holders on a themed FrameLayout, the way a RecyclerView would. The
 * checks cover the view type for each kind of business, the distance text and its clearing when a
 * row is reused, and the row of a business without a logo.
 */
package com.pelvivex.bgvoice.android.mitarel.ui.businesses;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.BasicType;
import com.pelvivex.data.Business;
import com.pelvivex.data.BusinessType;
import com.pelvivex.data.Dist;
import com.pelvivex.data.PremiumType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;

import app.data.AppEngine;
import app.mitarel.network.settings.ServerSettings;

/** The business list's rows: which layout a business gets, and how its distance reads. */
@RunWith(RobolectricTestRunner.class)
public class BusinessAdapterTest {
    /**
     * Parent for the created rows; it is themed with AppTheme so the row layouts can resolve theme
     * attributes when inflated.
     */
    private FrameLayout parent;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The engine instance is shared across tests in the process, so it is created only if no
        // earlier test made one.
        if (AppEngine.Companion.getInstance() == null) {
            AppEngine.Companion.setInstance(new AppEngine(app, new ServerSettings(app)));
        }
        // Fixes the decimal separator for the formatted distances: under Locale.US, 3.14159 reads
        // "3.14 mi", where a comma locale would give "3,14 mi".
        Locale.setDefault(Locale.US);
        parent = new FrameLayout(new ContextThemeWrapper(app, R.style.AppTheme));
    }

    /**
     * A Dist is attached only when a distance is given, so a null distance means the business has
     * no Dist at all, the case the adapter must show as blank.
     */
    private static Business business(String title, BusinessType type, Double distance, String metric) {
        Business business = new Business();
        business.setTitle(title);
        business.setSubTitle(title + " subtitle");
        business.setBusinessType(type);
        if (distance != null) {
            Dist dist = new Dist();
            dist.setCalculated(distance);
            dist.setDistMetric(metric);
            business.setDist(dist);
        }
        return business;
    }

    /**
     * A premium type whose value alone decides, in the test below, whether the premium row is
     * used.
     */
    private static BusinessType premium(int value) {
        PremiumType type = new PremiumType();
        type.setValue(value);
        return type;
    }

    /**
     * Creates a fresh holder of the view type the adapter picks for this position, binds it and
     * returns the distance text as shown.
     */
    private static String boundDistance(BusinessFragment.BusinessAdapter adapter, int position, FrameLayout parent) {
        BusinessFragment.BusinessViewHolder holder =
                adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.getDistanceView().getText().toString();
    }

    @Test
    public void onlyPremiumValueOneGetsThePremiumRow() {
        BusinessFragment.BusinessAdapter adapter = new BusinessFragment.BusinessAdapter(new BusinessFragment(),
                Arrays.asList(business("A", premium(1), null, null), business("B", premium(0), null, null),
                        business("C", new BasicType(), null, null), business("D", null, null, null)));

        // Only position 0, a PremiumType with value 1, is type 1; value 0, a BasicType and a null
        // type all give type 0.
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));
        assertEquals(0, adapter.getItemViewType(3));
    }

    @Test
    public void distanceHasTwoDecimalsAndTheServersUnit() {
        BusinessFragment.BusinessAdapter adapter = new BusinessFragment.BusinessAdapter(new BusinessFragment(),
                Arrays.asList(business("Premium", premium(1), 3.14159, "mi"),
                        business("Basic", new BasicType(), 12.0, "km"),
                        business("Near", new BasicType(), 0.004, "mi"),
                        business("Unknown", new BasicType(), null, null)));

        // Two decimals followed by a space and the server's unit string: 3.14159 with "mi" gives
        // "3.14 mi", 12.0 with "km" gives "12.00 km", and 0.004 gives "0.00 mi".
        assertEquals("3.14 mi", boundDistance(adapter, 0, parent));
        assertEquals("12.00 km", boundDistance(adapter, 1, parent));
        assertEquals("0.00 mi", boundDistance(adapter, 2, parent));
        // Without a distance the row keeps the layout's empty text.
        assertEquals("", boundDistance(adapter, 3, parent));
    }

    @Test
    public void aRowReusedForABusinessWithoutDistanceShowsNoDistance() {
        BusinessFragment.BusinessAdapter adapter = new BusinessFragment.BusinessAdapter(new BusinessFragment(),
                Arrays.asList(business("Basic", new BasicType(), 12.0, "km"), business("Basic unknown", new BasicType(), null, null),
                        business("Premium", premium(1), 3.0, "mi"), business("Premium unknown", premium(1), null, null)));

        // Binding one holder twice reproduces RecyclerView reuse: the second business has no Dist,
        // so its bind must clear the "12.00 km" left by the first.
        BusinessFragment.BusinessViewHolder basicRow = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(basicRow, 0);
        adapter.onBindViewHolder(basicRow, 1);
        assertEquals("", basicRow.getDistanceView().getText().toString());

        // The premium layout is checked the same way, since type 1 uses its own holder and
        // distance view.
        BusinessFragment.BusinessViewHolder premiumRow = adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(premiumRow, 2);
        adapter.onBindViewHolder(premiumRow, 3);
        assertEquals("", premiumRow.getDistanceView().getText().toString());
    }

    @Test
    public void aBusinessWithoutLogoShowsItsInitialsInstead() {
        BusinessFragment.BusinessAdapter adapter = new BusinessFragment.BusinessAdapter(new BusinessFragment(),
                Arrays.asList(business("Bulgarian Bakery", new BasicType(), null, null)));
        BusinessFragment.BusinessViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);

        // INVISIBLE keeps the avatar's space in the layout while the placeholder is shown in its
        // place.
        assertEquals(View.INVISIBLE, holder.getAvatarView().getVisibility());
        assertEquals(View.VISIBLE, holder.getPlaceholderImageView().getVisibility());
        assertEquals("Bulgarian Bakery", holder.getTitleView().getText().toString());
        // The row's root view carries the bound position as its tag.
        assertEquals(0, holder.getRootView().getTag());
    }
}
