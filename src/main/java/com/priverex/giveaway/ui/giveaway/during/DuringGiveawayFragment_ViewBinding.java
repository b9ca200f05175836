/*
 * Assigns fifteen views from the DuringGiveawayFragment layout to the fragment's fields. These are
 * the DiscreteScrollView, the winners RecyclerView, the title, username, comment and countdown
 * texts, the fading countdown title, the countdown and signature containers, two Lottie views, a
 * ProgressBar, and a CardView with its progress text. Every lookup uses findRequiredView, so the
 * layout given as source must contain all fifteen ids, or construction fails with an error naming
 * the field. Most results also pass through castView, which checks that the found view matches the
 * field's declared class.
 */
package com.priverex.giveaway.ui.giveaway.during;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.priverex.giveaway.R;
import com.tomer.fadingtextview.FadingTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class DuringGiveawayFragment_ViewBinding implements Unbinder {
    public DuringGiveawayFragment_ViewBinding(DuringGiveawayFragment target, View source) {
        // The DiscreteScrollView must be that exact widget type in the layout, not a plain
        // RecyclerView, or castView fails.
        target.giveawayScroll = Utils.castView(Utils.findRequiredView(source, R.id.during_giveaway_scroll, "field 'giveawayScroll'"), R.id.during_giveaway_scroll, "field 'giveawayScroll'", DiscreteScrollView.class);
        target.giveawayCC = Utils.castView(Utils.findRequiredView(source, R.id.during_giveaway_cc, "field 'giveawayCC'"), R.id.during_giveaway_cc, "field 'giveawayCC'", ConstraintLayout.class);
        target.rcyWinners = Utils.castView(Utils.findRequiredView(source, R.id.during_giveaway_rcy, "field 'rcyWinners'"), R.id.during_giveaway_rcy, "field 'rcyWinners'", RecyclerView.class);
        target.txtCountDown = Utils.castView(Utils.findRequiredView(source, R.id.during_giveaway_txt_countdown, "field 'txtCountDown'"), R.id.during_giveaway_txt_countdown, "field 'txtCountDown'", TextView.class);
        // The countdown title is a FadingTextView, not a plain TextView, so the layout must
        // declare that widget for the cast to pass.
        target.txtCountDownTitle = Utils.castView(Utils.findRequiredView(source, R.id.during_giveaway_txt_countdown_title, "field 'txtCountDownTitle'"), R.id.during_giveaway_txt_countdown_title, "field 'txtCountDownTitle'", FadingTextView.class);
        target.txtUsername = Utils.castView(Utils.findRequiredView(source, R.id.during_giveaway_txt_username, "field 'txtUsername'"), R.id.during_giveaway_txt_username, "field 'txtUsername'", TextView.class);
        target.txtComment = Utils.castView(Utils.findRequiredView(source, R.id.during_giveaway_txt_comment, "field 'txtComment'"), R.id.during_giveaway_txt_comment, "field 'txtComment'", TextView.class);
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.during_giveaway_txt_title, "field 'txtTitle'"), R.id.during_giveaway_txt_title, "field 'txtTitle'", TextView.class);
        // The two container fields are kept as plain View, so any view type in the layout
        // satisfies them.
        target.viewCountDown = Utils.findRequiredView(source, R.id.during_giveaway_ll_countdown, "field 'viewCountDown'");
        target.viewSignature = Utils.findRequiredView(source, R.id.during_giveaway_ll_signature, "field 'viewSignature'");
        // Two separate LottieAnimationView fields are bound, one from R.id.animation_view and one
        // from R.id.during_giveaway_lottie_record, so the ids must not be swapped.
        target.lottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.animation_view, "field 'lottieAnimationView'"), R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.animationProgress = Utils.castView(Utils.findRequiredView(source, R.id.animation_progress, "field 'animationProgress'"), R.id.animation_progress, "field 'animationProgress'", ProgressBar.class);
        target.recordView = Utils.castView(Utils.findRequiredView(source, R.id.during_giveaway_lottie_record, "field 'recordView'"), R.id.during_giveaway_lottie_record, "field 'recordView'", LottieAnimationView.class);
        // The CardView and the TextView below are bound separately, so the fragment can change the
        // progress text and the card's visibility on their own.
        target.cardViewProgress = Utils.castView(Utils.findRequiredView(source, R.id.card_txt_progress, "field 'cardViewProgress'"), R.id.card_txt_progress, "field 'cardViewProgress'", CardView.class);
        target.txtProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress_txt, "field 'txtProgress'"), R.id.progress_txt, "field 'txtProgress'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
