/*
 * Each constructor fixes the type: a TITLE has a title and count but no record, and a HISTORY has
 * a record, a null title and a count of 0.
 */
package models;

import com.priverex.giveaway.db.GiveawayRecord;

/**
 * A row of the history list: a date title with its giveaway count, or one saved giveaway.
 */
public final class GiveawayHistoryItem {

    public enum Type { TITLE, HISTORY }

    public Type type;
    public String title;
    /**
     * HistoryListObserver raises it once per record under the title, and DeleteConfirmListener
     * lowers it, removing the title when it reaches 0.
     */
    public int count;
    public GiveawayRecord record;
    // Set by GiveawayItemSwipeListener; a tap opens the row only while it is closed.
    public boolean isClosed = true;

    public GiveawayHistoryItem(String title, int count) {
        this.type = Type.TITLE;
        this.title = title;
        this.count = count;
    }

    public GiveawayHistoryItem(GiveawayRecord record) {
        this.type = Type.HISTORY;
        this.record = record;
    }
}
