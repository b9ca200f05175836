/*
 * Concrete Room database for the giveaway history: it creates, checks and clears two tables,
 * giveaway_post_table and giveaway_winner_table, and lazily builds the single DAO.
 * createOpenHelper wraps a version-1 delegate in a RoomOpenHelper, which calls back into
 * createAllTables when the file is new, onValidateSchema to compare the live tables with the
 * expected layout, and onOpen to store the database and start invalidation tracking. The table
 * names used in createAllTables, onValidateSchema, createInvalidationTracker and clearAllTables
 * must agree. The identity hash written into room_master_table must equal the one given to
 * RoomOpenHelper. No auto-migrations or type converters are declared.
 */
package com.priverex.giveaway.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Every table, hash and accessor below describes the same two tables at schema version 1.
 */
public final class GiveawayHistoryDatabase_Impl extends GiveawayHistoryDatabase {
    /**
     * Cached DAO, built at most once by getGiveawayDao(); volatile so a thread reading it without
     * the lock sees a fully constructed object.
     */
    public volatile GiveawayDaoImpl giveawayDao;

    public GiveawayHistoryDatabase_Impl() {
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These names must match the tables created in createAllTables() and checked in onValidateSchema(). The empty maps mean
        // no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "giveaway_post_table", "giveaway_winner_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version RoomOpenHelper compares with the version on disk to
        // choose between create, migrate and plain open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Columns here must stay in step with the expected maps in onValidateSchema(), or it reports a
                // mismatch. isUnlocked and postDate are NOT NULL, so every insert needs them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `giveaway_post_table` (`postId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postGiveawayTitle` TEXT, `postUrl` TEXT, `postDescription` TEXT, `postShortCode` TEXT, `postUsername` TEXT, `postImagePath` TEXT, `isUnlocked` INTEGER NOT NULL, `postDate` INTEGER NOT NULL, `formattedDate` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `giveaway_winner_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` INTEGER NOT NULL, `winnerUsername` TEXT, `winnerComment` TEXT, `winnerRank` INTEGER NOT NULL, `isAlternateWinner` INTEGER NOT NULL, `winnerProfilePicPath` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash; later opens read it back and compare it
                // with the identity hash passed to RoomOpenHelper below, so the two literals must
                // stay equal.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bd8785d75a0b9c17e172065d9f8b8a2')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two data tables are dropped; room_master_table stays and its row is
                // replaced when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `giveaway_post_table`");
                _db.execSQL("DROP TABLE IF EXISTS `giveaway_winner_table`");
                // The registered callbacks are walked only to null-check each entry; none of their
                // methods runs when tables are dropped.
                if (GiveawayHistoryDatabase_Impl.this.mCallbacks != null) {
                    int _size = GiveawayHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < _size; i++) {
                        Objects.requireNonNull(GiveawayHistoryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                // Runs after the tables are first created; as in dropAllTables, callbacks are only
                // null-checked, not invoked.
                if (GiveawayHistoryDatabase_Impl.this.mCallbacks != null) {
                    int _size = GiveawayHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < _size; i++) {
                        Objects.requireNonNull(GiveawayHistoryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // The db is stored before internalInitInvalidationTracker(db) runs and before the entries are told, so they see
                // it already set.
                GiveawayHistoryDatabase_Impl.this.mDatabase = db;
                GiveawayHistoryDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Registered callbacks hear about the open in list order, after the invalidation
                // tracker is ready.
                if (GiveawayHistoryDatabase_Impl.this.mCallbacks != null) {
                    int _size = GiveawayHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < _size; i++) {
                        GiveawayHistoryDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any Room FTS content-sync triggers before migration steps run, so they
                // can be rebuilt afterwards.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsGiveawayPostTable = new HashMap<>(10);
                // Arguments are name, type, notNull, primary-key position, default value and a
                // created-from flag: postId is NOT NULL at key position 1, while isUnlocked is NOT
                // NULL at position 0, meaning not part of the key.
                _columnsGiveawayPostTable.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1, null, 1));
                _columnsGiveawayPostTable.put("postGiveawayTitle", new TableInfo.Column("postGiveawayTitle", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postUrl", new TableInfo.Column("postUrl", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postDescription", new TableInfo.Column("postDescription", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postShortCode", new TableInfo.Column("postShortCode", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postUsername", new TableInfo.Column("postUsername", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postImagePath", new TableInfo.Column("postImagePath", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("isUnlocked", new TableInfo.Column("isUnlocked", "INTEGER", true, 0, null, 1));
                _columnsGiveawayPostTable.put("postDate", new TableInfo.Column("postDate", "INTEGER", true, 0, null, 1));
                _columnsGiveawayPostTable.put("formattedDate", new TableInfo.Column("formattedDate", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected, so adding either to the real table
                // without adding it here would fail validation.
                HashSet<TableInfo.ForeignKey> _foreignKeysGiveawayPostTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGiveawayPostTable = new HashSet<>(0);
                TableInfo _infoGiveawayPostTable = new TableInfo("giveaway_post_table", _columnsGiveawayPostTable, _foreignKeysGiveawayPostTable, _indicesGiveawayPostTable);
                TableInfo _existingGiveawayPostTable = TableInfo.read(_db, "giveaway_post_table");
                if (!_infoGiveawayPostTable.equals(_existingGiveawayPostTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "giveaway_post_table(com.priverex.giveaway.db.GiveawayHistoryPostModel).\n Expected:\n" + _infoGiveawayPostTable + "\n Found:\n" + _existingGiveawayPostTable);
                }
                HashMap<String, TableInfo.Column> _columnsGiveawayWinnerTable = new HashMap<>(7);
                _columnsGiveawayWinnerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // A winner refers to its post only through this plain NOT NULL postId column; no
                // foreign key ties the two tables.
                _columnsGiveawayWinnerTable.put("postId", new TableInfo.Column("postId", "INTEGER", true, 0, null, 1));
                _columnsGiveawayWinnerTable.put("winnerUsername", new TableInfo.Column("winnerUsername", "TEXT", false, 0, null, 1));
                _columnsGiveawayWinnerTable.put("winnerComment", new TableInfo.Column("winnerComment", "TEXT", false, 0, null, 1));
                _columnsGiveawayWinnerTable.put("winnerRank", new TableInfo.Column("winnerRank", "INTEGER", true, 0, null, 1));
                _columnsGiveawayWinnerTable.put("isAlternateWinner", new TableInfo.Column("isAlternateWinner", "INTEGER", true, 0, null, 1));
                _columnsGiveawayWinnerTable.put("winnerProfilePicPath", new TableInfo.Column("winnerProfilePicPath", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysGiveawayWinnerTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGiveawayWinnerTable = new HashSet<>(0);
                TableInfo _infoGiveawayWinnerTable = new TableInfo("giveaway_winner_table", _columnsGiveawayWinnerTable, _foreignKeysGiveawayWinnerTable, _indicesGiveawayWinnerTable);
                TableInfo _existingGiveawayWinnerTable = TableInfo.read(_db, "giveaway_winner_table");
                if (!_infoGiveawayWinnerTable.equals(_existingGiveawayWinnerTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "giveaway_winner_table(com.priverex.giveaway.db.GiveawayHistoryWinnerModel).\n Expected:\n" + _infoGiveawayWinnerTable + "\n Found:\n" + _existingGiveawayWinnerTable);
                }
                // Both tables matched, so the schema is accepted and no message is needed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4bd8785d75a0b9c17e172065d9f8b8a2", "da0b55004980cfef2e1e1a82323474e8");
        Context _context = configuration.context;
        // A null context cannot build a helper, so it fails at once with IllegalArgumentException.
        if (_context != null) {
            // The two false flags keep the file in the normal database directory and forbid
            // deleting it to recover from corruption.
            SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
            return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `giveaway_post_table`");
            _db.execSQL("DELETE FROM `giveaway_winner_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction ends, a full WAL checkpoint writes the deletes into the main
            // file, and VACUUM, which SQLite refuses inside a transaction, runs only when no outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(GiveawayHistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.priverex.giveaway.db.GiveawayHistoryDatabase
    public final GiveawayHistoryDao getGiveawayDao() {
        GiveawayHistoryDao giveawayHistoryDao;
        if (this.giveawayDao != null) {
            return this.giveawayDao;
        }
        synchronized (this) {
            if (this.giveawayDao == null) {
                this.giveawayDao = new GiveawayDaoImpl(this);
            }
            // Read inside the lock so the returned value is the one this thread or an earlier one
            // stored.
            giveawayHistoryDao = this.giveawayDao;
        }
        return giveawayHistoryDao;
    }
}
