package com.priverex.giveaway.db;

import java.util.List;

import x7.p_2;

public interface GiveawayHistoryDao {
    /**
     * Only insertPost returns a value. Every other write here returns nothing.
     */
    long insertPost(GiveawayRecord giveawayPost);

    void insertWinner(Winner winner);

    p_2<List<GiveawayRecord>> getAllPosts();

    p_2<List<PostWithWinners>> getWinnersByPostId(long postId);

    void updatePost(GiveawayRecord giveawayRecord);

    void deletePostById(long postId);

    void deleteWinnersByPostId(long postId);
}
