package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import h2.c_2;

/**
 * Binds the result screen's views from the inflated layout and wires its three buttons; every id
 * looked up here must exist in the layout passed in.
 */
public class ResultGiveawayFragment_ViewBinding implements Unbinder {
    public ResultGiveawayFragment_ViewBinding(ResultGiveawayFragment fragment, View view) {
        fragment.viewParent = c_2.b(view, R.id.result_giveaway_parent, "field 'viewParent'");
        fragment.viewTop = c_2.b(view, R.id.result_giveaway_rl, "field 'viewTop'");
        fragment.rcyResult = (RecyclerView) c_2.a(c_2.b(view, R.id.result_giveaway_rcy, "field 'rcyResult'"), R.id.result_giveaway_rcy, "field 'rcyResult'", RecyclerView.class);
        // The button view is looked up once, so the btnResult field and the finish click target
        // are always the same view.
        View finishButton = c_2.b(view, R.id.result_giveaway_btn, "field 'btnResult' and method 'onFinishGiveawayClicked'");
        fragment.btnResult = (Button) c_2.a(finishButton, R.id.result_giveaway_btn, "field 'btnResult'", Button.class);
        finishButton.setOnClickListener(new FinishClickListener(fragment));
        fragment.viewSignature = c_2.b(view, R.id.result_giveaway_signature, "field 'viewSignature'");
        // The share and screenshot buttons get click handlers only; no field keeps them.
        c_2.b(view, R.id.result_giveaway_imb_share, "method 'onShareScreenShotClicked'").setOnClickListener(new ShareClickListener(fragment));
        c_2.b(view, R.id.result_giveaway_imb_screenshot, "method 'onTakeScreenShotClicked'").setOnClickListener(new ScreenshotClickListener(fragment));
    }
}
