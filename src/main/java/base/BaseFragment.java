/*
 * onAttach caches the host in three fields, and switchPage forwards page changes to it. The fields
 * stay null until the fragment is attached.
 */
package base;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import interfaces.FragmentNavigator;

/**
 * Base of the pages and bottom sheets. Added to a container it acts as a plain page; shown with
 * show/showNow it is a bottom sheet. The host is kept as activity and context, and as navigator
 * when it implements FragmentNavigator.
 */
public class BaseFragment extends BottomSheetDialogFragment {
    public Activity activity;
    public Context context;
    public FragmentNavigator navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Precondition: the host is an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        // With any other host, navigator stays null and switchPage does nothing.
        if (context instanceof FragmentNavigator) {
            this.navigator = (FragmentNavigator) context;
        }
    }

    /**
     * Moves the host to the given page; nothing happens when the host is no navigator.
     */
    public void switchPage(int page) {
        if (navigator != null) {
            navigator.navigateTo(page);
        }
    }
}
