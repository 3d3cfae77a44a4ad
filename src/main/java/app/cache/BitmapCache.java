/*
 * An LRU cache of bitmap pairs sized in bytes. Its limit is 12 MiB or a quarter of the heap,
 * whichever is smaller: a 32 MiB heap gives 8 MiB, and a 64 MiB heap is capped at 12 MiB.
 */
package app.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache {

    public static final BitmapCache INSTANCE = new BitmapCache();

    public final LruCache<String, Bitmap[]> cache;

    public BitmapCache() {
        // At most 12 MiB, or a quarter of the heap if that is smaller
        int maxAllocatedCache = Math.min(12582912, (int)
                Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 4));

        cache = new LruCache<String, Bitmap[]>(maxAllocatedCache) {
            @Override
            public int sizeOf(String key, Bitmap[] value) {
                // Each value must hold at least two non-null bitmaps. Only indexes 0 and 1 count
                // toward the byte limit.
                return value[0].getByteCount() + value[1].getByteCount();
            }
        };
    }

    public abstract static class EntryRemovalListener {
        abstract public void onEntryRemoved(String key, Bitmap oldValue, Bitmap newValue);
    }
}
