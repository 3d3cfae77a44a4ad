/*
 * Closes the drawer and, 300 ms later on the main thread, moves the host's main navigation host
 * from the home destination to the preferences destination. A failure anywhere in the stream is
 * handled by closing the drawer again.
 */
package app.ui.drawer.metrics;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import app.ui.drawer.items.DrawerItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import androidx.navigation.Navigation;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableJust;

/**
 * Drawer item that navigates to the preferences screen.
 */
public final class MetricsDrawerItem extends DrawerItem  {

    @Override
    public void onItemSelected() {
        closeDrawer();
        int bufferSize = Flowable.bufferSize();
        // The string only acts as a trigger; subscribeOn puts the delay on the io scheduler, and
        // observeOn brings the navigation back to the main thread.
        new FlowableJust<>("MetricsDrawerItem")
                .delay(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        String s = (String) o;
                        // Navigation goes through an action id, so the controller found in
                        // main_nav_host_fragment has to be at a destination that defines that
                        // action, or navigate throws. The null arguments, options and extras make
                        // it a plain move.
                        if (host != null) Navigation
                                .findNavController(host, R.id.main_nav_host_fragment)
                                .navigate(R.id.action_homeFragment_to_preferencesFragment,
                                        null, null, null);
                    }
                }, new io.reactivex.functions.Consumer() {
                    // Any error lands here, including one thrown by the navigation above, and its
                    // only effect is to close the drawer.
                    @Override
                    public void accept(Object o) {
                        Throwable it = (Throwable) o;
                        closeDrawer();
                    }
                },
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE
                );
    }

    /**
     * The title must be non-null; the check runs only after the base constructor has received it.
     */
    public MetricsDrawerItem(String title, int location, MainActivity host) {
        super(title, location, host);
        Intrinsics.checkNotNullParameter(title, "title");
    }
}
