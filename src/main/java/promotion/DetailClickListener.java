/*
 * DebouncingOnClickListener lets a click through to doClick and then ignores further clicks until
 * the main thread moves on, so a fast double tap runs one action. Each bound view gets its own
 * instance with a fixed mode.
 */
package promotion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priverex.giveaway.ui.main.promote.PromoteDetailActivity;

/**
 * PromoteDetailActivity's bound clicks, picked by mode. Mode 0: close, 1: install, 2: confirm the code.
 */
public final class DetailClickListener extends DebouncingOnClickListener {
    public final PromoteDetailActivity target;
    public final int mode;

    public DetailClickListener(PromoteDetailActivity target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void doClick(View view) {
        switch (this.mode) {
            case 0:
                this.target.ivCloseClick();
                return;
            case 1:
                this.target.btnInstallClick();
                return;
            // Any mode other than 0 or 1 ends up at confirm.
            default:
                this.target.btnConfirmClick();
                return;
        }
    }
}
