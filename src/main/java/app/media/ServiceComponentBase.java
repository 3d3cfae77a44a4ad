package app.media;

import androidx.media.MediaBrowserServiceCompat;

import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ServiceComponentBase extends MediaBrowserServiceCompat implements GeneratedComponentManager<Object> {
    /**
     * volatile plus the lock give double-checked creation, so concurrent callers share a single
     * manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to once. Injection runs before super.onCreate, so fields are
        // set by the time later setup runs. This instance must be a MitaRelMusicServiceV3.
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject((MitaRelMusicServiceV3) this);
        }
        super.onCreate();
    }
}
