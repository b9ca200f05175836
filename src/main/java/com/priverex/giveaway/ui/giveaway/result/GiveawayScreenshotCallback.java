/*
 * Finishes saving a giveaway after its screenshot attempt. The record is inserted through
 * InsertPostIdTask, and the id that task reports is passed with the repository and result model to
 * ResultGiveawayFragment.onGiveawaySaved. The fragment, record, repository and model are captured
 * at construction and shared by both outcomes.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.graphics.Bitmap;

import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.db.IdCallback;
import com.priverex.giveaway.model.ResultGiveawayModel;

import app.main.AppUtils;

/**
 * Stores a giveaway after the screenshot attempt. Success and failure both insert the record; only
 * success sets postImagePath.
 */
public final class GiveawayScreenshotCallback implements ResultGiveawayFragment.BitmapCallback {
    public final ResultGiveawayFragment fragment;
    public final GiveawayRecord giveaway;
    public final GiveawayRepository repository;
    public final ResultGiveawayModel resultModel;

    public GiveawayScreenshotCallback(ResultGiveawayFragment fragment, GiveawayRecord giveawayRecord, GiveawayRepository giveawayRepository, ResultGiveawayModel resultGiveawayModel) {
        this.fragment = fragment;
        this.giveaway = giveawayRecord;
        this.repository = giveawayRepository;
        this.resultModel = resultGiveawayModel;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        String randomAlphanumeric = AppUtils.randomAlphanumeric();
        // postImagePath becomes saveBitmapToFile's return value, then a slash, then the random
        // name.
        giveaway.postImagePath = ResultGiveawayFragment.saveBitmapToFile(this.fragment, bitmap, randomAlphanumeric) + "/" + randomAlphanumeric;
        ResultGiveawayFragment.saveBitmapToFile(this.fragment, bitmap, randomAlphanumeric);
        // The id arrives later through this callback, so onGiveawaySaved runs only after the
        // insert task reports it.
        IdCallback idCallback = new IdCallback() {
            @Override
            public final void onIdReceived(long id) {
                ResultGiveawayFragment.onGiveawaySaved(fragment, repository, resultModel, id);
            }
        };
        new GiveawayRepository.InsertPostIdTask(repository.dao, idCallback).execute(giveaway);
    }

    @Override
    public final void onBitmapFailed() {
        // A failed capture takes the same save path, leaving postImagePath as it was.
        IdCallback idCallback = new IdCallback() {
            @Override
            public final void onIdReceived(long id) {
                ResultGiveawayFragment.onGiveawaySaved(fragment, repository, resultModel, id);
            }
        };
        new GiveawayRepository.InsertPostIdTask(repository.dao, idCallback).execute(giveaway);
    }
}
