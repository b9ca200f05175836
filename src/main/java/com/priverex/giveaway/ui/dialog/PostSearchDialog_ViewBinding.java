/*
 * Binds the dialog's Lottie view for ButterKnife by looking it up by id in the source view and
 * assigning it to the target's field; unbind has no work to do.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.priverex.giveaway.R;

public class PostSearchDialog_ViewBinding implements Unbinder {
    public PostSearchDialog_ViewBinding(PostSearchDialog target, View source) {
        target.animView = Utils.findRequiredViewAsType(source, R.id.dialog_post_search_lottie, "field 'animView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
