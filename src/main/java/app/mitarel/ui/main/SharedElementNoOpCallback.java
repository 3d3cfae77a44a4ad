package app.mitarel.ui.main;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import androidx.core.app.SharedElementCallback;

/**
 * Класс нулевой заглушки для разделяемых элементов UI
 */
public final class SharedElementNoOpCallback extends SharedElementCallback {

    /**
     * Names and sharedElements are left untouched; the body only passes them to Intrinsics.checkNotNullParameter.
     */
    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        Intrinsics.checkNotNullParameter(names, "names");
        Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
    }
}
