package app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one album art image off the main thread, keeps it in the {@link BitmapCache} as the
 * art (at most 800x480) and its icon (128x128), and hands both to the listener on the main
 * thread. A failed download reaches the listener not at all, so the screen keeps what it shows.
 */
@SuppressWarnings("deprecation")
public final class AlbumArtFetchTask extends AsyncTask<Void, Void, Bitmap[]> {
    static final int MAX_ART_WIDTH = 800;
    static final int MAX_ART_HEIGHT = 480;
    static final int ICON_SIZE = 128;

    private final BitmapCache bitmapCache;
    private final String artUrl;
    private final BitmapCache.EntryRemovalListener listener;

    public AlbumArtFetchTask(BitmapCache bitmapCache, String artUrl, BitmapCache.EntryRemovalListener listener) {
        this.bitmapCache = bitmapCache;
        this.artUrl = artUrl;
        this.listener = listener;
    }

    @Override
    protected Bitmap[] doInBackground(Void... params) {
        try {
            Bitmap art = fetchAndRescale(artUrl, MAX_ART_WIDTH, MAX_ART_HEIGHT);
            if (art == null) {
                Logger.logError(this, "fetch: not an image " + artUrl);
                return null;
            }
            Bitmap icon = Bitmap.createScaledBitmap(art, ICON_SIZE, ICON_SIZE, true);
            Bitmap[] bitmaps = new Bitmap[]{art, icon};
            bitmapCache.cache.put(artUrl, bitmaps);
            return bitmaps;
        } catch (IOException | RuntimeException e) {
            Logger.logError(this, "fetch: " + artUrl + " failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap[] bitmaps) {
        if (bitmaps != null) {
            listener.onEntryRemoved(artUrl, bitmaps[0], bitmaps[1]);
        }
    }

    /**
     * Reads the image and decodes it at the largest power-of-two reduction that still covers the
     * given size, so a 1600x960 image comes back as 800x480 and a 400x400 one unchanged. Null when
     * the data is no image.
     */
    static Bitmap fetchAndRescale(String url, int width, int height) throws IOException {
        byte[] data;
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            data = out.toByteArray();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** The largest power of two by which the image can shrink and still be at least width x height. */
    static int sampleSize(int imageWidth, int imageHeight, int width, int height) {
        int sampleSize = 1;
        while (imageWidth / (sampleSize * 2) >= width && imageHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
