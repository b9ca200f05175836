/*
 * Declares the operations on saved giveaway posts and their winners: inserts and updates take
 * rows, reads return RxJava Single lists, and deletes go by post id.
 */
package com.priverex.giveaway.db;

import java.util.List;

import io.reactivex.Single;

public interface GiveawayHistoryDao {
    long insertPost(GiveawayRecord giveawayPost);

    void insertWinner(Winner winner);

    Single<List<GiveawayRecord>> getAllPosts();

    Single<List<PostWithWinners>> getWinnersByPostId(long postId);

    void updatePost(GiveawayRecord giveawayRecord);

    void deletePostById(long postId);

    void deleteWinnersByPostId(long postId);
}
