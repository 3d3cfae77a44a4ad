/*
 * Stand-in for the MenuDrawer library (net.simonvt.menudrawer), which no registry here serves: a
 * layout attached to an activity that holds the activity's content and a side menu that
 * toggleMenu/openMenu/closeMenu show and hide, telling its listener of each state change. No
 * sliding animation. Only the members the app calls.
 */
package net.simonvt.menudrawer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MenuDrawer extends FrameLayout {
    public static final int STATE_CLOSED = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_DRAGGING = 2;
    public static final int STATE_OPENING = 4;
    public static final int STATE_OPEN = 8;

    public static final int TOUCH_MODE_NONE = 0;
    public static final int TOUCH_MODE_BEZEL = 1;
    public static final int TOUCH_MODE_FULLSCREEN = 2;

    public interface OnDrawerStateChangeListener {
        void onDrawerStateChange(int oldState, int newState);

        void onDrawerSlide(float openRatio, int offsetPixels);
    }

    public interface OnInterceptMoveEventListener {
        boolean isViewDraggable(View v, int dx, int x, int y);
    }

    private final FrameLayout contentContainer;
    private final FrameLayout menuContainer;
    private OnDrawerStateChangeListener stateListener;
    private OnInterceptMoveEventListener interceptListener;
    private int state = STATE_CLOSED;
    private int touchMode = TOUCH_MODE_BEZEL;
    private boolean indicatorEnabled;
    private Drawable slideDrawable;

    private MenuDrawer(Activity activity) {
        super(activity);
        contentContainer = new FrameLayout(activity);
        menuContainer = new FrameLayout(activity);
        menuContainer.setClickable(true);
        menuContainer.setVisibility(View.GONE);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int menuWidth = (int) (280 * activity.getResources().getDisplayMetrics().density);
        addView(menuContainer, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.START));
    }

    /** Puts a drawer in place of the activity's content view. */
    public static MenuDrawer attach(Activity activity) {
        MenuDrawer drawer = new MenuDrawer(activity);
        ViewGroup decorContent = activity.findViewById(android.R.id.content);
        decorContent.removeAllViews();
        decorContent.addView(drawer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return drawer;
    }

    public void setContentView(int layoutResId) {
        contentContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, contentContainer, true);
    }

    public void setMenuView(int layoutResId) {
        menuContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, menuContainer, true);
    }

    public void setOnDrawerStateChangeListener(OnDrawerStateChangeListener listener) {
        this.stateListener = listener;
    }

    public void setOnInterceptMoveEventListener(OnInterceptMoveEventListener listener) {
        this.interceptListener = listener;
    }

    /**
     * The mode is only stored and nothing here reads it, so no swipe or bezel drag ever opens the
     * menu, whereas in the library the touch mode picks which gestures drag it open.
     */
    public void setTouchMode(int mode) {
        this.touchMode = mode;
    }

    public void setSlideDrawable(int drawableRes) {
        this.slideDrawable = getContext().getDrawable(drawableRes);
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        this.indicatorEnabled = enabled;
    }

    public int getDrawerState() {
        return state;
    }

    public boolean isMenuVisible() {
        return state == STATE_OPEN || state == STATE_OPENING;
    }

    public void toggleMenu(boolean animate) {
        if (isMenuVisible()) {
            closeMenu(animate);
        } else {
            openMenu(animate);
        }
    }

    public void openMenu(boolean animate) {
        if (state == STATE_OPEN) {
            return;
        }
        setState(STATE_OPENING);
        menuContainer.setVisibility(View.VISIBLE);
        menuContainer.bringToFront();
        setState(STATE_OPEN);
    }

    public void closeMenu(boolean animate) {
        if (state == STATE_CLOSED) {
            return;
        }
        setState(STATE_CLOSING);
        menuContainer.setVisibility(View.GONE);
        setState(STATE_CLOSED);
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        if (stateListener != null && old != newState) {
            stateListener.onDrawerStateChange(old, newState);
            // Only 0 or 1 with a zero pixel offset is reported, so OPENING and CLOSING give ratio
            // 0, unlike the library, which reports the ratios in between and the real offset as
            // the menu slides.
            stateListener.onDrawerSlide(newState == STATE_OPEN ? 1f : 0f, 0);
        }
    }
}
