/*
 * Assigns the RecyclerView found under rule_rcy to RuleFragment's rcyRule field. ButterKnife.bind
 * runs this binding.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class RuleFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws if the layout has no rule_rcy view.
     */
    public RuleFragment_ViewBinding(RuleFragment target, View source) {
        target.rcyRule = Utils.castView(Utils.findRequiredView(source, R.id.rule_rcy, "field 'rcyRule'"), R.id.rule_rcy, "field 'rcyRule'", RecyclerView.class);
    }

    /**
     * Leaves rcyRule assigned.
     */
    @Override
    public void unbind() {
    }
}
