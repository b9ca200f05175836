/*
 * Drives the post page of MainActivity under Robolectric. setUp starts a local InstagramServer as
 * the app's server, resets Firestore and sets the device's ANDROID_ID. Each test then seeds that
 * device's user document before MainActivity starts. search types a link and clicks the real
 * button, so validation, the post lookup and the start of GiveawayRuleActivity run as for a user.
 * tearDown takes MainActivity down before stopping the server.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.view.ViewCompat;

import com.google.firebase.firestore.FirebaseFirestore;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.ui.dialog.ConvertCoinDialog;
import com.priverex.giveaway.ui.dialog.InstagramInvalidLinkDialog;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.main.post.PostFragment;
import com.priverex.giveaway.ui.rule.GiveawayRuleActivity;

import instagram.InstagramServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The post page: link validation, the search (against the Instagram stand-in), the legacy coin conversion. */
@RunWith(RobolectricTestRunner.class)
public class PostPageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private InstagramServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = InstagramServer.start().useForApp();
        FirebaseFirestore.resetForTest();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    private PostFragment startPostPage(Map<String, Object> user) {
        // Seeding must come before buildActivity, because the legacy test expects its dialog as
        // soon as setup returns.
        FirebaseFirestore.seedForTest("users/device-2", user);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 of the pager is the post page, returned as a base type, hence the cast.
        return (PostFragment) main.get().pagerAdapter.getFragment(1);
    }

    private static Map<String, Object> user(String field, int value) {
        Map<String, Object> user = new HashMap<>();
        user.put(field, value);
        return user;
    }

    /** Types the link and presses the page's search button (a click, as the user does). */
    private static void search(PostFragment post, String link) {
        post.edtPost.setText(link);
        post.getView().findViewById(R.id.post_btn).performClick();
        // Idling runs what the click queued, so a synchronous rejection can be asserted right
        // after; a server lookup may still need Waits.until.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean invalidLinkDialogShown() {
        // Both the type and isShowing are checked, so a dialog dismissed after an earlier search
        // doesn't count.
        return ShadowDialog.getLatestDialog() instanceof InstagramInvalidLinkDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void linkValidation() {
        // getShortCode takes the segment after /p/ or /reel/ on an instagram.com host. It trims
        // spaces and drops any query and trailing slash, and it allows a user segment before /p/.
        // Empty input, another host or a profile link gives null.
        assertEquals("CxDraw30abc", PostFragment.getShortCode("https://www.instagram.com/p/CxDraw30abc/"));
        assertEquals("Ab_-12", PostFragment.getShortCode(" instagram.com/reel/Ab_-12?igsh=x "));
        assertEquals("Ab12", PostFragment.getShortCode("http://instagram.com/someone/p/Ab12"));
        assertNull(PostFragment.getShortCode(""));
        assertNull(PostFragment.getShortCode("https://example.com/p/Ab12/"));
        assertNull(PostFragment.getShortCode("https://www.instagram.com/someone/"));
    }

    @Test
    public void searchOpensTheRulesWithThePost() throws Exception {
        PostFragment post = startPostPage(user("coinCount", 3));
        // The button shows its own background, not the page's colour as a tint.
        assertNull(ViewCompat.getBackgroundTintList(post.getView().findViewById(R.id.post_btn)));
        search(post, "https://www.instagram.com/p/CxDraw30abc/?igsh=abc");
        // The lookup on the server finishes asynchronously, so the started intent is polled for.
        Intent started = Waits.until(() -> shadowOf(main.get()).getNextStartedActivity());
        assertEquals(GiveawayRuleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("CxDraw30abc", started.getStringExtra("KEY_SHORTCODE"));
        PostResponseModel found = (PostResponseModel) started.getSerializableExtra("KEY_POST");
        assertEquals("gift.corner", found.getAuthorName());
        // The post's URL has no query, though the typed link carried igsh.
        assertEquals("https://www.instagram.com/p/CxDraw30abc/", found.getPostUrl());
    }

    @Test
    public void emptyInvalidOrUnknownLinkShowsTheInvalidLinkDialog() throws Exception {
        PostFragment post = startPostPage(user("coinCount", 3));
        search(post, "");
        // Empty and profile links fail validation without waiting on the server, so the dialog is
        // up as soon as search returns.
        assertTrue(invalidLinkDialogShown());
        // Dismissing it keeps invalidLinkDialogShown from seeing this dialog after the next
        // search.
        ShadowDialog.getLatestDialog().dismiss();
        search(post, "https://www.instagram.com/gift.corner/");
        assertTrue(invalidLinkDialogShown());
        ShadowDialog.getLatestDialog().dismiss();
        // A well-formed link to a post the stand-in doesn't have.
        search(post, "https://www.instagram.com/p/NoSuchPost1/");
        // This link passes validation, so the dialog appears only after the server reports no such
        // post, and no rules screen starts.
        Waits.until(PostPageTest::invalidLinkDialogShown);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void coinsAndSettingsButtonsTurnThePage() {
        PostFragment post = startPostPage(user("coinCount", 3));
        post.getView().findViewById(R.id.post_ll_premium).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The premium layout turns to page 2 and the settings layout to page 0, leaving the post
        // page at 1.
        assertEquals(2, main.get().viewPager.getCurrentItem());
        post.getView().findViewById(R.id.post_ll_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.get().viewPager.getCurrentItem());
    }

    @Test
    public void legacyCoinsAreConverted() {
        // The user document has basicCoinCount and proCoinCount but no coinCount, and the page
        // offers ConvertCoinDialog for it.
        Map<String, Object> legacy = user("basicCoinCount", 2);
        legacy.put("proCoinCount", 1);
        PostFragment post = startPostPage(legacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConvertCoinDialog);
        dialog.findViewById(R.id.dialog_convert_coin_btn_convert).performClick();
        // idleFor runs the main looper two seconds ahead, so delayed steps of the conversion also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // 2 basic coins × 4 + 1 pro coin × 6
        assertEquals(14, context.getSharedPreferences("PREFERENCES_SETTINGS", 0).getInt("PREF_COIN_COUNT", 0));
        // Read through Number, so either an Integer or a Long stored there compares equal to 14.
        assertEquals(14L, ((Number) FirebaseFirestore.documentForTest("users/device-2").get("coinCount")).longValue());
        assertEquals("14 Coins", post.txtPremium.getText().toString());
    }
}
