/*
 * Checks how the during-giveaway screen gathers comments. With the server reachable, the comment
 * list arrives from the first request. When that request fails, the screen falls back to paged
 * reads capped by commentLimit, and when every try fails it warns and closes. Failures are forced
 * by pointing the app at an address with no listener; useForApp later points it back at the
 * InstagramServer.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import api.ApiClient;
import instagram.InstagramServer;

/**
 * Fetching the comments: the comment list first; when it fails, the paged query (12 a page, up to
 * commentLimit), each page tried again on failure while tries are left.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawFetchTest {
    // Nothing listens here, so every request fails at once.
    private static final String NO_SERVER = "http://127.0.0.1:9/";
    @Rule
    public final DrawTest.Server server = new DrawTest.Server();

    // The screen starts with the comment list request failing; the pages then come from the stand-in.
    private DuringGiveawayFragment startWithoutCommentList() throws IOException {
        // The post detail is fetched while the rule's server is still the app's server, before the
        // URL property is redirected. The screen then starts with a real post, but its first
        // comment request fails.
        PostResponseModel post = ApiClient.getApiService().getPostDetail("CxDraw30abc").execute().body();
        System.setProperty(InstagramServer.API_URL_PROPERTY, NO_SERVER);
        return DrawTest.during(DrawTest.launch("CxDraw30abc", DrawTest.rule(false, 1, 0, false, null), post));
    }

    @Test
    public void theCommentListComesFirst() throws IOException {
        DuringGiveawayFragment fragment = DrawTest.during(DrawTest.start("CxDraw30abc", DrawTest.rule(false, 1, 0, false, null)));
        Waits.until(() -> fragment.adapter != null);
        // isFirstRequest stays true here and is false after the fallback, which tells the two
        // paths apart.
        assertTrue(fragment.isFirstRequest);
        assertEquals(30, fragment.commentNodes.size());
    }

    @Test
    public void withoutTheCommentListAllPagesAreRead() throws IOException {
        DuringGiveawayFragment fragment = startWithoutCommentList();
        // Switching back only after launch lets the first request fail while the following page
        // requests reach the server.
        server.useForApp();
        Waits.until(() -> fragment.adapter != null);
        assertFalse(fragment.isFirstRequest);
        assertEquals(30, fragment.commentNodes.size());
    }

    @Test
    public void noPageIsReadPastTheCommentLimit() throws IOException {
        DuringGiveawayFragment fragment = startWithoutCommentList();
        // With a limit of 12, one page of 12 is read, so the list holds 12 of the post's 30
        // comments rather than all of them.
        fragment.commentLimit = 12;
        server.useForApp();
        Waits.until(() -> fragment.adapter != null);
        assertEquals(12, fragment.commentNodes.size());
    }

    @Test
    public void whenEveryTryFailsTheScreenClosesWithAWarning() throws IOException {
        DuringGiveawayFragment fragment = startWithoutCommentList();
        // The app is never switched back, so every page try fails too, and the warning dialog
        // appears once the tries are used up.
        Dialog dialog = Waits.until(ShadowDialog::getLatestDialog);
        assertEquals(fragment.getString(R.string.message_check_internet_connection), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.activity.isFinishing());
    }
}
