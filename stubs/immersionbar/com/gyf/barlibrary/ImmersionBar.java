/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no registry serves. Only the members the
 * app calls: a transparent/dark-font status bar on the activity's window, fitsSystemWindows on the
 * content, and a soft-keyboard listener driven by the window's visible frame.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one bar per activity in a weak map; the setters only record settings, and init applies
 * them to the window and adds a keyboard layout listener, which destroy removes.
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean fitsSystemWindows;
    private boolean darkFont;
    private boolean keyboardEnable;
    private OnKeyboardListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean keyboardShown;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    /** One bar per activity, kept until {@link #destroy()}. */
    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public ImmersionBar reset() {
        fitsSystemWindows = false;
        darkFont = false;
        keyboardEnable = false;
        keyboardListener = null;
        return this;
    }

    /** The bar is always made transparent by {@link #init()}. */
    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /**
     * statusAlpha is ignored in this stub, whereas the library uses it to darken the bar where
     * dark icons are unsupported.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        return this;
    }

    public void init() {
        android.view.Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        // keyboardEnable here only installs the listener and does not move the content above the
        // keyboard, as the library does.
        if (keyboardEnable || keyboardListener != null) {
            final View root = decor;
            layoutListener = () -> {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int keyboardHeight = root.getHeight() - frame.bottom;
                boolean shown = keyboardHeight > root.getHeight() / 4;
                if (shown != keyboardShown) {
                    keyboardShown = shown;
                    if (keyboardListener != null) keyboardListener.onKeyboardChange(shown, shown ? keyboardHeight : 0);
                }
            };
            root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void destroy() {
        BARS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
