/*
 * The item is read from the adapter's selectedModel when the fetch succeeds; the snapshot itself
 * is not read. If nothing is selected, nothing happens. The local count is raised first and then
 * read back and submitted, so the server receives the new total, not the reward alone.
 */
package promotion;

import app.main.AppPrefs;
import app.main.FirebaseManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.priverex.giveaway.model.PromoteEventModel;
import com.priverex.giveaway.model.response.PromoteModel;
import com.priverex.giveaway.ui.main.promote.PromoteListActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The user came back from the promoted app's store page, or watched its ad, and FirebaseManager.fetchCoins has
 * stored it among the user's completed items: adds its reward, stores the new count (the list shows it in
 * onCoinsReceived) and takes the item off the list.
 */
public final class PromoteActionCallback implements OnSuccessListener<DocumentSnapshot> {
    public final PromoteListActivity context;
    public final PromoteListActivity activity;

    public PromoteActionCallback(PromoteListActivity context, PromoteListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(DocumentSnapshot documentSnapshot) {
        PromoteModel model = this.activity.adapter.selectedModel;
        if (model == null) return;
        // The reward is stored as text: parseInt turns "50" into 50 and throws if the text is not
        // a whole number.
        AppPrefs.addCoins(this.context, Integer.parseInt(model.getReward()));
        // Uses the shared FirebaseManager instance, with the activity as the CoinListener that
        // hears the result.
        FirebaseManager.instance.submitCode(this.context, AppPrefs.getAndroidId(this.context), AppPrefs.getCoinCount(this.context), this.activity);
        // Posted right after the submit starts, without waiting for it to finish, so the item
        // leaves the list straight away.
        EventBus.getDefault().post(new PromoteEventModel(model));
    }
}
