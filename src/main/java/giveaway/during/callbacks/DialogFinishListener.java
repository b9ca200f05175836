/*
 * Dialog button listener that finishes the giveaway fragment's hosting activity. Every type value,
 * including the 4 used by DelayedAction, leads to the same finish call, and the pressed button is
 * ignored.
 */
package giveaway.during.callbacks;

import android.content.DialogInterface;

import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

public final class DialogFinishListener implements DialogInterface.OnClickListener {
   public final int type;

   public final DuringGiveawayFragment fragment;

   public DialogFinishListener(DuringGiveawayFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      switch (type) {
         case 0: fragment.activity.finish();
         return;
         case 1: fragment.activity.finish();
         return;
         case 2: fragment.activity.finish();
         return;
         case 3: fragment.activity.finish();
         return;
         default: fragment.activity.finish();
         return;
      }
   }
}
