/*
 * Opens the shared giveaway database on first use and runs DAO writes on AsyncTask background
 * threads. The constructor builds GiveawayHistoryDatabase.INSTANCE at most once and then takes its
 * DAO. Each task writes only the first argument passed to execute and calls its optional callback
 * from doInBackground, so the callback runs off the main thread.
 */
package com.priverex.giveaway.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class GiveawayRepository {
  public GiveawayHistoryDao dao;

  public GiveawayRepository(Application application) {
    // Builds the shared database instance once
    if (GiveawayHistoryDatabase.INSTANCE == null) {
      // The null check is repeated inside the lock, so two threads that both passed the outer
      // check still build only one database.
      synchronized (GiveawayHistoryDatabase.class) {
        if (GiveawayHistoryDatabase.INSTANCE == null) {
          RoomDatabase.Builder<GiveawayHistoryDatabase> builder = Room.databaseBuilder(application, GiveawayHistoryDatabase.class, "giveaway_history.db");
          // If the schema version changes and no migration exists, the database is recreated,
          // dropping all stored posts and winners.
          builder.fallbackToDestructiveMigration();
          GiveawayHistoryDatabase.INSTANCE = builder.build();
        }
      }
    }
    dao = GiveawayHistoryDatabase.INSTANCE.getGiveawayDao();
  }

  public static final class InsertPostIdTask extends AsyncTask<GiveawayRecord, Void, Void> {

    public final GiveawayHistoryDao dao;
    public final IdCallback callback;

    public InsertPostIdTask(GiveawayHistoryDao dao, IdCallback callback) {
      this.callback = callback;
      this.dao = dao;
    }

    @Override
    public final Void doInBackground(GiveawayRecord... posts) {
      // Only posts[0] is written, and any further arguments are ignored. The id comes from
      // insertPost.
      long id = dao.insertPost(posts[0]);
      if (callback != null) {
        callback.onIdReceived(id);
      }
      return null;
    }
  }
  public static final class InsertWinnerTask extends AsyncTask<Winner, Void, Void> {

    public GiveawayHistoryDao dao;

    public InsertWinnerTask(GiveawayHistoryDao dao) {
      this.dao = dao;
    }

    @Override
    public final Void doInBackground(Winner... winners) {
      // Only winners[0] is written; no callback is called.
      dao.insertWinner(winners[0]);
      return null;
    }
  }

  public static final class UpdatePostTask extends AsyncTask<GiveawayRecord, Void, Void> {

    public final GiveawayHistoryDao dao;
    public final SuccessCallback callback;

    public UpdatePostTask(GiveawayHistoryDao dao, SuccessCallback callback) {
      this.dao = dao;
      this.callback = callback;
    }

    @Override
    public final Void doInBackground(GiveawayRecord... posts) {
      // The callback runs only if updatePost returns without throwing.
      dao.updatePost(posts[0]);
      if (callback != null) callback.onSuccess();
      return null;
    }
  }

  public static final class DeletePostTask extends AsyncTask<Long, Void, Void> {

    public final GiveawayHistoryDao dao;
    public final SuccessCallback callback;

    public DeletePostTask(GiveawayHistoryDao dao, SuccessCallback callback) {
      this.dao = dao;
      this.callback = callback;
    }

    @Override
    public final Void doInBackground(Long... ids) {

      // The post and its winners are deleted in two separate transactions. If the second delete
      // throws, the post is already gone and the callback is not called.
      dao.deletePostById(ids[0]);
      dao.deleteWinnersByPostId(ids[0]);
      if (callback != null) callback.onSuccess();

      return null;
    }
  }
}
