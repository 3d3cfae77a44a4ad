package app.support;

import static org.junit.Assert.assertEquals;

import com.pelvivex.bgvoice.android.mitarel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sortType the business list sends for each sort toggle. */
@RunWith(RobolectricTestRunner.class)
public class SortForPostsRequestTest {

    @Test
    public void eachToggleSendsItsServerSort() {
        assertEquals("location", CityUtils.getSortForPostsRequest(R.id.toggle_gsp));
        assertEquals("byName", CityUtils.getSortForPostsRequest(R.id.toggle_alphabet));
        assertEquals("byCity", CityUtils.getSortForPostsRequest(R.id.toggle_city));
        // A toggle made for a sort type of the server's own (a generated id) sorts by distance.
        assertEquals("location", CityUtils.getSortForPostsRequest(0x7f7f0001));
    }
}
