package com.priverex.giveaway.db;

import android.content.Context;

import f1.l_2;
import f1.q;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds the schema for both giveaway tables and hands out one shared DAO.
 */
public final class GiveawayHistoryDatabase_Impl extends GiveawayHistoryDatabase {
    public volatile GiveawayDaoImpl giveawayDao;

    public GiveawayHistoryDatabase_Impl() {
    }

    @Override
    public final l_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These names must match the tables created in a() and checked in g(). The empty maps mean
        // no shadow tables and no views.
        return new l_2(this, _shadowTablesMap, _viewTables, "giveaway_post_table", "giveaway_winner_table");
    }

    @Override
    public final j1.b_2 e(f1.f treatment) {
        q _openCallback = new q(treatment, new q.a_2(1) {

            @Override // f1.q.a_2
            public final void a(j1.a_2 db) {
                k1.a_2 _db = (k1.a_2) db;
                // Columns here must stay in step with the expected maps in g(), or g() reports a
                // mismatch. isUnlocked and postDate are NOT NULL, so every insert needs them.
                _db.r("CREATE TABLE IF NOT EXISTS `giveaway_post_table` (`postId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postGiveawayTitle` TEXT, `postUrl` TEXT, `postDescription` TEXT, `postShortCode` TEXT, `postUsername` TEXT, `postImagePath` TEXT, `isUnlocked` INTEGER NOT NULL, `postDate` INTEGER NOT NULL, `formattedDate` TEXT)");
                _db.r("CREATE TABLE IF NOT EXISTS `giveaway_winner_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postId` INTEGER NOT NULL, `winnerUsername` TEXT, `winnerComment` TEXT, `winnerRank` INTEGER NOT NULL, `isAlternateWinner` INTEGER NOT NULL, `winnerProfilePicPath` TEXT)");
                // room_master_table is keyed by id 42, so INSERT OR REPLACE keeps a single row
                // with the identity hash.
                _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed after the callback below.
                _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bd8785d75a0b9c17e172065d9f8b8a2')");
            }

            @Override // f1.q.a_2
            public final void b(j1.a_2 db) {
                k1.a_2 _db = (k1.a_2) db;
                // Both tables are dropped, so their rows are lost, not carried over.
                _db.r("DROP TABLE IF EXISTS `giveaway_post_table`");
                _db.r("DROP TABLE IF EXISTS `giveaway_winner_table`");
                // Each registered entry is only checked for null here. A null entry throws
                // NullPointerException.
                if (GiveawayHistoryDatabase_Impl.this.f != null) {
                    int _size = GiveawayHistoryDatabase_Impl.this.f.size();
                    for (int i = 0; i < _size; i++) {
                        Objects.requireNonNull(GiveawayHistoryDatabase_Impl.this.f.get(i));
                    }
                }
            }

            @Override // f1.q.a_2
            public final void c() {
                if (GiveawayHistoryDatabase_Impl.this.f != null) {
                    int _size = GiveawayHistoryDatabase_Impl.this.f.size();
                    for (int i = 0; i < _size; i++) {
                        Objects.requireNonNull(GiveawayHistoryDatabase_Impl.this.f.get(i));
                    }
                }
            }

            @Override // f1.q.a_2
            public final void d(j1.a_2 db) {
                // The db is stored before l(db) runs and before the entries are told, so they see
                // it already set.
                GiveawayHistoryDatabase_Impl.this.a = db;
                GiveawayHistoryDatabase_Impl.this.l(db);
                if (GiveawayHistoryDatabase_Impl.this.f != null) {
                    int _size = GiveawayHistoryDatabase_Impl.this.f.size();
                    for (int i = 0; i < _size; i++) {
                        GiveawayHistoryDatabase_Impl.this.f.get(i).a(db);
                    }
                }
            }

            @Override // f1.q.a_2
            public final void e() {
            }

            @Override // f1.q.a_2
            public final void f(j1.a_2 _db) {
                h1.c_2.a(_db);
            }

            @Override // f1.q.a_2
            public final q.b_2 g(j1.a_2 _db) {
                // The capacities, 10 here and 7 below, equal the column counts of the two tables.
                HashMap<String, h1.d_2.a_2> _columnsGiveawayPostTable = new HashMap<>(10);
                _columnsGiveawayPostTable.put("postId", new h1.d_2.a_2("postId", "INTEGER", true, 1, null, 1));
                _columnsGiveawayPostTable.put("postGiveawayTitle", new h1.d_2.a_2("postGiveawayTitle", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postUrl", new h1.d_2.a_2("postUrl", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postDescription", new h1.d_2.a_2("postDescription", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postShortCode", new h1.d_2.a_2("postShortCode", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postUsername", new h1.d_2.a_2("postUsername", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("postImagePath", new h1.d_2.a_2("postImagePath", "TEXT", false, 0, null, 1));
                _columnsGiveawayPostTable.put("isUnlocked", new h1.d_2.a_2("isUnlocked", "INTEGER", true, 0, null, 1));
                _columnsGiveawayPostTable.put("postDate", new h1.d_2.a_2("postDate", "INTEGER", true, 0, null, 1));
                _columnsGiveawayPostTable.put("formattedDate", new h1.d_2.a_2("formattedDate", "TEXT", false, 0, null, 1));
                HashSet<h1.d_2.b_2> _foreignKeysGiveawayPostTable = new HashSet<>(0);
                HashSet<h1.d_2.d_3> _indicesGiveawayPostTable = new HashSet<>(0);
                h1.d_2 _infoGiveawayPostTable = new h1.d_2("giveaway_post_table", _columnsGiveawayPostTable, _foreignKeysGiveawayPostTable, _indicesGiveawayPostTable);
                h1.d_2 _existingGiveawayPostTable = h1.d_2.a(_db, "giveaway_post_table");
                // The check stops at the first mismatch, so the winner table is not checked then.
                // The message shows both the expected and the found schema.
                if (!_infoGiveawayPostTable.equals(_existingGiveawayPostTable)) {
                    return new q.b_2(false, "giveaway_post_table(com.priverex.giveaway.db.GiveawayHistoryPostModel).\n Expected:\n" + _infoGiveawayPostTable + "\n Found:\n" + _existingGiveawayPostTable);
                }
                HashMap<String, h1.d_2.a_2> _columnsGiveawayWinnerTable = new HashMap<>(7);
                _columnsGiveawayWinnerTable.put("id", new h1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsGiveawayWinnerTable.put("postId", new h1.d_2.a_2("postId", "INTEGER", true, 0, null, 1));
                _columnsGiveawayWinnerTable.put("winnerUsername", new h1.d_2.a_2("winnerUsername", "TEXT", false, 0, null, 1));
                _columnsGiveawayWinnerTable.put("winnerComment", new h1.d_2.a_2("winnerComment", "TEXT", false, 0, null, 1));
                _columnsGiveawayWinnerTable.put("winnerRank", new h1.d_2.a_2("winnerRank", "INTEGER", true, 0, null, 1));
                _columnsGiveawayWinnerTable.put("isAlternateWinner", new h1.d_2.a_2("isAlternateWinner", "INTEGER", true, 0, null, 1));
                _columnsGiveawayWinnerTable.put("winnerProfilePicPath", new h1.d_2.a_2("winnerProfilePicPath", "TEXT", false, 0, null, 1));
                HashSet<h1.d_2.b_2> _foreignKeysGiveawayWinnerTable = new HashSet<>(0);
                HashSet<h1.d_2.d_3> _indicesGiveawayWinnerTable = new HashSet<>(0);
                h1.d_2 _infoGiveawayWinnerTable = new h1.d_2("giveaway_winner_table", _columnsGiveawayWinnerTable, _foreignKeysGiveawayWinnerTable, _indicesGiveawayWinnerTable);
                h1.d_2 _existingGiveawayWinnerTable = h1.d_2.a(_db, "giveaway_winner_table");
                if (!_infoGiveawayWinnerTable.equals(_existingGiveawayWinnerTable)) {
                    return new q.b_2(false, "giveaway_winner_table(com.priverex.giveaway.db.GiveawayHistoryWinnerModel).\n Expected:\n" + _infoGiveawayWinnerTable + "\n Found:\n" + _existingGiveawayWinnerTable);
                }
                // This is reached only when both tables match.
                return new q.b_2(true, null);
            }
        }, "4bd8785d75a0b9c17e172065d9f8b8a2", "da0b55004980cfef2e1e1a82323474e8");
        Context _context = treatment.b;
        String str = treatment.c;
        // A null context throws IllegalArgumentException and builds no configuration.
        if (_context != null) {
            j1.b_2.b_3 _sqliteConfig = new j1.b_2.b_3(_context, str, _openCallback, false);
            return treatment.a.a(_sqliteConfig);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List f() {
        return Arrays.asList(new g1.b_2[0]);
    }

    /**
     * A new empty set is returned on each call.
     */
    @Override
    public final Set<Class<? extends g1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO is registered with an empty list, so no converters apply to it.
        _typeConvertersMap.put(GiveawayHistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // com.priverex.giveaway.db.GiveawayHistoryDatabase
    public final GiveawayHistoryDao getGiveawayDao() {
        GiveawayHistoryDao giveawayHistoryDao;
        // This fast path takes no lock. giveawayDao is volatile, so other threads see a fully
        // built instance.
        if (this.giveawayDao != null) {
            return this.giveawayDao;
        }
        // The field is checked again inside the lock so that concurrent callers create only one
        // GiveawayDaoImpl.
        synchronized (this) {
            if (this.giveawayDao == null) {
                this.giveawayDao = new GiveawayDaoImpl(this);
            }
            giveawayHistoryDao = this.giveawayDao;
        }
        return giveawayHistoryDao;
    }
}
