/*
 * One listener class serves several dialogs, choosing what to run on show by the kind number given
 * at construction.
 */
package com.priverex.giveaway.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Runs when a dialog shows. Kind 2: the post search dialog starts its animation; kind 3: the
 * promo code dialog has nothing to start.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog owner;
    public final int kind;

    public DialogShowListener(Dialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 2:
                ((PostSearchDialog) owner).animView.playAnimation();
                return;
            default:
                // Kind 3 (PromoCodeDialog).
                return;
        }
    }
}
