/*
 * onOk sets the flag on the record object before the update task saves it. The task reports on a
 * background thread, so openDetail is posted to the UI thread, where it redraws the row and opens
 * the detail screen. onCancel leaves the record locked.
 */
package listeners;

import android.content.Intent;

import callbacks.AdCallback;

import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryActivity;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryDetailActivity;

/**
 * "See results" button of the history unlock dialog: stores the giveaway as unlocked, drops the
 * row's lock and opens the giveaway's detail screen.
 */
public final class UnlockConfirmListener implements AdCallback {

    public final GiveawayHistoryActivity activity;
    public final GiveawayRecord record;
    public final int position;

    public UnlockConfirmListener(GiveawayHistoryActivity activity, GiveawayRecord record, int position) {
        this.activity = activity;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onOk() {
        record.isUnlocked = true;
        // The task reports on its background thread.
        new GiveawayRepository.UpdatePostTask(activity.database.dao, () -> activity.runOnUiThread(this::openDetail))
                .execute(record);
    }

    private void openDetail() {
        // Redraws only the unlocked row, at the position captured when the dialog opened.
        activity.adapter.notifyItemChanged(position);
        Intent intent = new Intent(activity, GiveawayHistoryDetailActivity.class);
        // The detail screen must read the record back under the same key. putExtra accepts the
        // record only because GiveawayRecord is Serializable or Parcelable.
        intent.putExtra("KEY_POST_HISTORY_MODEL", record);
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
    }
}
