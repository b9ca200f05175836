/*
 * Finds R.id.cell_during_giveaway_img in a row view and assigns it to
 * DuringGiveawayHolder.imgUser. castView also checks that the view is a RoundedImageView, and the
 * lookup fails with an error naming the field if the id is absent.
 */
package com.priverex.giveaway.ui.giveaway.during;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DuringGiveawayAdapter$DuringGiveawayHolder_ViewBinding implements Unbinder {
    public DuringGiveawayAdapter$DuringGiveawayHolder_ViewBinding(DuringGiveawayAdapter.DuringGiveawayHolder target, View source) {
        target.imgUser = Utils.castView(Utils.findRequiredView(source, R.id.cell_during_giveaway_img, "field 'imgUser'"), R.id.cell_during_giveaway_img, "field 'imgUser'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
    }
}
