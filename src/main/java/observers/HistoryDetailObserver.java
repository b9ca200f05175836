/*
 * Only the first PostWithWinners in the result is used. Its winners are split by isAlternateWinner
 * into two lists, and addSection turns each list into a title row plus one row per winner. The
 * rows go into a fresh list and the activity gets a new adapter, so a second onSuccess replaces
 * the screen's content rather than adding to it. Failures are only printed.
 */
package observers;

import android.content.Context;

import com.priverex.giveaway.R;
import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.db.PostWithWinners;
import com.priverex.giveaway.db.Winner;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryDetailActivity;
import com.priverex.giveaway.ui.main.history.adapter.GiveawayPostHistoryDetailAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import models.GiveawayHistoryDetailItem;

/**
 * Receives one saved giveaway with its winners on the main thread and fills the detail screen: the
 * post header, then the winners and the reserve winners, each under a title and in rank order.
 */
public final class HistoryDetailObserver implements SingleObserver<List<PostWithWinners>> {

    public final GiveawayHistoryDetailActivity activity;

    public HistoryDetailObserver(GiveawayHistoryDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * No Disposable is kept, so the query cannot be cancelled from here and runs to its end.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<PostWithWinners> result) {
        // An empty result or a missing post leaves the screen untouched: no title is set and no
        // adapter is attached.
        if (result.isEmpty() || result.get(0).post == null) {
            return;
        }
        GiveawayRecord post = result.get(0).post;
        List<Winner> winners = new ArrayList<>();
        List<Winner> reserveWinners = new ArrayList<>();
        // Each winner goes to exactly one list, keeping its stored order until addSection sorts
        // it.
        for (Winner winner : result.get(0).winners) {
            (winner.isAlternateWinner ? reserveWinners : winners).add(winner);
        }

        List<GiveawayHistoryDetailItem> items = new ArrayList<>();
        GiveawayHistoryDetailItem header = new GiveawayHistoryDetailItem(GiveawayHistoryDetailItem.Type.HEADER);
        header.imageUrl = post.postImagePath;
        header.title = post.postGiveawayTitle;
        header.description = post.postDescription;
        // The header is always the first row, even when both sections turn out empty.
        items.add(header);
        addSection(activity, items, winners, activity.getString(R.string.during_giveaway_winners_title),
                R.string.message_winner, R.string.message_winners);
        // Added after the main section, so all reserve rows follow all main winners.
        addSection(activity, items, reserveWinners, activity.getString(R.string.during_giveaway_reserve_winners_title),
                R.string.message_reserve_winner, R.string.message_reserve_winners);

        // Shows the same post title as the header row.
        activity.txtTitle.setText(post.postGiveawayTitle);
        activity.rcyDetail.setAdapter(new GiveawayPostHistoryDetailAdapter(activity, items, activity));
    }

    // A section with no winners adds neither its title nor rows.
    private static void addSection(Context context, List<GiveawayHistoryDetailItem> items, List<Winner> winners,
            String sectionTitle, int oneRes, int manyRes) {
        // Returning early keeps an empty list from showing a title that reads zero winners.
        if (winners.isEmpty()) {
            return;
        }
        // Winners are saved as their pictures finish loading, so the stored order is not the rank.
        Collections.sort(winners, new Comparator<Winner>() {
            @Override
            public int compare(Winner a, Winner b) {
                // Integer.compare avoids the overflow that subtracting ranks could cause. Equal
                // ranks keep their stored order, since Collections.sort is stable.
                return Integer.compare(a.winnerRank, b.winnerRank);
            }
        });
        GiveawayHistoryDetailItem title = new GiveawayHistoryDetailItem(GiveawayHistoryDetailItem.Type.TITLE);
        title.sectionTitle = sectionTitle;
        // Exactly one winner picks the singular string, and any other count the plural; both are
        // filled with the count. For example, 1 gives the one-winner text with "1", and 3 gives
        // the many-winner text with "3". A count of 0 never reaches this line.
        title.totalWinners = context.getString(winners.size() == 1 ? oneRes : manyRes, String.valueOf(winners.size()));
        items.add(title);
        for (Winner winner : winners) {
            GiveawayHistoryDetailItem item = new GiveawayHistoryDetailItem(GiveawayHistoryDetailItem.Type.WINNER);
            item.avatarUrl = winner.profilePicPath;
            item.username = winner.winnerUsername;
            item.comments = winner.winnerComment;
            item.rank = winner.winnerRank;
            items.add(item);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the stack trace is printed; the screen stays as it was, with no message to the
        // user.
        e.printStackTrace();
    }
}
