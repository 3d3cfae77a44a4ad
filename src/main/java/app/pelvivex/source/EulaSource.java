package app.pelvivex.source;

/**
 * Reads the stored EULA and the stored server config, each returned as io.reactivex.Scheduler.
 */
public interface EulaSource {

    io.reactivex.Scheduler getStoredEula();

    io.reactivex.Scheduler getStoredServerConfig();

    /** The scheduler for network work, under the name the start-up tasks use. */
    default io.reactivex.Scheduler io() {
        return getStoredServerConfig();
    }

    /** The main-thread scheduler, under the name the start-up tasks use. */
    default io.reactivex.Scheduler ui() {
        return getStoredEula();
    }

}
