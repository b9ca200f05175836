/*
 * Runs whole draws through GiveawayActivity under Robolectric against a local InstagramServer, and
 * supplies helpers the other draw tests share. Server is a JUnit rule that makes the server the
 * app's server for one test. rule builds a GiveawayRuleModel; start looks up the post and passes
 * it to launch, which builds the activity from intent extras; during returns the fragment in the
 * container. Tests then poll with Waits.until for the result, the no-comment dialog or the back
 * prompt.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.priverex.giveaway.model.GiveawayRuleModel;
import com.priverex.giveaway.model.ResultGiveawayModel;
import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.ui.giveaway.GiveawayActivity;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;
import com.priverex.giveaway.ui.giveaway.result.ResultGiveawayFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import api.ApiClient;
import app.main.AppPrefs;
import instagram.InstagramServer;

/**
 * The draw against the Instagram stand-in (CxDraw30abc: 30 comments by 20 users, 5 of them with
 * "#win"; CxNoComment: none).
 */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {
    /** The Instagram stand-in, the app's server from the start of each test to its end. */
    public static class Server extends ExternalResource {
        /**
         * Set in before and stopped in after, so each server lives for exactly one test.
         */
        private InstagramServer server;

        @Override
        protected void before() throws IOException {
            // useForApp is chained on start, so the app talks to this server from the test's first
            // request.
            server = InstagramServer.start().useForApp();
        }

        @Override
        protected void after() {
            server.stop();
        }

        /**
         * Lets a test that pointed the app at another address switch back to this server mid-test.
         */
        public void useForApp() {
            server.useForApp();
        }
    }

    @Rule
    public final Server server = new Server();

    /**
     * Only the pro flag, the winner and reserve counts, one chance per commenter and the keyword
     * vary. The name and a countdown of 3 are fixed, and a null keyword leaves the keyword list
     * unset.
     */
    public static GiveawayRuleModel rule(boolean pro, int winners, int reserves, boolean eachCommenter, String keyword) {
        GiveawayRuleModel rule = new GiveawayRuleModel();
        rule.setGiveawayName("Headphones");
        rule.setPro(pro);
        rule.setWinnerCount(winners);
        rule.setReserveWinnerCount(reserves);
        rule.setSelectParticipationEachCommenter(eachCommenter);
        rule.setCountDown(3);
        if (keyword != null) {
            // The ArrayList copy is modifiable, unlike the immutable list that singletonList
            // returns.
            rule.setKeywordList(new ArrayList<>(Collections.singletonList(keyword)));
        }
        return rule;
    }

    // The post is looked up on the stand-in, as the post page does, while it is the app's server.
    public static GiveawayActivity start(String shortCode, GiveawayRuleModel rule) throws IOException {
        // The request runs to completion before launch, so the post is already in the intent when
        // the activity is created.
        return launch(shortCode, rule, ApiClient.getApiService().getPostDetail(shortCode).execute().body());
    }

    public static GiveawayActivity launch(String shortCode, GiveawayRuleModel rule, PostResponseModel post) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiveawayActivity.class)
                .putExtra("KEY_SHORTCODE", shortCode)
                .putExtra("KEY_RULE_MODEL", rule)
                .putExtra("KEY_POST_MODEL", post);
        // setup() drives the activity through create, start and resume, so callers can look up its
        // fragment right away.
        return Robolectric.buildActivity(GiveawayActivity.class, intent).setup().get();
    }

    public static DuringGiveawayFragment during(GiveawayActivity activity) {
        // This is valid only while the draw step sits in the container. Once
        // ResultGiveawayFragment takes its place, the cast throws.
        return (DuringGiveawayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void proDrawEndsOnTheResultWithTwoWinnersAndOneReserveHoldingTheKeyword() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Twenty coins are set so the pro draw can be paid for. The final check expects exactly
        // the pro cost to be taken from them.
        AppPrefs.setCoinCount(context, 20);
        GiveawayActivity activity = start("CxDraw30abc", rule(true, 2, 1, true, "#win"));

        ResultGiveawayFragment result = Waits.until(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // Waiting for isResumed as well as the type makes sure the result's view, and so
            // rcyResult, exists before it is read.
            return fragment instanceof ResultGiveawayFragment && fragment.isResumed() ? (ResultGiveawayFragment) fragment : null;
        });
        ResultGiveawayModel model = (ResultGiveawayModel) result.getArguments().getSerializable("KEY_RESULT");
        assertEquals(2, model.getWinnerList().size());
        assertEquals(1, model.getReserveWinnerList().size());
        List<NodeModel> drawn = new ArrayList<>(model.getWinnerList());
        drawn.addAll(model.getReserveWinnerList());
        Set<String> users = new HashSet<>();
        for (NodeModel node : drawn) {
            assertTrue(node.getText(), node.getText().contains("#win"));
            // users.add returns false on a repeat, so the assertion fails if one user is drawn
            // twice across winners and reserves.
            assertTrue(users.add(node.getOwner().getUsername()));
        }
        assertEquals(20 - AppPrefs.getCoinsForPro(context), AppPrefs.getCoinCount(context));
        // header, winners title, 2 winners, reserves title, 1 reserve, footer
        assertEquals(7, result.rcyResult.getAdapter().getItemCount());
    }

    @Test
    public void aDrawWithoutFiltersTakesOnlyEachWinnerOffTheWheel() throws IOException {
        AppPrefs.setCoinCount(RuntimeEnvironment.getApplication(), 20);
        GiveawayActivity activity = start("CxDraw30abc", rule(false, 2, 1, true, null));
        DuringGiveawayFragment during = during(activity);
        // Only the type is awaited. during was captured before the result replaced it, so its
        // lists can still be read.
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ResultGiveawayFragment);
        // 20 commenters, less the two winners and the reserve
        assertEquals(17, during.commentNodes.size());
    }

    @Test
    public void postWithoutCommentsShowsTheDialogAndCloses() throws IOException {
        GiveawayActivity activity = start("CxNoComment", rule(false, 1, 0, false, null));

        // The no-comment dialog appears asynchronously, so it is polled for instead of read once.
        Dialog dialog = Waits.until(ShadowDialog::getLatestDialog);
        assertEquals(activity.getString(R.string.message_post_has_no_comment), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click queued before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringTheDrawAsksToContinueOrFinish() throws IOException {
        GiveawayActivity activity = start("CxDraw30abc", rule(false, 1, 0, false, null));
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.message_cancel_giveaway), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button keeps the draw going and leaves the activity open. The second back
        // press then takes the negative button, which finishes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
