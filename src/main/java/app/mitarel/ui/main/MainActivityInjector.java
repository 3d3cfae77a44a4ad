/*
 * Declares the one injection method that supplies a MainActivity's dependencies.
 */
package app.mitarel.ui.main;

import com.pelvivex.bgvoice.android.mitarel.activities.MainActivity;

/**
 * Компонетн контекста {@link MainActivity}
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
