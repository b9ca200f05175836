/*
 * Runs one of three deferred steps on the giveaway fragment, chosen by the type given at
 * construction: 0 shows a no-comment dialog, 1 opens the result screen, and any other value resets
 * the bottom margin of the winners list. Type 1 collects the winners and reserve winners from the
 * fragment and the post and rule models from its arguments, then hands them to a new result
 * fragment through the navigator. The dialog path gives its confirmation to a DialogFinishListener
 * with type 4.
 */
package giveaway.during.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.GiveawayRuleModel;
import com.priverex.giveaway.model.ResultGiveawayModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;
import com.priverex.giveaway.ui.giveaway.result.ResultGiveawayFragment;

import interfaces.FragmentNavigator;
import app.main.AppUtils;
import app.main.DialogUtils;

public final class DelayedAction implements Runnable {
   public final int type;

   public final DuringGiveawayFragment fragment;

   public DelayedAction(DuringGiveawayFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch (type) {
         case 0: this.showNoCommentDialog();
         break;
         case 1: this.openResult();
         break;
         default: this.updateWinnersMargin();
         break;
      }
   }

   private void showNoCommentDialog() {
      DuringGiveawayFragment duringGiveawayFragment = this.fragment;
      Context context = duringGiveawayFragment.activity;
      // Confirming the dialog finishes the hosting activity, because DialogFinishListener finishes
      // it for every type.
      DialogUtils.showConfirm(context, duringGiveawayFragment.getString(R.string.info), duringGiveawayFragment.getString(R.string.message_post_has_no_comment), context.getString(R.string.ok), new DialogFinishListener(duringGiveawayFragment, 4));
   }

   private void openResult() {
      GiveawayRuleModel giveawayRuleModel;
      boolean isPro;
      DuringGiveawayFragment duringGiveawayFragment = this.fragment;
      // This runs after a delay, so a fragment detached in the meantime must not build or navigate
      // to the result screen.
      if (!duringGiveawayFragment.isAdded()) {
         return;
      }
      PostResponseModel postResponseModel = null;
      // Either model can be absent from the arguments; the post model then travels as null and a
      // missing rule model gives isPro false.
      if (duringGiveawayFragment.getArguments() != null && duringGiveawayFragment.getArguments().getSerializable("KEY_POST_MODEL") != null) {
         postResponseModel = (PostResponseModel) duringGiveawayFragment.getArguments().getSerializable("KEY_POST_MODEL");
      }
      if (duringGiveawayFragment.getArguments() != null && duringGiveawayFragment.getArguments().getSerializable("KEY_RULE_MODEL") != null) {
         Object object = duringGiveawayFragment.getArguments().getSerializable("KEY_RULE_MODEL");
         giveawayRuleModel = (GiveawayRuleModel) object;
         if (giveawayRuleModel != null) {
            isPro = giveawayRuleModel.isPro();
         } else {
            isPro = false;
         }
      } else {
         isPro = false;
         giveawayRuleModel = null;
      }
      // only set when the comments were not loaded by the first request
      Boolean notFirstRequest = !duringGiveawayFragment.isFirstRequest ? Boolean.TRUE : null;
      // The result model takes the fragment's current winner lists; WinnerSelectionTask posts type
      // 1 only after both winner counts are met.
      ResultGiveawayModel resultGiveawayModel = new ResultGiveawayModel(duringGiveawayFragment.winners, duringGiveawayFragment.reserveWinners, giveawayRuleModel, isPro, notFirstRequest);
      ResultGiveawayFragment resultGiveawayFragment = new ResultGiveawayFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("KEY_RESULT", resultGiveawayModel);
      bundle.putSerializable("KEY_POST_MODEL", postResponseModel);
      resultGiveawayFragment.setArguments(bundle);
      FragmentNavigator fragmentNavigator = duringGiveawayFragment.navigator;
      // Without a navigator the result fragment is built but never shown.
      if (fragmentNavigator != null) {
         fragmentNavigator.navigateTo(resultGiveawayFragment, false);
      }
   }

   private void updateWinnersMargin() {
      // The cast requires the list's layout params to be ConstraintLayout params; any other parent
      // layout throws ClassCastException.
      ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.fragment.rcyWinners.getLayoutParams();
      int navigationBarHeight = AppUtils.getNavigationBarHeight(this.fragment.activity);
      // The margin is 15 dp plus the navigation bar height, e.g. if dpToPx gives 30 px for 15 dp
      // and the bar is 48 px, the margin becomes 78 px.
      layoutParams.bottomMargin = AppUtils.dpToPx(15.0f, this.fragment.activity) + navigationBarHeight;
      this.fragment.rcyWinners.setLayoutParams(layoutParams);
   }
}
