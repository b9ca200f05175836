/*
 * Builds a flat list in one pass, starting a new TITLE whenever a record's formattedDate differs
 * from the last title's, and counting the records under it. Example: dates A, A, B give TITLE A
 * (2), record, record, TITLE B (1), record.
 */
package observers;

import android.view.View;

import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryActivity;
import com.priverex.giveaway.ui.main.history.adapter.GiveawayPostHistoryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import models.GiveawayHistoryItem;

/**
 * Receives the saved giveaways (newest first) on the main thread and fills the history list: a
 * title row per date with its count, followed by that date's giveaways.
 */
public final class HistoryListObserver implements SingleObserver<List<GiveawayRecord>> {

    public final GiveawayHistoryActivity activity;

    public HistoryListObserver(GiveawayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<GiveawayRecord> records) {
        List<GiveawayHistoryItem> items = new ArrayList<>();
        GiveawayHistoryItem titleItem = null;
        for (GiveawayRecord record : records) {
            // Records come ordered by date, so one date's giveaways are next to each other.
            if (titleItem == null || !Objects.equals(titleItem.title, record.formattedDate)) {
                titleItem = new GiveawayHistoryItem(record.formattedDate, 0);
                items.add(titleItem);
            }
            // Raised once per record, so when the loop ends each title's count equals the number
            // of rows beneath it.
            titleItem.count++;
            items.add(new GiveawayHistoryItem(record));
        }
        // The adapter is kept on the activity so that the delete and unlock listeners can change
        // its items later.
        activity.adapter = new GiveawayPostHistoryAdapter(activity, items, activity);
        activity.rcyPostHistory.setAdapter(activity.adapter);
        // An empty records list gives no rows and shows the empty view; otherwise the empty view
        // is hidden.
        activity.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // A failed load shows the error's message and leaves any earlier list in place.
        activity.showMessage(e.getMessage());
    }
}
