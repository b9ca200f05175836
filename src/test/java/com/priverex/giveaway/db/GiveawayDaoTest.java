/*
 * Runs the history DAO against an in-memory Room database that is created before and closed after
 * every test, so no rows carry over. The helpers insert a post or a winner with only the fields
 * the queries use, and the tests read the results synchronously with blockingGet.
 */
package com.priverex.giveaway.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The history queries: posts newest first, and one post with its winners.
 */
@RunWith(RobolectricTestRunner.class)
public class GiveawayDaoTest {
    private GiveawayHistoryDatabase database;
    private GiveawayHistoryDao dao;

    @Before
    public void open() {
        // allowMainThreadQueries lets the DAO calls and blockingGet run on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GiveawayHistoryDatabase.class).allowMainThreadQueries().build();
        dao = database.getGiveawayDao();
    }

    @After
    public void close() {
        database.close();
    }

    private long insertPost(String title, long date) {
        GiveawayRecord record = new GiveawayRecord();
        record.postGiveawayTitle = title;
        record.postDate = date;
        // Returns the generated row id, which the winner helper needs as its postId.
        return dao.insertPost(record);
    }

    private void insertWinner(long postId, String username, int rank, boolean reserve) {
        Winner winner = new Winner();
        winner.postId = postId;
        winner.winnerUsername = username;
        winner.winnerRank = rank;
        winner.isAlternateWinner = reserve;
        dao.insertWinner(winner);
    }

    @Test
    public void allPostsComeNewestFirst() {
        // Posts go in oldest first, so the order asserted below must come from sorting on
        // postDate, not from insertion order.
        insertPost("older", 1000L);
        insertPost("newer", 2000L);
        List<GiveawayRecord> posts = dao.getAllPosts().blockingGet();
        assertEquals(2, posts.size());
        assertEquals("newer", posts.get(0).postGiveawayTitle);
        assertEquals("older", posts.get(1).postGiveawayTitle);
    }

    @Test
    public void aPostComesWithItsOwnWinners() {
        long id = insertPost("headphones", 1000L);
        long other = insertPost("other", 2000L);
        // Both winners share a rank, one is a reserve, and a third belongs to the other post; the
        // query must filter by post and still keep main and reserve winners.
        insertWinner(id, "ayse.k", 0, false);
        insertWinner(id, "seda_yoga", 0, true);
        insertWinner(other, "can.photo", 0, false);

        List<PostWithWinners> rows = dao.getWinnersByPostId(id).blockingGet();
        assertEquals(1, rows.size());
        assertEquals("headphones", rows.get(0).post.postGiveawayTitle);
        assertEquals(2, rows.get(0).winners.size());
        for (Winner winner : rows.get(0).winners) {
            // No order is asserted for the winners, so each is checked by name: the first inserted
            // must not be a reserve, and the other must be.
            assertTrue(winner.winnerUsername.equals("ayse.k") ? !winner.isAlternateWinner : winner.isAlternateWinner);
        }
    }
}
