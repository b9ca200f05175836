/*
 * Ends the reward flow of PromoteDetailActivity when the Firestore task that yields a
 * DocumentSnapshot succeeds: it hides the progress view, posts two events on the default EventBus,
 * and closes the activity.
 */
package com.priverex.giveaway.ui.main.promote;

import android.view.View;

import app.main.StringHolder;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.priverex.giveaway.model.PromoteEventModel;

import org.greenrobot.eventbus.EventBus;

/**
 * The code's reward is stored and FirebaseManager.fetchCoins has stored the app among the user's completed
 * items: the coin counts shown elsewhere refresh, the list drops the app and the detail closes.
 */
public final class PromoteCoinCallback implements OnSuccessListener<DocumentSnapshot> {
    public final PromoteDetailActivity activity;

    public PromoteCoinCallback(PromoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DocumentSnapshot documentSnapshot) {
        activity.progress.setVisibility(View.GONE);
        // Both events are posted before finish, while promoteModel is still set; the snapshot
        // itself is never read.
        EventBus.getDefault().post(new StringHolder());
        EventBus.getDefault().post(new PromoteEventModel(activity.promoteModel));
        activity.finish();
    }
}
