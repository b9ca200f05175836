/*
 * Looks up the footer's Space by its resource id in the given view and stores it on the holder,
 * failing at bind time if the view is absent.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.Space;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class ResultGiveawayAdapter$FooterHolder_ViewBinding implements Unbinder {
    public ResultGiveawayAdapter$FooterHolder_ViewBinding(ResultGiveawayAdapter$FooterHolder target, View source) {
        target.space = (Space) Utils.findRequiredViewAsType(source, 2131362034, "field 'space'", Space.class);
    }

    @Override
    public void unbind() {
    }
}
