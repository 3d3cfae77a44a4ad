package app.pelvivex.source;

/**
 * Reads the stored EULA and the stored server config, each returned as io.reactivex.Scheduler.
 */
public interface EulaSource {

    io.reactivex.Scheduler getStoredEula();

    io.reactivex.Scheduler getStoredServerConfig();

}
