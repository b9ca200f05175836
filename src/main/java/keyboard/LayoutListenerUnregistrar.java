/*
 * Holds the listener until unregister() runs, then clears the field, so a second call does
 * nothing.
 */
package keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Removes a KeyboardLayoutListener from the activity's root view again.
 */
public final class LayoutListenerUnregistrar {
    public final Activity activity;
    public KeyboardLayoutListener listener;

    public LayoutListenerUnregistrar(Activity activity, KeyboardLayoutListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final void unregister() {
        if (listener != null) {
            // Uses the same root view that KeyboardLayoutListener measures, reached from the
            // content view.
            View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getRootView();
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            listener = null;
        }
    }
}
