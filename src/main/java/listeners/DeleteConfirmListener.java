/*
 * Works as the dialog's button handler through AdCallback. onOk starts the delete task, and when
 * the task reports, removeRow is posted to the UI thread, where it edits the adapter's item list
 * in place. onCancel does nothing, so dismissing the dialog leaves the row and the database as
 * they were.
 */
package listeners;

import android.view.View;

import callbacks.AdCallback;

import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryActivity;

import java.util.List;

import models.GiveawayHistoryItem;

/**
 * Delete button of the history delete dialog: removes the giveaway and its winners from the
 * database, then its row, and its date title once that date has no giveaways left.
 */
public final class DeleteConfirmListener implements AdCallback {

    public final GiveawayHistoryActivity activity;
    public final GiveawayRecord record;
    public final int position;

    public DeleteConfirmListener(GiveawayHistoryActivity activity, GiveawayRecord record, int position) {
        this.activity = activity;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onOk() {
        // The task reports on its background thread.
        new GiveawayRepository.DeletePostTask(activity.database.dao, () -> activity.runOnUiThread(this::removeRow))
                .execute(record.postId);
    }

    private void removeRow() {
        List<GiveawayHistoryItem> items = activity.adapter.items;
        // The position was captured when the dialog opened, and it must still point at this row
        // when the delete finishes.
        items.remove(position);
        // The row's date title is the nearest title above it.
        for (int i = position - 1; i >= 0; i--) {
            GiveawayHistoryItem title = items.get(i);
            if (title.type == GiveawayHistoryItem.Type.TITLE) {
                // Example: a title with count 3 drops to 2 and stays; a title with count 1 drops
                // to 0 and is removed along with the row.
                title.count--;
                if (title.count == 0) {
                    items.remove(i);
                }
                break;
            }
        }
        // A full refresh is used because one or two rows may have gone.
        activity.adapter.notifyDataSetChanged();
        // The list is empty only after its last giveaway and that giveaway's title are both gone.
        if (items.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel() {
    }
}
