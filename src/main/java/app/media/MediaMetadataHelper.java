/*
 * Converts station records into MediaMetadataCompat entries for the media session and browser, and
 * downloads the current-songs JSON. fetchCurrentSongs reads a URL with Jackson into a
 * CurrentSongsRespond. buildMediaMetadataList fills one builder per station through from and
 * attaches a 144 by 144 album-art bitmap loaded synchronously with Glide.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import app.log.Logger;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.MitarelBgvoiceRadio;
import com.pelvivex.data.CurrentSongsRespond;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import kotlin.jvm.internal.Reflection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class MediaMetadataHelper {
    /**
     * Pixel width and height requested from Glide for each album-art bitmap: 144 by 144.
     */
    private static final int ALBUM_ART_WIDTH = 144;
    private static final int ALBUM_ART_HEIGHT = 144;

    /**
     * Shows the default art drawable when the image source is null, and keeps decoded images in
     * Glide's disk cache.
     */
    public static final RequestOptions albumArtOptions =
            new RequestOptions().fallback(R.drawable.default_art).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * Downloads the current songs JSON from the given URI and parses it.
     */
    public static CurrentSongsRespond fetchCurrentSongs(Uri uri) throws IOException {
        // A URI that does not form a valid URL throws MalformedURLException, which is an
        // IOException.
        URL url = new URL(uri.toString());
        // try-with-resources closes the reader and the stream even when parsing throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
            JsonFactory jsonFactory = new JsonFactory();
            // Lets the parser accept raw control characters inside JSON strings, which strict JSON
            // rejects.
            jsonFactory.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
            JsonParser jsonParser = jsonFactory.createParser(reader);
            ObjectMapper objectMapper = new ObjectMapper();
            return objectMapper.readValue(jsonParser, CurrentSongsRespond.class);
        }
    }

    public static ArrayList<MediaMetadataCompat> buildMediaMetadataList(List<? extends MitarelBgvoiceRadio> bgvoiceRadio, RequestManager glide) {
        ArrayList<MediaMetadataCompat> mediaMetadataList = new ArrayList<>();
        // An exception from any station, such as a failed image load, is caught and logged and
        // leaves the returned list empty. Items are collected separately and copied in only after
        // the whole loop finishes. For example, three stations with the second image failing give
        // an empty list, not one item.
        try {
            // Presized to the input count; a null input throws inside the try block and also ends
            // with an empty list.
            ArrayList<MediaMetadataCompat> songMetadataList = new ArrayList<>(bgvoiceRadio.size());
            for (MitarelBgvoiceRadio radio : bgvoiceRadio) {
                // Glide downloads the album art from the song image URI and waits for the bitmap.
                Bitmap albumArt = glide.applyDefaultRequestOptions(albumArtOptions)
                        .asBitmap()
                        .load(radio.getSongImage())
                        .submit(ALBUM_ART_WIDTH, ALBUM_ART_HEIGHT)
                        .get();
                MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                from(builder, radio);
                // The same bitmap is stored as both the album art and the display icon.
                builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt);
                builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, albumArt);
                songMetadataList.add(builder.build());
            }
            mediaMetadataList.addAll(songMetadataList);
        } catch (Exception ex) {
            Logger.logError(Reflection.getOrCreateKotlinClass(JsonMediaSource.class), "buildMediaMetadataList ex: " + ex);
        }
        return mediaMetadataList;
    }

    /**
     * Fills the builder with the fields of the given radio station.
     */
    public static MediaMetadataCompat.Builder from(MediaMetadataCompat.Builder builder, MitarelBgvoiceRadio jsonMusic) {
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, jsonMusic.getId());
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, jsonMusic.getTitle());
        // The current song fills artist, album, subtitle and description alike, while the station
        // title fills title, genre and display title.
        builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, jsonMusic.getCurrentSong());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, jsonMusic.getCurrentSong());
        // Duration is fixed at -1 and the track number and track count at 0 for every station, so
        // TrackNumberComparator finds all such items equal.
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1L);
        builder.putString(MediaMetadataCompat.METADATA_KEY_GENRE, jsonMusic.getTitle());
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, jsonMusic.getStreamingUrl());
        builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, jsonMusic.getSongImage());
        builder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 0L);
        builder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 0L);
        // Custom key that LoadChildrenCallback reads back as the MediaItem flags.
        builder.putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
        builder.putString("com.pelvivex.angdimnetwork.media.METADATA_KEY_FULL_IMAGE_URL", jsonMusic.getFullImageBg());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, jsonMusic.getTitle());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, jsonMusic.getCurrentSong());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, jsonMusic.getCurrentSong());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, jsonMusic.getSongImage());
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS, MediaDescriptionCompat.STATUS_NOT_DOWNLOADED);

        // Allow it to be used in the typical builder style.
        return builder;
    }
}
