/*
 * Plain stand-in for androidx.mediarouter (the cast route picker; not served here, and a device or
 * cast service is not rebuilt): the route categories the app asks for. Only the members the app
 * uses, under the real names and values.
 */
package androidx.mediarouter.media;

public final class MediaControlIntent {
    /** Routes that play media items from a URI on the remote device. */
    public static final String CATEGORY_REMOTE_PLAYBACK = "android.media.intent.category.REMOTE_PLAYBACK";

    private MediaControlIntent() {
    }
}
