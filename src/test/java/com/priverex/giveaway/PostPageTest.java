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
        FirebaseFirestore.seedForTest("users/device-2", user);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (PostFragment) main.get().pagerAdapter.getFragment(1);
    }

    private static Map<String, Object> user(String field, int value) {
        Map<String, Object> user = new HashMap<>();
        user.put(field, value);
        return user;
    }

    /** Lets the stand-in answer and the main looper run the callbacks, until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void linkValidation() {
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
        post.edtPost.setText("https://www.instagram.com/p/CxDraw30abc/?igsh=abc");
        post.sendPostDetailRequest();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        assertEquals(GiveawayRuleActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("CxDraw30abc", started[0].getStringExtra("KEY_SHORTCODE"));
        PostResponseModel found = (PostResponseModel) started[0].getSerializableExtra("KEY_POST");
        assertEquals("gift.corner", found.getAuthorName());
        assertEquals("https://www.instagram.com/p/CxDraw30abc/", found.getPostUrl());
    }

    @Test
    public void emptyInvalidOrUnknownLinkShowsTheInvalidLinkDialog() throws Exception {
        PostFragment post = startPostPage(user("coinCount", 3));
        post.edtPost.setText("");
        post.sendPostDetailRequest();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InstagramInvalidLinkDialog);
        ShadowDialog.getLatestDialog().dismiss();
        post.edtPost.setText("https://www.instagram.com/gift.corner/");
        post.sendPostDetailRequest();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // A well-formed link to a post the stand-in doesn't have.
        post.edtPost.setText("https://www.instagram.com/p/NoSuchPost1/");
        post.sendPostDetailRequest();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof InstagramInvalidLinkDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof InstagramInvalidLinkDialog);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void legacyCoinsAreConverted() {
        Map<String, Object> legacy = user("basicCoinCount", 2);
        legacy.put("proCoinCount", 1);
        PostFragment post = startPostPage(legacy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConvertCoinDialog);
        dialog.findViewById(R.id.dialog_convert_coin_btn_convert).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // 2 basic coins × 4 + 1 pro coin × 6
        assertEquals(14, context.getSharedPreferences("PREFERENCES_SETTINGS", 0).getInt("PREF_COIN_COUNT", 0));
        assertEquals(14L, ((Number) FirebaseFirestore.documentForTest("users/device-2").get("coinCount")).longValue());
        assertEquals("14 Coins", post.txtPremium.getText().toString());
    }
}
