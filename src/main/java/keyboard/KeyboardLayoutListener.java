/*
 * Runs on every global layout pass of the window it is added to. Each pass works the state out
 * from scratch, and wasOpen is the only state kept between passes. Because wasOpen starts false,
 * nothing is reported until the keyboard is first seen open.
 */
package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Watches the layout of the activity's window: when the visible part of the root view is smaller
 * than the root by more than 100 dp, the keyboard is taken to be open. Only changes are reported.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final KeyboardCallback callback;
    public boolean wasOpen = false;

    public KeyboardLayoutListener(Activity activity, KeyboardCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getRootView();
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // Converts 100 dp to pixels on every pass: at a density of 2.625 this is 262.5, rounded to
        // 263 px.
        int keyboardThreshold = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity.getResources().getDisplayMetrics()));
        // Example: a root 2000 px tall with a visible frame of 1200 px leaves 800 px hidden, which
        // is over 263, so the keyboard counts as open.
        boolean isOpen = rootView.getHeight() - visibleFrame.height() > keyboardThreshold;
        if (isOpen != wasOpen) {
            wasOpen = isOpen;
            callback.onVisibilityChanged(isOpen);
        }
    }
}
