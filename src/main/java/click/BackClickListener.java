/*
 * Extends ButterKnife's DebouncingOnClickListener, which drops repeat clicks until its own
 * re-enable post runs, and then calls doClick. doClick casts the stored target to the type that
 * matches its mode and calls that target's handler.
 */
package click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priverex.giveaway.ui.dialog.PromoCodeDialog;
import com.priverex.giveaway.ui.main.promote.PromoteListAdapter$ViewHolder;
import com.priverex.giveaway.ui.main.setting.consent.ConsentActivity;

/**
 * One bound click for several targets, picked by mode. Mode 2: PromoCodeDialog's copy button,
 * 9: a promoted app row, 14: ConsentActivity's back button.
 */
public final class BackClickListener extends DebouncingOnClickListener {
    public final Object target;
    public final int mode;

    /**
     * Precondition: the target's type matches the mode, or the cast in doClick throws
     * ClassCastException on the first click.
     */
    public BackClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void doClick(View view) {
        // Any mode other than 2 or 9 takes the default branch and treats the target as a
        // ConsentActivity.
        switch (this.mode) {
            case 2:
                ((PromoCodeDialog) this.target).onFollowClicked();
                return;
            case 9:
                ((PromoteListAdapter$ViewHolder) this.target).setOnClick();
                return;
            default:
                ((ConsentActivity) this.target).onBackClicked();
                return;
        }
    }
}
