/*
 * A giveaway_winner_table row tied to a post by postId; id 0 inserts as NULL.
 */
package com.priverex.giveaway.db;

public final class Winner {
    public long id;
    public long postId;

    public String winnerUsername;
    public String winnerComment;
    public int winnerRank;
    public boolean isAlternateWinner;
    public String profilePicPath;
}
