/*
 * Runs when OK is pressed in a rule page's dialog. It starts PurchaseActivity from the fragment,
 * then posts a PurchaseEventPoster to run 100 ms later. The mode given at construction is kept in
 * a field.
 */
package action;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;
import com.priverex.giveaway.ui.rule.PurchaseEventPoster;
import com.priverex.giveaway.ui.rule.RuleFragment;

/**
 * OK of the insufficient-coin dialog on a rule page (mode 2 for pro, 3 for basic): opens the coin
 * shop, tagged as a visit from the rules screen like the coin chip.
 */
public final class PermissionAction implements DialogInterface.OnClickListener {
    public final RuleFragment fragment;
    public final int mode;

    public PermissionAction(RuleFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(fragment.activity, PurchaseActivity.class));
        // new Handler() binds to the looper of the thread handling the click, so the poster runs
        // on that thread 100 ms after the shop activity has been asked to start.
        new Handler().postDelayed(new PurchaseEventPoster(), 100);
    }
}
