/*
 * Carries one saved giveaway post as public fields with no logic, so every reader and writer sets
 * and checks the values directly.
 */
package com.priverex.giveaway.db;

import java.io.Serializable;

/**
 * A row of giveaway_post_table. A postId of 0 lets the database pick the id on insert, and
 * isUnlocked is stored as 1 or 0. Serializable, so it can be passed in an Intent extra.
 */
public final class GiveawayRecord implements Serializable {
    public long postId;

    public String postGiveawayTitle;
    public String postUrl;
    public String postDescription;
    public String postShortCode;
    public String postUsername;
    public String postImagePath;
    public boolean isUnlocked;
    public long postDate;
    /**
     * Kept beside postDate as its own field; nothing here keeps the two in step.
     */
    public String formattedDate;
}
