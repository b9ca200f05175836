/*
 * One post and its winners as getWinnersByPostId builds them.
 */
package com.priverex.giveaway.db;

import java.util.ArrayList;

public final class PostWithWinners {
    public GiveawayRecord post;

    public ArrayList<Winner> winners;
}
