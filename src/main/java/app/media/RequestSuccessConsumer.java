package app.media;

import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;

import io.reactivex.functions.Consumer;

/**
 * Used in doOnSubscribe, so it receives the Subscription, not a response.
 */
public final class RequestSuccessConsumer<T> implements Consumer<T> {
    public final MitaRelMusicServiceV3 service;

    // Called when the request is subscribed; nothing to do here.
    @Override
    public void accept(T t) {
    }

    public RequestSuccessConsumer(MitaRelMusicServiceV3 service) {
        this.service = service;
    }
}
