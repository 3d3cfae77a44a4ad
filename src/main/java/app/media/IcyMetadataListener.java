/*
 * ExoPlayer metadata callback that turns in-stream ICY data into a current-songs request. It takes
 * the stream title from the IcyInfo entries and adds the playing media id and the current station
 * id. It then subscribes to the repository's stream for that request's URL. The subscription goes
 * into the service's disposable container, and the success and error consumers update the media
 * state or log.
 */
package app.media;

import android.text.TextUtils;

import app.log.Logger;

import com.pelvivex.angdimnetwork.ui.mitarel_radio.MitaRelMusicServiceV3;
import com.pelvivex.data.CurrentSongsRespond;
import com.pelvivex.data.requests.CurrentSongsRequest;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import io.reactivex.Flowable;

public final class IcyMetadataListener implements MetadataOutput {
    public final PlayerEventListener service;

    @Override
    public final void onMetadata(Metadata it) {
        Logger.logError("Zoravel", "metadata: " + it);

        String companet = null;
        // Each IcyInfo entry overwrites the title, so the last one wins; IcyHeaders entries are
        // only logged.
        for (int i = 0; i < it.length(); i++) {
            Metadata.Entry entry = it.get(i);

            if (entry instanceof IcyHeaders) {
                Logger.logError("Zoravel", "onMetadata: IcyHeaders " + entry);
            }
            if (entry instanceof IcyInfo) {
                Logger.logError("Zoravel", "onMetadata: IcyInfo " + entry);
                companet = ((IcyInfo) entry).title;
            }
        }

        String station = service.musicService.currentStation.getId();
        MitaRelMusicServiceV3 musicService = service.musicService;
        CurrentSongsRequest currentSongsRequest;
        String songTitle = companet;
        String artistName = null;
        String genreName = null;
        String mediaId = musicService.playbackPreparer.curPlayMediaId;

        // Without a playing media id a plain request is built, which carries none of the title or
        // station fields.
        if (!TextUtils.isEmpty(mediaId) && !TextUtils.isEmpty(mediaId)) {
            CurrentSongsRequest.Builder requestBuilder = new CurrentSongsRequest.Builder(mediaId);
            // Each optional field is set only when non-empty, so blank values are left off the
            // request.
            if (!TextUtils.isEmpty(songTitle)) {
                requestBuilder.setSong(songTitle);
            }
            if (!TextUtils.isEmpty(artistName)) {
                requestBuilder.setArtist(artistName);
            }
            if (!TextUtils.isEmpty(genreName)) {
                requestBuilder.setGenre(genreName);
            }
            if (!TextUtils.isEmpty(station)) {
                requestBuilder.setStation(station);
            }
            currentSongsRequest = requestBuilder.build();
        } else {
            currentSongsRequest = new CurrentSongsRequest();
        }

        String httpURL = currentSongsRequest.getHttpURL();
        Flowable<CurrentSongsRespond> currentSongs = musicService.mGetCurrentSongsUseCase.mitaRelRepository.getCurrentSongs(httpURL);
        // The work and the callbacks both run on the scheduler returned by getStoredServerConfig.
        musicService.disposable.add(
                currentSongs
                        .subscribeOn(musicService.mSchedulerProvider.getStoredServerConfig())
                        .doOnSubscribe(new RequestSuccessConsumer<>(musicService))
                        .observeOn(musicService.mSchedulerProvider.getStoredServerConfig())
                        .subscribe(
                                new CurrentSongsSuccessConsumer<>(musicService),
                                new CurrentSongsErrorConsumer<>(musicService)));
    }

    public IcyMetadataListener(PlayerEventListener service) {
        this.service = service;
    }
}
