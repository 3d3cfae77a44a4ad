/*
 * RxJava error callback for the current-songs request: whatever value arrives is ignored, and a
 * fixed "onError" message is logged against the held music service.
 */
package app.media;

import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;

import app.log.Logger;

import io.reactivex.functions.Consumer;

public final class CurrentSongsErrorConsumer<T> implements Consumer<T> {
    public final MitaRelMusicServiceV3 service;

    @Override
    public void accept(T t) {
        Logger.logError(service, "onError");
    }

    public CurrentSongsErrorConsumer(MitaRelMusicServiceV3 service) {
        this.service = service;
    }
}
