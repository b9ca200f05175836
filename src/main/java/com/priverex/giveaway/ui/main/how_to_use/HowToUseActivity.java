/*
 * Hosts the how-to-use screen: on first creation it builds a HowToUseFragment with its close
 * button enabled and swaps it into the container view. The other navigation callbacks have empty
 * bodies.
 */
package com.priverex.giveaway.ui.main.how_to_use;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priverex.giveaway.R;

import base.BaseActivity;

import interfaces.FragmentNavigator;

public class HowToUseActivity extends BaseActivity implements FragmentNavigator {
    @Override
    public void onFreeCoinSelected() {

    }

    @Override
    public void navigateTo(Fragment fragment, boolean addToBackstack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment);
        // The content is replaced and never added to the back stack, whatever addToBackstack says.
        ft.commit();
    }

    public void onNavigateBack() {

    }

    public void onRefresh() {

    }

    public void onLoadingDone() {

    }

    @Override
    public void navigateTo(int index) {

    }

    public void onPageChanged(int position) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        // Lets the window draw past the screen limits, behind the system bars; the adapter's
        // footer pads the list by the navigation bar height to match.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
        // Skipped on re-creation because the fragment manager restores the earlier fragment;
        // replacing it again would discard the restored one and its state.
        if (savedInstanceState == null) {
            Fragment how_to_use_fragment = new HowToUseFragment();
            Bundle data = new Bundle();
            data.putBoolean(HowToUseFragment.KEY_VISIBLE_CLOSE_BUTTON, true);
            how_to_use_fragment.setArguments(data);
            navigateTo(how_to_use_fragment, false);
        }
    }
}
