/*
 * Ignores the returned ActivityResult. It rebuilds a CoinModel from the device's Android id and
 * the locally stored coin count, then gives it to the list's onCoinsReceived.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.main.AppPrefs;

import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.ui.main.promote.PromoteListActivity;

/**
 * Result of a screen the promote list launched, picked by mode. Mode 7: back from PurchaseActivity, the
 * list shows the coin count again.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final PromoteListActivity activity;
    public final int mode;

    public ResultHandler(PromoteListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The count comes from AppPrefs, not from the result's data, so the list shows whatever
        // the launched screen stored before it finished. A cancelled result is handled the same
        // way.
        this.activity.onCoinsReceived(new CoinModel(AppPrefs.getAndroidId(this.activity), AppPrefs.getCoinCount(this.activity)));
    }
}
