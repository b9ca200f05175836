/*
 * Shows the how-to-use list with an optional close button. onCreateView inflates and binds the
 * views. onActivityCreated reads the close-button flag from the arguments and attaches the
 * adapter. onResume logs a screen view each time the screen comes back, and a close tap finishes
 * the host activity.
 */
package com.priverex.giveaway.ui.main.how_to_use;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;

import app.main.FirebaseManager;

import base.BaseFragment2;

public class HowToUseFragment extends BaseFragment2 {
    public static final String KEY_VISIBLE_CLOSE_BUTTON = "KEY_VISIBLE_CLOSE_BUTTON";

    @BindView(R.id.how_to_use_imb_close)
    public ImageButton imbClose;
    @BindView(R.id.how_to_use_rcy)
    public RecyclerView rcyHowToUse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_how_to_use, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseManager.instance.logScreenView(activity, "HowToGiveawayPage");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments or a missing key hide the button; HowToUseActivity sets the flag to
        // true.
        boolean isShowClose = getArguments() != null && getArguments().getBoolean(KEY_VISIBLE_CLOSE_BUTTON, false);
        imbClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);

        HowToUseAdapter adapter = new HowToUseAdapter(activity);
        // The adapter always reports six rows, so the list is never resized by item changes.
        rcyHowToUse.setHasFixedSize(true);
        rcyHowToUse.setLayoutManager(new LinearLayoutManager(activity));
        rcyHowToUse.setAdapter(adapter);
    }

    @OnClick(R.id.how_to_use_imb_close)
    public void onCloseClicked() {
        // Finishes the whole host activity, not just this fragment.
        activity.finish();
    }
}
