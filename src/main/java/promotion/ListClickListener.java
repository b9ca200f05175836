/*
 * One instance per bound view, each with a fixed mode. The debouncing base class passes only the
 * first of several quick clicks on to doClick.
 */
package promotion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priverex.giveaway.ui.main.promote.PromoteListActivity;

/**
 * PromoteListActivity's bound clicks, picked by mode. Mode 0: the coin chip, 1: back.
 */
public final class ListClickListener extends DebouncingOnClickListener {
    public final PromoteListActivity target;
    public final int mode;

    public ListClickListener(PromoteListActivity target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void doClick(View view) {
        switch (this.mode) {
            case 0:
                this.target.onCoinClicked();
                return;
            // Every mode but 0 means back.
            default:
                this.target.onClickBack();
                return;
        }
    }
}
