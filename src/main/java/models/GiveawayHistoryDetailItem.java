/*
 * Only the fields of the row's type are filled; the rest stay null or 0, so an adapter must read
 * the fields that match the type.
 */
package models;

/**
 * A row of the history detail list: a section title, a winner, or the post header.
 */
public final class GiveawayHistoryDetailItem {

    public enum Type { TITLE, WINNER, HEADER }

    public Type type;

    // HEADER
    public String imageUrl;
    public String title;
    public String description;

    // TITLE
    public String sectionTitle;
    public String totalWinners;

    // WINNER
    public String avatarUrl;
    public String username;
    public String comments;
    /**
     * Copied from the winner's winnerRank; rows are listed sorted by it.
     */
    public int rank;

    public GiveawayHistoryDetailItem(Type type) {
        this.type = type;
    }
}
