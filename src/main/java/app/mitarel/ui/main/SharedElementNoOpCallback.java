package app.mitarel.ui.main;

import android.view.View;

import i.y.c.i_2;

import java.util.List;
import java.util.Map;

import m.j.c.r_2;

/**
 * Класс нулевой заглушки для разделяемых элементов UI
 */
public final class SharedElementNoOpCallback extends r_2 {

    /**
     * Names and sharedElements are left untouched; the body only passes them to i_2.e.
     */
    @Override
    public void a(List<String> names, Map<String, View> sharedElements) {
        i_2.e(names, "names");
        i_2.e(sharedElements, "sharedElements");
    }
}
