/*
 * Binds the result layout into ResultGiveawayFragment. Five views go into its fields, and the
 * finish, share and screenshot buttons get debouncing listeners that forward to the fragment's
 * handlers. findRequiredView throws when an id is absent, and castView throws when a view has the
 * wrong type; each description string names the field or method in that error. unbind leaves the
 * fields and listeners in place.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class ResultGiveawayFragment_ViewBinding implements Unbinder {
    public ResultGiveawayFragment_ViewBinding(ResultGiveawayFragment fragment, View view) {
        fragment.viewParent = Utils.findRequiredView(view, R.id.result_giveaway_parent, "field 'viewParent'");
        fragment.viewTop = Utils.findRequiredView(view, R.id.result_giveaway_rl, "field 'viewTop'");
        fragment.rcyResult = Utils.castView(Utils.findRequiredView(view, R.id.result_giveaway_rcy, "field 'rcyResult'"), R.id.result_giveaway_rcy, "field 'rcyResult'", RecyclerView.class);
        // One lookup serves both the btnResult field and the finish click target.
        View finishButton = Utils.findRequiredView(view, R.id.result_giveaway_btn, "field 'btnResult' and method 'onFinishGiveawayClicked'");
        fragment.btnResult = Utils.castView(finishButton, R.id.result_giveaway_btn, "field 'btnResult'", Button.class);
        finishButton.setOnClickListener(new FinishClickListener(fragment));
        fragment.viewSignature = Utils.findRequiredView(view, R.id.result_giveaway_signature, "field 'viewSignature'");
        Utils.findRequiredView(view, R.id.result_giveaway_imb_share, "method 'onShareScreenShotClicked'").setOnClickListener(new ShareClickListener(fragment));
        Utils.findRequiredView(view, R.id.result_giveaway_imb_screenshot, "method 'onTakeScreenShotClicked'").setOnClickListener(new ScreenshotClickListener(fragment));
    }

    @Override
    public void unbind() {
    }
}
