/*
 * Suspend lambda that produces the station metadata list. It prefers the station list already held
 * in the home feed live data and falls back to downloading JSON from the source's URI. Either list
 * goes through MediaMetadataHelper, which loads album art for each station. create copies the
 * captured source and Glide manager into a new instance bound to the given continuation, and
 * invoke runs that copy from the start.
 */
package app.media;

import android.support.v4.media.MediaMetadataCompat;

import com.pelvivex.data.MitarelBgvoiceRadio;
import com.pelvivex.data.CurrentSongsRespond;
import com.bumptech.glide.RequestManager;

import app.ui.Utils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Fetches the catalog of the [JsonMediaSource] and builds the [MediaMetadataCompat] list from it.
 */
public final class FetchCatalogCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super List<? extends MediaMetadataCompat>>, Object> {
    public final JsonMediaSource source;
    public final RequestManager glide;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        List<MitarelBgvoiceRadio> catalog = (List<MitarelBgvoiceRadio>) Utils.INSTANCE.getHomefeedLiveData().getValue();
        // An empty cached list counts as missing, so the network fetch is made in that case too.
        if (catalog == null || catalog.isEmpty()) {
            CurrentSongsRespond currentSongsRespond;
            try {
                currentSongsRespond = MediaMetadataHelper.fetchCurrentSongs(source.source);
                if (currentSongsRespond.getBgvoiceRadio() == null) {
                    // A response without a station list is handled the same as a failed download.
                    throw new IOException();
                }
            } catch (IOException ioException) {
                // On a download or parse failure the caller gets an empty list rather than an
                // exception.
                return Collections.emptyList();
            }
            catalog = currentSongsRespond.getBgvoiceRadio();
        }
        // Waits on each album-art download before returning the built list.
        return MediaMetadataHelper.buildMediaMetadataList(catalog, glide);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super List<? extends MediaMetadataCompat>> completion) {
        return ((FetchCatalogCoroutine) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchCatalogCoroutine(JsonMediaSource source, RequestManager glide, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.glide = glide;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchCatalogCoroutine(source, glide, completion);
    }
}
