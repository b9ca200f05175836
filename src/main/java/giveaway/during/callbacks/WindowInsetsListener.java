/*
 * Reacts to window insets for one of two fragments chosen by type. Type 0 records the top system
 * window inset as the giveaway fragment's statusBarHeight. Any other type posts a
 * DelayedInsetsAction with code 7 for the result fragment 10 ms later. Both return the insets
 * unchanged.
 */
package giveaway.during.callbacks;

import android.os.Handler;
import android.view.View;
import android.view.WindowInsets;

import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;
import com.priverex.giveaway.ui.giveaway.result.ResultGiveawayFragment;

import base.BaseFragment2;
import tasks.DelayedInsetsAction;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
   public final int type;

   public final BaseFragment2 fragment;

   public WindowInsetsListener(BaseFragment2 fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
      switch (type) {
         case 0: {
            DuringGiveawayFragment duringFragment = (DuringGiveawayFragment) this.fragment;
            duringFragment.statusBarHeight = windowInsets.getSystemWindowInsetTop();
            return windowInsets;
         }
         default: {
            ResultGiveawayFragment resultFragment = (ResultGiveawayFragment) this.fragment;
            // A Handler built with no looper argument binds to the current thread's looper, so the
            // action later runs on the thread that delivered the insets.
            new Handler().postDelayed(new DelayedInsetsAction(resultFragment, windowInsets, 7), 10L);
            return windowInsets;
         }
      }
   }
}
