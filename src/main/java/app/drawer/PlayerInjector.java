/*
 * Declares the one call that injects dependencies into the full-screen player activity.
 */
package app.drawer;

import com.pelvivex.angdimnetwork.activities.MitaRelFullScreenPlayerActivity;

public interface PlayerInjector {
    void inject(MitaRelFullScreenPlayerActivity activity);
}
