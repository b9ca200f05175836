package com.priverex.giveaway.ui.giveaway.result;

import android.graphics.Bitmap;

import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.db.IdCallback;
import com.priverex.giveaway.model.ResultGiveawayModel;

import app.main.AppUtils;

import java.util.Objects;

/**
 * Stores a giveaway after the screenshot attempt. Success and failure both insert the record; only
 * success sets screenshotPath.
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
        // The random name is generated once so the stored path and the saved file use the same
        // name.
        String randomAlphanumeric = AppUtils.randomAlphanumeric();
        GiveawayRecord giveawayRecord = this.giveaway;
        StringBuilder sb = new StringBuilder();
        // Path is the returned folder, a slash, then the random name, e.g. "dir" and "ab12cd" give
        // "dir/ab12cd".
        sb.append(ResultGiveawayFragment.saveBitmapToFile(this.fragment, bitmap, randomAlphanumeric));
        sb.append("/");
        sb.append(randomAlphanumeric);
        giveawayRecord.postImagePath = sb.toString();
        ResultGiveawayFragment.saveBitmapToFile(this.fragment, bitmap, randomAlphanumeric);
        GiveawayRepository giveawayRepository = this.repository;
        GiveawayRecord giveawayRecord2 = this.giveaway;
        IdCallback idCallback = new IdCallback() {
            @Override
            public final void onIdReceived(long id) {
                GiveawayScreenshotCallback callback = GiveawayScreenshotCallback.this;
                // The id from the insert is handed on together with the fragment, repository and
                // result model.
                ResultGiveawayFragment.onGiveawaySaved(callback.fragment, callback.repository, callback.resultModel, id);
            }
        };
        // A null repository throws here, before the insert task starts.
        Objects.requireNonNull(giveawayRepository);
        new GiveawayRepository.InsertPostIdTask(giveawayRepository.dao, idCallback).execute(new GiveawayRecord[]{giveawayRecord2});
    }

    @Override
    public final void onBitmapFailed() {
        GiveawayRepository giveawayRepository = this.repository;
        GiveawayRecord giveawayRecord = this.giveaway;
        IdCallback idCallback = new IdCallback() {
            @Override
            public final void onIdReceived(long id) {
                GiveawayScreenshotCallback callback = GiveawayScreenshotCallback.this;
                ResultGiveawayFragment.onGiveawaySaved(callback.fragment, callback.repository, callback.resultModel, id);
            }
        };
        Objects.requireNonNull(giveawayRepository);
        new GiveawayRepository.InsertPostIdTask(giveawayRepository.dao, idCallback).execute(new GiveawayRecord[]{giveawayRecord});
    }
}
