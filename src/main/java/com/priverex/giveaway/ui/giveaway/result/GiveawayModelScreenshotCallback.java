package com.priverex.giveaway.ui.giveaway.result;

import android.graphics.Bitmap;

import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.db.Winner;

import app.main.AppUtils;

import java.util.Objects;

/**
 * Stores a winner after the picture attempt. Both outcomes insert it; only success sets
 * profilePicPath.
 */
public final class GiveawayModelScreenshotCallback implements ResultGiveawayFragment.BitmapCallback {
    public final ResultGiveawayFragment fragment;
    public final Winner giveaway;
    public final GiveawayRepository repository;

    public GiveawayModelScreenshotCallback(ResultGiveawayFragment fragment, Winner winner, GiveawayRepository giveawayRepository) {
        this.fragment = fragment;
        this.giveaway = winner;
        this.repository = giveawayRepository;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        String randomAlphanumeric = AppUtils.randomAlphanumeric();
        Winner winner = this.giveaway;
        StringBuilder sb = new StringBuilder();
        // profilePicPath is the returned folder plus "/" plus the random name, e.g. "dir/ab12cd".
        sb.append(ResultGiveawayFragment.saveBitmapToFile(this.fragment, bitmap, randomAlphanumeric));
        sb.append("/");
        sb.append(randomAlphanumeric);
        winner.profilePicPath = sb.toString();
        ResultGiveawayFragment.saveBitmapToFile(this.fragment, bitmap, randomAlphanumeric);
        GiveawayRepository giveawayRepository = this.repository;
        Winner winner2 = this.giveaway;
        Objects.requireNonNull(giveawayRepository);
        // The winner insert takes no callback, so nothing on screen waits for it.
        new GiveawayRepository.InsertWinnerTask(giveawayRepository.dao).execute(new Winner[]{winner2});
    }

    @Override
    public final void onBitmapFailed() {
        GiveawayRepository giveawayRepository = this.repository;
        Winner winner = this.giveaway;
        Objects.requireNonNull(giveawayRepository);
        new GiveawayRepository.InsertWinnerTask(giveawayRepository.dao).execute(new Winner[]{winner});
    }
}
