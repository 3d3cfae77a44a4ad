package app.map.fragment;

/**
 * Posted after a marker image is ready. It reopens the marker's info window after a delay.
 */
public final class MarkerInfoWindowRunnable implements Runnable {
    public final MarkerImageRequestListener listener;
    public final com.bumptech.glide.load.DataSource dataSource;

    public final void run() {
        // Images served from the memory cache are already shown, so no refresh is needed
        if (this.dataSource != com.bumptech.glide.load.DataSource.MEMORY_CACHE) {
            this.listener.marker.showInfoWindow();
        }

    }

    public MarkerInfoWindowRunnable(MarkerImageRequestListener listener, com.bumptech.glide.load.DataSource dataSource) {
        this.listener = listener;
        this.dataSource = dataSource;
    }
}
