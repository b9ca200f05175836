/*
 * onAttach caches the host, and the two page and loading helpers forward to it. The fields stay
 * null until the fragment is attached.
 */
package base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import interfaces.FragmentNavigator;

/**
 * Base of the full-screen fragments. The host is kept as activity, hostActivity and context, and
 * as navigator when it implements FragmentNavigator.
 */
public class BaseFragment2 extends Fragment {
    public Activity activity;
    /**
     * Holds the same object as activity once attached.
     */
    public Activity hostActivity;
    public Context context;
    public FragmentNavigator navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Precondition: the host is an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        this.hostActivity = this.activity;
        if (context instanceof FragmentNavigator) {
            this.navigator = (FragmentNavigator) context;
        }
    }

    /**
     * Moves the host to the given page; nothing happens when the host is no navigator.
     */
    public void selectPage(int page) {
        if (navigator != null) {
            navigator.navigateTo(page);
        }
    }

    /**
     * Hides the host screen's loading indicator.
     */
    public void hideLoading() {
        // Nothing happens for a host that is not a BaseActivity, and BaseActivity's own
        // hideLoading is empty unless the screen overrides it.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }
}
