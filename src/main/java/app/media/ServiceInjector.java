/*
 * Injection entry point that ServiceComponentBase casts its generated component to for the music
 * service.
 */
package app.media;

import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;

public interface ServiceInjector {
    void inject(MitaRelMusicServiceV3 service);
}
