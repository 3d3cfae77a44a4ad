/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime and -adapters),
 * which no registry serves here: the members the app uses, under the real names and signatures. */
package androidx.databinding.adapters;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/** Remembers the listener a binding adapter set on a view, so the next call can remove it. */
public class ListenerUtil {
    /** Listeners kept by key when the key is no resource id (a view tag needs one). */
    private static final SparseArray<WeakHashMap<View, WeakReference<?>>> sListeners = new SparseArray<>();

    /** Stores listener under listenerResourceId on the view and returns the one it replaces. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        if ((listenerResourceId >>> 24) >= 2) {
            T oldValue = (T) view.getTag(listenerResourceId);
            view.setTag(listenerResourceId, listener);
            return oldValue;
        }
        synchronized (sListeners) {
            WeakHashMap<View, WeakReference<?>> listeners = sListeners.get(listenerResourceId);
            if (listeners == null) {
                listeners = new WeakHashMap<>();
                sListeners.put(listenerResourceId, listeners);
            }
            WeakReference<T> oldValue = listener == null
                    ? (WeakReference<T>) listeners.remove(view)
                    : (WeakReference<T>) listeners.put(view, new WeakReference<>(listener));
            return oldValue == null ? null : oldValue.get();
        }
    }
}
