/*
 * Concrete binding for business_contact_view that locates its views once, hands them to
 * BusinessBaseBinding and binds no data. The static sViewsWithIds table maps view ids to slots in
 * the array that mapBindings fills, and the private constructor casts each slot to its view type.
 * The dirty-flag methods follow the ViewDataBinding rebind cycle: invalidateAll marks work pending
 * and schedules a rebind, and executeBindings clears the mark without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivex.bgvoice.android.mitarel.R;

public class BusinessBinding extends BusinessBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout mboundView0;

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll call replaces it with
     * 0x1 before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public BusinessBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: the root at slot 0 plus the nine ids listed in sViewsWithIds at
        // slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private BusinessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: body 4,
        // description 3, gallery scroll view 1, calendar 8, calendar working-hours layout 5, days
        // 7, footer 9, gallery 2, working hours 6.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[3],
              (HorizontalScrollView) bindings[1], (CalendarView) bindings[8], (RelativeLayout) bindings[5],
              (RecyclerView) bindings[7], (View) bindings[9], (LinearLayout) bindings[2],
              (LinearLayout) bindings[6]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can find the
        // binding again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.business_gallery, 1);
        sViewsWithIds.put(R.id.gallery, 2);
        sViewsWithIds.put(R.id.business_description, 3);
        sViewsWithIds.put(R.id.business_body, 4);
        sViewsWithIds.put(R.id.calendar_working_hours, 5);
        sViewsWithIds.put(R.id.working_hours, 6);
        sViewsWithIds.put(R.id.days, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.footer, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any flags already set with the single 0x1 bit; requestRebind then schedules
            // executeBindings, which clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
