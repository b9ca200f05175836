/*
 * Abstract Room database that hands out the giveaway DAO and holds one shared volatile instance
 * field.
 */
package com.priverex.giveaway.db;

import androidx.room.RoomDatabase;

abstract class GiveawayHistoryDatabase extends RoomDatabase {
    public static volatile GiveawayHistoryDatabase INSTANCE;
    public abstract GiveawayHistoryDao getGiveawayDao();
    public GiveawayHistoryDatabase() {
    }
}
