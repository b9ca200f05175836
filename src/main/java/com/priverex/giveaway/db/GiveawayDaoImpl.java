/*
 * Stores and reads giveaway posts and their winners in SQLite through Room. Writes reuse statement
 * holders kept in final fields: the insert and update adapters bind each entity field to a
 * numbered placeholder, and the two delete queries bind one post id, each inside a transaction.
 * Reads return RxJava Singles whose callable runs the query only on subscription.
 * getWinnersByPostId reads post rows and collects their ids in a LongSparseArray. It then has
 * __fetchRelationshipgiveawayWinnerTableAscomInstaGiveawayDbWinner fill each id's winner list in
 * place before pairing the lists with the posts.
 */
package com.priverex.giveaway.db;

import androidx.collection.LongSparseArray;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write method calls assertNotSuspendingTransaction() and beginTransaction() before its work and
 * setTransactionSuccessful() only after the work has succeeded. It calls endTransaction() in a finally,
 * so endTransaction() runs even when the work throws, and setTransactionSuccessful() is then skipped. New
 * write methods should keep this order.
 */
public final class GiveawayDaoImpl implements GiveawayHistoryDao {
  /**
   * Every statement and query in this class runs against this database; the constructor hands the
   * same instance to all five statement holders.
   */
  public final RoomDatabase __db;

  /**
   * Reusable post insert statement; insertPost acquires it and releases it around each use.
   */
  public final PostInsertAdapter __insertAdapterOfGiveawayRecord;

  public final WinnerInsertAdapter __insertAdapterOfWinner;

  public final PostUpdateAdapter __updateAdapterOfGiveawayRecord;

  public final DeletePostQuery __deletePostQuery;

  public final DeleteWinnersQuery __deleteWinnersQuery;

  /**
   * Each holder is built once here, and its SQL comes from its createQuery().
   */
  public GiveawayDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfGiveawayRecord = new PostInsertAdapter(__db);
    this.__insertAdapterOfWinner = new WinnerInsertAdapter(__db);
    this.__updateAdapterOfGiveawayRecord = new PostUpdateAdapter(__db);
    this.__deletePostQuery = new DeletePostQuery(__db);
    this.__deleteWinnersQuery = new DeleteWinnersQuery(__db);
  }

  /**
   * Returns the row id reported by executeInsert(). A record whose postId is 0 is bound through
   * nullif(?, 0), so NULL is written to postId. Because the SQL is INSERT OR REPLACE, a row that
   * conflicts on a key is replaced rather than causing an error.
   */
  @Override
  public long insertPost(final GiveawayRecord giveawayRecord) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = this.__insertAdapterOfGiveawayRecord.acquire();
      long _result;
      try {
        this.__insertAdapterOfGiveawayRecord.bind(_stmt, giveawayRecord);
        _result = _stmt.executeInsert();
      } finally {
        // The statement goes to release() in a finally, whether binding or executeInsert() throws.
        this.__insertAdapterOfGiveawayRecord.release(_stmt);
      }
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertWinner(final Winner winner) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The adapter's insert() acquires, binds, runs and releases its statement itself, so unlike
      // insertPost there is no acquire/release pair here.
      this.__insertAdapterOfWinner.insert(winner);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The row is matched by the entity's own postId, which is bound both as the first SET value and
   * as the WHERE key. So postId cannot be changed through this method. If no row matches, nothing
   * changes and no error is raised; the affected-row count is discarded.
   */
  @Override
  public void updatePost(final GiveawayRecord giveawayRecord) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final SupportSQLiteStatement _stmt = this.__updateAdapterOfGiveawayRecord.acquire();
      try {
        this.__updateAdapterOfGiveawayRecord.bind(_stmt, giveawayRecord);
        _stmt.executeUpdateDelete();
      } finally {
        this.__updateAdapterOfGiveawayRecord.release(_stmt);
      }
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deletePostById(final long postId) {
    this.__db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts, and release() follows endTransaction() in the
    // same finally. Only the post row is removed here; DeletePostTask calls deleteWinnersByPostId
    // right after this.
    final SupportSQLiteStatement _stmt = this.__deletePostQuery.acquire();
    _stmt.bindLong(1, postId);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__deletePostQuery.release(_stmt);
    }
  }

  @Override
  public void deleteWinnersByPostId(final long postId) {
    this.__db.assertNotSuspendingTransaction();
    // Removes every winner whose postId matches; if no row matches, the delete changes nothing.
    final SupportSQLiteStatement _stmt = this.__deleteWinnersQuery.acquire();
    _stmt.bindLong(1, postId);
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__deleteWinnersQuery.release(_stmt);
    }
  }

  /**
   * Rows come back newest first by postDate, and an empty table yields an empty list. The query
   * object is acquired when this method is called, but the SELECT runs on the subscribing thread
   * each time the Single is subscribed.
   */
  @Override
  public Single<List<GiveawayRecord>> getAllPosts() {
    final String _sql = "SELECT * FROM giveaway_post_table Order By postDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<GiveawayRecord>>() {
      @Override
      public List<GiveawayRecord> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws if any of these ten names is missing, so the whole read
          // fails rather than returning partial records.
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPostGiveawayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "postGiveawayTitle");
          final int _cursorIndexOfPostUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postUrl");
          final int _cursorIndexOfPostDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "postDescription");
          final int _cursorIndexOfPostShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postShortCode");
          final int _cursorIndexOfPostUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "postUsername");
          final int _cursorIndexOfPostImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "postImagePath");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
          final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postDate");
          final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
          // The row count sizes the list up front; the loop then adds exactly one record per row.
          final List<GiveawayRecord> _result = new ArrayList<GiveawayRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GiveawayRecord _item = new GiveawayRecord();
            _item.postId = _cursor.getLong(_cursorIndexOfPostId);
            if (_cursor.isNull(_cursorIndexOfPostGiveawayTitle)) {
              _item.postGiveawayTitle = null;
            } else {
              _item.postGiveawayTitle = _cursor.getString(_cursorIndexOfPostGiveawayTitle);
            }
            if (_cursor.isNull(_cursorIndexOfPostUrl)) {
              _item.postUrl = null;
            } else {
              _item.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
            }
            if (_cursor.isNull(_cursorIndexOfPostDescription)) {
              _item.postDescription = null;
            } else {
              _item.postDescription = _cursor.getString(_cursorIndexOfPostDescription);
            }
            if (_cursor.isNull(_cursorIndexOfPostShortCode)) {
              _item.postShortCode = null;
            } else {
              _item.postShortCode = _cursor.getString(_cursorIndexOfPostShortCode);
            }
            if (_cursor.isNull(_cursorIndexOfPostUsername)) {
              _item.postUsername = null;
            } else {
              _item.postUsername = _cursor.getString(_cursorIndexOfPostUsername);
            }
            if (_cursor.isNull(_cursorIndexOfPostImagePath)) {
              _item.postImagePath = null;
            } else {
              _item.postImagePath = _cursor.getString(_cursorIndexOfPostImagePath);
            }
            // Booleans are stored as integers, so any nonzero value reads as true. This matches
            // the 1/0 that the adapters bind.
            _item.isUnlocked = _cursor.getInt(_cursorIndexOfIsUnlocked) != 0;
            _item.postDate = _cursor.getLong(_cursorIndexOfPostDate);
            if (_cursor.isNull(_cursorIndexOfFormattedDate)) {
              _item.formattedDate = null;
            } else {
              _item.formattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is finalized, not after call(). This keeps
      // the acquired statement usable, so the same Single can be subscribed more than once.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PostWithWinners>> getWinnersByPostId(final long postId) {
    final String _sql = "SELECT * FROM giveaway_post_table WHERE postId = ?";
    // One placeholder, bound to postId immediately, so the value is fixed before any subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, postId);
    return Single.fromCallable(new Callable<List<PostWithWinners>>() {
      @Override
      public List<PostWithWinners> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPostGiveawayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "postGiveawayTitle");
          final int _cursorIndexOfPostUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postUrl");
          final int _cursorIndexOfPostDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "postDescription");
          final int _cursorIndexOfPostShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postShortCode");
          final int _cursorIndexOfPostUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "postUsername");
          final int _cursorIndexOfPostImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "postImagePath");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
          final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "postDate");
          final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
          // Maps each post id to its winner list. The first pass creates one empty list per
          // distinct non-null postId, so the fetch knows exactly which ids to load. A repeated id
          // reuses its existing list.
          final LongSparseArray<ArrayList<Winner>> _collectionWinner = new LongSparseArray<ArrayList<Winner>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfPostId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfPostId);
              ArrayList<Winner> _tmpWinnersCollection = _collectionWinner.get(_tmpKey, null);
              if (_tmpWinnersCollection == null) {
                _tmpWinnersCollection = new ArrayList<Winner>();
                _collectionWinner.put(_tmpKey, _tmpWinnersCollection);
              }
            }
          }
          // Rewinds to before the first row so the second pass visits every row again.
          _cursor.moveToPosition(-1);
          // The winner lists are filled in place. The same ArrayList objects are read back from
          // this map below.
          __fetchRelationshipgiveawayWinnerTableAscomInstaGiveawayDbWinner(_collectionWinner);
          final List<PostWithWinners> _result = new ArrayList<PostWithWinners>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostWithWinners _item;
            final GiveawayRecord _tmpPost;
            // A record is built unless all ten columns are NULL. In that case post stays null, but
            // the item is still added with an empty winner list.
            if (!(_cursor.isNull(_cursorIndexOfPostId) && _cursor.isNull(_cursorIndexOfPostGiveawayTitle) && _cursor.isNull(_cursorIndexOfPostUrl) && _cursor.isNull(_cursorIndexOfPostDescription) && _cursor.isNull(_cursorIndexOfPostShortCode) && _cursor.isNull(_cursorIndexOfPostUsername) && _cursor.isNull(_cursorIndexOfPostImagePath) && _cursor.isNull(_cursorIndexOfIsUnlocked) && _cursor.isNull(_cursorIndexOfPostDate) && _cursor.isNull(_cursorIndexOfFormattedDate))) {
              _tmpPost = new GiveawayRecord();
              _tmpPost.postId = _cursor.getLong(_cursorIndexOfPostId);
              if (_cursor.isNull(_cursorIndexOfPostGiveawayTitle)) {
                _tmpPost.postGiveawayTitle = null;
              } else {
                _tmpPost.postGiveawayTitle = _cursor.getString(_cursorIndexOfPostGiveawayTitle);
              }
              if (_cursor.isNull(_cursorIndexOfPostUrl)) {
                _tmpPost.postUrl = null;
              } else {
                _tmpPost.postUrl = _cursor.getString(_cursorIndexOfPostUrl);
              }
              if (_cursor.isNull(_cursorIndexOfPostDescription)) {
                _tmpPost.postDescription = null;
              } else {
                _tmpPost.postDescription = _cursor.getString(_cursorIndexOfPostDescription);
              }
              if (_cursor.isNull(_cursorIndexOfPostShortCode)) {
                _tmpPost.postShortCode = null;
              } else {
                _tmpPost.postShortCode = _cursor.getString(_cursorIndexOfPostShortCode);
              }
              if (_cursor.isNull(_cursorIndexOfPostUsername)) {
                _tmpPost.postUsername = null;
              } else {
                _tmpPost.postUsername = _cursor.getString(_cursorIndexOfPostUsername);
              }
              if (_cursor.isNull(_cursorIndexOfPostImagePath)) {
                _tmpPost.postImagePath = null;
              } else {
                _tmpPost.postImagePath = _cursor.getString(_cursorIndexOfPostImagePath);
              }
              _tmpPost.isUnlocked = _cursor.getInt(_cursorIndexOfIsUnlocked) != 0;
              _tmpPost.postDate = _cursor.getLong(_cursorIndexOfPostDate);
              if (_cursor.isNull(_cursorIndexOfFormattedDate)) {
                _tmpPost.formattedDate = null;
              } else {
                _tmpPost.formattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
              }
            } else {
              _tmpPost = null;
            }
            ArrayList<Winner> _tmpWinnersCollection = null;
            if (!_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpWinnersCollection = _collectionWinner.get(_cursor.getLong(_cursorIndexOfPostId), null);
            }
            // winners is never null: an id with no fetched winners, or a NULL postId, gets a fresh
            // empty list.
            if (_tmpWinnersCollection == null) {
              _tmpWinnersCollection = new ArrayList<Winner>();
            }
            _item = new PostWithWinners();
            _item.post = _tmpPost;
            _item.winners = _tmpWinnersCollection;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Loads the winners of every post id in the map into that post's list
  public void __fetchRelationshipgiveawayWinnerTableAscomInstaGiveawayDbWinner(
      final LongSparseArray<ArrayList<Winner>> _map) {
    // An empty map means no post rows were read, so no winner query is issued.
    if (_map.size() == 0) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999)  {
      // Maps with more than 999 keys are split into chunks of at most 999, and each chunk is
      // handled by a recursive call, so no single IN query binds more than 999 parameters. For
      // example, 2500 keys give chunks of 999 and 999 inside the loop, then the remaining 502 in
      // the call after the loop.
      LongSparseArray<ArrayList<Winner>> _tmpInnerMap = new LongSparseArray<ArrayList<Winner>>(999);
      int _tmpIndex = 0;
      final int _mapIndexMax = _map.size();
      int _limit = 999;
      int _tmpKeyIndex = 0;
      while(_tmpIndex < _mapIndexMax) {
        // A chunk holds the same list objects as the caller's map, so winners added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpIndex++;
        _tmpKeyIndex++;
        if (_tmpKeyIndex == _limit) {
          __fetchRelationshipgiveawayWinnerTableAscomInstaGiveawayDbWinner(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Winner>>(999);
          _tmpKeyIndex = 0;
        }
      }
      // Flushes the last partial chunk; when the key count is an exact multiple of 999, the
      // counter is already 0 and this call is skipped.
      if(_tmpKeyIndex > 0) {
        __fetchRelationshipgiveawayWinnerTableAscomInstaGiveawayDbWinner(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`postId`,`winnerUsername`,`winnerComment`,`winnerRank`,`isAlternateWinner`,`winnerProfilePicPath` FROM `giveaway_winner_table` WHERE `postId` IN (");
    final int _inputSize = _map.size();
    // One placeholder is added per key, so 3 keys produce "IN (?,?,?)". The acquire count below
    // must equal this number.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // Bind positions start at 1, and key i of the map goes to position i + 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // _itemKeyIndex (index of column in join)
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
      // If the result has no postId column, no winners are loaded and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT built above. Reordering that
      // column list requires changing these numbers too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPostId = 1;
      final int _cursorIndexOfWinnerUsername = 2;
      final int _cursorIndexOfWinnerComment = 3;
      final int _cursorIndexOfWinnerRank = 4;
      final int _cursorIndexOfIsAlternateWinner = 5;
      final int _cursorIndexOfProfilePicPath = 6;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          // The row's postId selects the list to append to. A row whose id has no list in this map
          // is skipped.
          final ArrayList<Winner> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex), null);
          if (_tmpRelation != null) {
            final Winner _item = new Winner();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.postId = _cursor.getLong(_cursorIndexOfPostId);
            if (_cursor.isNull(_cursorIndexOfWinnerUsername)) {
              _item.winnerUsername = null;
            } else {
              _item.winnerUsername = _cursor.getString(_cursorIndexOfWinnerUsername);
            }
            if (_cursor.isNull(_cursorIndexOfWinnerComment)) {
              _item.winnerComment = null;
            } else {
              _item.winnerComment = _cursor.getString(_cursorIndexOfWinnerComment);
            }
            // The rank is read as a plain int. A nonzero flag means an alternate winner, matching
            // the 1/0 bound by WinnerInsertAdapter.
            _item.winnerRank = _cursor.getInt(_cursorIndexOfWinnerRank);
            _item.isAlternateWinner = _cursor.getInt(_cursorIndexOfIsAlternateWinner) != 0;
            if (_cursor.isNull(_cursorIndexOfProfilePicPath)) {
              _item.profilePicPath = null;
            } else {
              _item.profilePicPath = _cursor.getString(_cursorIndexOfProfilePicPath);
            }
            _tmpRelation.add(_item);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Binds a GiveawayRecord into a ten-column INSERT OR REPLACE. Each bind position must match the
   * order of the column list in createQuery().
   */
  public static final class PostInsertAdapter extends EntityInsertionAdapter<GiveawayRecord> {
    public PostInsertAdapter(RoomDatabase db) {
      super(db);
    }

    @Override
    public String createQuery() {
      // nullif(?, 0) turns a postId of 0 into NULL, so a new record with the default id is
      // inserted without an explicit key.
      return "INSERT OR REPLACE INTO `giveaway_post_table` (`postId`,`postGiveawayTitle`,`postUrl`,`postDescription`,`postShortCode`,`postUsername`,`postImagePath`,`isUnlocked`,`postDate`,`formattedDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final GiveawayRecord entity) {
      // String fields that are null are bound with bindNull; a non-null string is bound as text at
      // the same position.
      statement.bindLong(1, entity.postId);
      if (entity.postGiveawayTitle == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.postGiveawayTitle);
      }
      if (entity.postUrl == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.postUrl);
      }
      if (entity.postDescription == null) {
        statement.bindNull(4);
      } else {
        statement.bindString(4, entity.postDescription);
      }
      if (entity.postShortCode == null) {
        statement.bindNull(5);
      } else {
        statement.bindString(5, entity.postShortCode);
      }
      if (entity.postUsername == null) {
        statement.bindNull(6);
      } else {
        statement.bindString(6, entity.postUsername);
      }
      if (entity.postImagePath == null) {
        statement.bindNull(7);
      } else {
        statement.bindString(7, entity.postImagePath);
      }
      // Stored as 1 or 0; the readers treat any nonzero value as true.
      statement.bindLong(8, entity.isUnlocked ? 1L : 0L);
      statement.bindLong(9, entity.postDate);
      if (entity.formattedDate == null) {
        statement.bindNull(10);
      } else {
        statement.bindString(10, entity.formattedDate);
      }
    }
  }

  /**
   * Same pattern as the post adapter, for seven winner columns. Here id goes through nullif(?, 0)
   * and postId is bound as given.
   */
  public static final class WinnerInsertAdapter extends EntityInsertionAdapter<Winner> {
    public WinnerInsertAdapter(RoomDatabase db) {
      super(db);
    }

    @Override
    public String createQuery() {
      return "INSERT OR REPLACE INTO `giveaway_winner_table` (`id`,`postId`,`winnerUsername`,`winnerComment`,`winnerRank`,`isAlternateWinner`,`winnerProfilePicPath`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Winner entity) {
      statement.bindLong(1, entity.id);
      statement.bindLong(2, entity.postId);
      if (entity.winnerUsername == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.winnerUsername);
      }
      if (entity.winnerComment == null) {
        statement.bindNull(4);
      } else {
        statement.bindString(4, entity.winnerComment);
      }
      statement.bindLong(5, entity.winnerRank);
      statement.bindLong(6, entity.isAlternateWinner ? 1L : 0L);
      if (entity.profilePicPath == null) {
        statement.bindNull(7);
      } else {
        statement.bindString(7, entity.profilePicPath);
      }
    }
  }

  /**
   * Builds an eleven-placeholder UPDATE: ten SET values followed by the postId for the WHERE
   * clause. With OR ABORT, a constraint conflict aborts this statement.
   */
  public static final class PostUpdateAdapter extends EntityDeletionOrUpdateAdapter<GiveawayRecord> {
    public PostUpdateAdapter(RoomDatabase db) {
      super(db);
    }

    @Override
    public String createQuery() {
      return "UPDATE OR ABORT `giveaway_post_table` SET `postId` = ?,`postGiveawayTitle` = ?,`postUrl` = ?,`postDescription` = ?,`postShortCode` = ?,`postUsername` = ?,`postImagePath` = ?,`isUnlocked` = ?,`postDate` = ?,`formattedDate` = ? WHERE `postId` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final GiveawayRecord entity) {
      statement.bindLong(1, entity.postId);
      if (entity.postGiveawayTitle == null) {
        statement.bindNull(2);
      } else {
        statement.bindString(2, entity.postGiveawayTitle);
      }
      if (entity.postUrl == null) {
        statement.bindNull(3);
      } else {
        statement.bindString(3, entity.postUrl);
      }
      if (entity.postDescription == null) {
        statement.bindNull(4);
      } else {
        statement.bindString(4, entity.postDescription);
      }
      if (entity.postShortCode == null) {
        statement.bindNull(5);
      } else {
        statement.bindString(5, entity.postShortCode);
      }
      if (entity.postUsername == null) {
        statement.bindNull(6);
      } else {
        statement.bindString(6, entity.postUsername);
      }
      if (entity.postImagePath == null) {
        statement.bindNull(7);
      } else {
        statement.bindString(7, entity.postImagePath);
      }
      statement.bindLong(8, entity.isUnlocked ? 1L : 0L);
      statement.bindLong(9, entity.postDate);
      if (entity.formattedDate == null) {
        statement.bindNull(10);
      } else {
        statement.bindString(10, entity.formattedDate);
      }
      // The eleventh position is the WHERE key. It is the same postId bound at position 1, so the
      // key is rewritten to itself.
      statement.bindLong(11, entity.postId);
    }
  }

  /**
   * One-parameter delete of a post row; deletePostById binds the id at position 1.
   */
  public static final class DeletePostQuery extends SharedSQLiteStatement {
    public DeletePostQuery(RoomDatabase db) {
      super(db);
    }

    @Override
    public String createQuery() {
      return "DELETE FROM giveaway_post_table WHERE postId = ?";
    }
  }

  /**
   * One-parameter delete of all winners for a post id; deleteWinnersByPostId binds the id at
   * position 1.
   */
  public static final class DeleteWinnersQuery extends SharedSQLiteStatement {
    public DeleteWinnersQuery(RoomDatabase db) {
      super(db);
    }

    @Override
    public String createQuery() {
      return "DELETE FROM giveaway_winner_table WHERE postId = ?";
    }
  }
}
