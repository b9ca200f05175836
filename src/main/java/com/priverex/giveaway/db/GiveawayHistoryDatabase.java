package com.priverex.giveaway.db;

import f1.p_2;

/**
 * INSTANCE is volatile so a value written by one thread is seen by others.
 */
abstract class GiveawayHistoryDatabase extends p_2 {
    public static volatile GiveawayHistoryDatabase INSTANCE;
    public abstract GiveawayHistoryDao getGiveawayDao();
    public GiveawayHistoryDatabase() {
    }
}
