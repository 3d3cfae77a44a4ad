package app.pelvivex.source;

/**
 * Reads the stored EULA and the stored server config, each returned as p.a.h.
 */
public interface EulaSource {

    p.a.h getStoredEula();

    p.a.h getStoredServerConfig();

}
