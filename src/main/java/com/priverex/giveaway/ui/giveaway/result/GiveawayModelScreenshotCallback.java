/*
 * Saves a winner once its screenshot attempt ends. A ready bitmap is written to a file under a
 * random alphanumeric name, and that path is stored in profilePicPath before the winner is
 * inserted. A failed capture inserts the winner without a path.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.graphics.Bitmap;

import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.db.Winner;

import app.main.AppUtils;

public final class GiveawayModelScreenshotCallback implements ResultGiveawayFragment.BitmapCallback {
    public final ResultGiveawayFragment fragment;
    public final Winner winner;
    public final GiveawayRepository repository;

    public GiveawayModelScreenshotCallback(ResultGiveawayFragment fragment, Winner winner, GiveawayRepository giveawayRepository) {
        this.fragment = fragment;
        this.winner = winner;
        this.repository = giveawayRepository;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        String randomAlphanumeric = AppUtils.randomAlphanumeric();
        // The stored path is the value saveBitmapToFile returns, then a slash, then the random
        // name.
        winner.profilePicPath = ResultGiveawayFragment.saveBitmapToFile(this.fragment, bitmap, randomAlphanumeric) + "/" + randomAlphanumeric;
        ResultGiveawayFragment.saveBitmapToFile(this.fragment, bitmap, randomAlphanumeric);
        new GiveawayRepository.InsertWinnerTask(repository.dao).execute(winner);
    }

    @Override
    public final void onBitmapFailed() {
        new GiveawayRepository.InsertWinnerTask(repository.dao).execute(winner);
    }
}
