/*
 * Shows ResultGiveawayFragment inside a GiveawayActivity started by DrawTest.launch, fed a
 * ResultGiveawayModel of two ranked winners and one reserve. The tests check what the screen does
 * with it: the history rows saved through GiveawayRepository, links from the header and a winner
 * row, the screenshot and share intents, and the confirm dialog before finishing. showResult
 * resets the history database reference and sets the API address before the activity starts, so
 * each test begins with empty history.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.db.PostWithWinners;
import com.priverex.giveaway.db.Winner;
import com.priverex.giveaway.model.GiveawayRuleModel;
import com.priverex.giveaway.model.ResultGiveawayModel;
import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.ui.giveaway.GiveawayActivity;
import com.priverex.giveaway.ui.giveaway.result.ResultGiveawayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import instagram.InstagramServer;

/**
 * The result screen of a pro giveaway with two winners and one reserve.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    private GiveawayActivity activity;
    private ResultGiveawayFragment fragment;

    /**
     * Builds a comment node from JSON carrying the owner's username and picture URL, then sets its
     * rank. The values go into the JSON unescaped, so they must not contain quotes.
     */
    private static NodeModel node(String username, String text, int rank) {
        NodeModel node = new Gson().fromJson("{\"text\":\"" + text + "\",\"owner\":{\"username\":\"" + username + "\",\"profile_pic_url\":\"http://127.0.0.1:9/" + username + ".png\"}}", NodeModel.class);
        node.setRank(rank);
        return node;
    }

    @Before
    public void showResult() throws Exception {
        // A fresh history database for each test; no server answers the pictures or comments.
        Field database = Class.forName("com.priverex.giveaway.db.GiveawayHistoryDatabase").getField("INSTANCE");
        // Setting the static INSTANCE to null drops the database object that earlier tests left
        // there.
        database.setAccessible(true);
        database.set(null, null);
        // Set before the launch below, so the screens use this address for the API.
        System.setProperty(InstagramServer.API_URL_PROPERTY, "http://127.0.0.1:9/");

        // The same rule object goes to launch and into the result model.
        GiveawayRuleModel rule = DrawTest.rule(true, 2, 1, true, "#win");
        PostResponseModel post = new Gson().fromJson("{\"authorName\":\"gift.corner\",\"title\":\"Win headphones\",\"shortCode\":\"CxDraw30abc\","
                + "\"postUrl\":\"https://www.instagram.com/p/CxDraw30abc/\",\"thumbnailUrl\":\"http://127.0.0.1:9/CxDraw30abc.png\"}", PostResponseModel.class);
        activity = DrawTest.launch("CxDraw30abc", rule, post);

        fragment = new ResultGiveawayFragment();
        Bundle args = new Bundle();
        // The winners carry ranks 0 and 1, and the reserve has its own rank 0.
        args.putSerializable("KEY_RESULT", new ResultGiveawayModel(new ArrayList<>(Arrays.asList(node("ayse.k", "#win 1", 0), node("can.photo", "#win 2", 1))),
                new ArrayList<>(Arrays.asList(node("seda_yoga", "#win 3", 0))), rule, true, null));
        args.putSerializable("KEY_POST_MODEL", post);
        fragment.setArguments(args);
        activity.navigateTo(fragment, false);
        // Waits until the fragment is resumed, so rcyResult and its rows exist.
        Waits.until(fragment::isResumed);
    }

    @Test
    public void theGiveawayAndItsWinnersAreSavedWithRanks() {
        GiveawayRepository repository = new GiveawayRepository(activity.getApplication());
        // Saving is asynchronous. The lambda returns null until exactly one post with three
        // winners is stored; the queries run on the io scheduler and block only this test thread.
        List<PostWithWinners> saved = Waits.until(() -> {
            List<GiveawayRecord> posts = repository.dao.getAllPosts().subscribeOn(Schedulers.io()).blockingGet();
            if (posts.size() != 1) {
                return null;
            }
            List<PostWithWinners> rows = repository.dao.getWinnersByPostId(posts.get(0).postId).subscribeOn(Schedulers.io()).blockingGet();
            return rows.size() == 1 && rows.get(0).winners.size() == 3 ? rows : null;
        });
        GiveawayRecord record = saved.get(0).post;
        assertEquals("Headphones", record.postGiveawayTitle);
        assertEquals("CxDraw30abc", record.postShortCode);
        assertEquals("gift.corner", record.postUsername);
        StringBuilder rows = new StringBuilder();
        for (Winner winner : saved.get(0).winners) {
            rows.append(winner.winnerUsername).append(' ').append(winner.winnerRank).append(' ').append(winner.isAlternateWinner).append(';');
        }
        String all = rows.toString();
        // contains is used so the stored order does not matter. The reserve is told apart by
        // isAlternateWinner, not by rank, and the message argument prints the rows on failure.
        assertTrue(all, all.contains("ayse.k 0 false;") && all.contains("can.photo 1 false;") && all.contains("seda_yoga 0 true;"));
    }

    @Test
    public void theHeaderOpensThePostAndAWinnerTheirProfile() {
        // Adapter position 0 is the header, which links to the post's URL.
        RulesTest.click(fragment.rcyResult.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cell_giveaway_winner_header_ll));
        assertEquals("https://www.instagram.com/p/CxDraw30abc/", shadowOf(activity).getNextStartedActivity().getDataString());
        // header, winners title, then the first winner
        RulesTest.click(fragment.rcyResult.findViewHolderForAdapterPosition(2).itemView);
        // A winner's row opens their profile URL, built from the username.
        assertEquals("https://www.instagram.com/ayse.k", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void screenshotIsSavedAndShared() {
        // The screenshot button writes a non-empty .jpg and opens a chooser around a VIEW intent.
        activity.findViewById(R.id.result_giveaway_imb_screenshot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, view.getAction());
        assertEquals(Intent.ACTION_VIEW, ((Intent) view.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertNotNull(fragment.screenshotFile);
        assertTrue(fragment.screenshotFile.getName().endsWith(".jpg") && fragment.screenshotFile.length() > 0);

        // Sharing wraps a SEND intent in a chooser, with a content URI from the app's FileProvider
        // as the stream.
        activity.findViewById(R.id.result_giveaway_imb_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
    }

    @Test
    public void finishAsksThenCloses() {
        // The first click only shows a confirm dialog; the activity finishes only after the
        // positive button.
        activity.findViewById(R.id.result_giveaway_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
