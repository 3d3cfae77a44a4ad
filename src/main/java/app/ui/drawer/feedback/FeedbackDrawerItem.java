/*
 * Drawer entry that opens the feedback e-mail screen. Selecting it closes the drawer first; a
 * one-item stream then waits 300 ms on the io scheduler and, back on the main thread, starts the
 * e-mail activity from the host.
 */
package app.ui.drawer.feedback;

import android.app.Activity;
import android.content.Intent;

import com.pelvivex.bgvoice.android.mitarel.activities.EmailBG_LinkActivity;
import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

import app.ui.drawer.items.DrawerItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableJust;

/**
 * Opens the e-mail screen so the user can send feedback.
 */
public final class FeedbackDrawerItem extends DrawerItem  {

    @Override
    public void onItemSelected() {
        closeDrawer();
        int bufferSize = Flowable.bufferSize();
        final String string = "FeedbackDrawerItem";
        // The emitted string only acts as a trigger; the stream exists to hold off 300 ms after
        // the drawer is told to close and then return to the main thread, where activities are
        // started.
        new FlowableJust<>(string)
                .delay(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    // Runs on the main thread once the delay ends. Errors are given no handler
                    // here, so RxJava's missing-error handler passes them to its global error
                    // hook.
                    @Override
                    public void accept(Object o) {
                        String s = (String) o;
                        Intent emailMitaRel = new Intent(host, EmailBG_LinkActivity.class);
                        Activity activity = host;
                        // A null host at emission time skips the start.
                        if (activity != null) {
                            activity.startActivity(emailMitaRel);
                        }
                    }
                }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    /**
     * Title and host must be non-null; both checks run only after the base constructor has
     * received them.
     */
    public FeedbackDrawerItem(String title, int location, MainActivity host) {
        super(title, location, host);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(host, "activity");
    }
}
