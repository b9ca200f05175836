/*
 * Removes the countdown view from layout once its exit animation ends. ViewCountDownTimer attaches
 * it to the animation that fades the view to alpha 0 and slides it down, so GONE is set only after
 * that motion completes.
 */
package giveaway.during.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

public final class HideCountDownListener extends AnimatorListenerAdapter {
   public final DuringGiveawayFragment fragment;

   public HideCountDownListener(DuringGiveawayFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.fragment.viewCountDown.setVisibility(View.GONE);
      super.onAnimationEnd(animator);
   }
}
