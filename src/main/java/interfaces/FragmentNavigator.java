package interfaces;

import androidx.fragment.app.Fragment;

/**
 * Implemented by the host activities; their fragments move the host with it.
 */
public interface FragmentNavigator {
    /**
     * Shows the given page of the host.
     */
    void navigateTo(int page);

    /**
     * Puts the fragment in the host's container.
     */
    void navigateTo(Fragment fragment, boolean addToBackStack);

    /**
     * The free-coin pack was picked in the purchase list.
     */
    void onFreeCoinSelected();
}
