/*
 * Each test runs twice, once with MainActivity and once with PurchaseActivity as the host.
 * openShop marks the first login and stores the offer settings, starts the host, and attaches
 * TestBillingClient with one paid pack so the shop fragment fills its list. tapWelcomePack checks
 * that the free row is first and taps it, and answerDialog accepts or declines whatever offer
 * dialog is showing. assertGranted checks coins, the first-login flag, the list and the labels
 * together. Follow and download grant only after the host is paused and resumed, as on a return
 * from another app.
 */
package com.priverex.giveaway.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.firestore.FirebaseFirestore;
import com.priverex.giveaway.R;
import com.priverex.giveaway.ui.dialog.AppDownloadDialog;
import com.priverex.giveaway.ui.dialog.CustomDialogFragment;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.main.post.PostFragment;
import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;
import com.priverex.giveaway.ui.main.purchase.PurchaseAdapter;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.main.AppPrefs;

/**
 * The welcome pack: +6 coins once, by ad reward, return from the follow link, or the partner app
 * installed; nothing when declined or failed. Run with each host of the shop: MainActivity as the
 * app starts it (page 2) and PurchaseActivity (opened from the coin chips).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FreeCoinTest {
    private static final String URL = "https://www.instagram.com/example";
    private static final String PACKAGE = "com.example.partner";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One host per run; the runner builds an instance for each entry of hosts().
     */
    private final Class<? extends FragmentActivity> host;
    private ActivityController<? extends FragmentActivity> controller;
    private PurchaseFragment fragment;

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> hosts() {
        // Each array is the argument list for one constructor call, and {0} names each run after
        // its host class.
        return Arrays.asList(new Object[]{MainActivity.class}, new Object[]{PurchaseActivity.class});
    }

    public FreeCoinTest(Class<? extends FragmentActivity> host) {
        this.host = host;
    }

    @Before
    public void setUp() throws Exception {
        FirebaseFirestore.resetForTest();
        // Reset so no ad behaviour carries over from an earlier test; the ad tests set their own
        // flags.
        RewardedAd.setTestBehaviour(false, false);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "user-1");
        // Zero coins are seeded for this id, so any 6 seen later came from the welcome pack.
        FirebaseFirestore.seedForTest("users/user-1", Collections.<String, Object>singletonMap("coinCount", 0));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts the host on first login with the given offer stored as SplashActivity stores the settings. */
    private void openShop(String type) throws Exception {
        // apply() updates the in-memory preferences at once, so the host built next reads these
        // values.
        context.getSharedPreferences("PREFERENCES_SETTINGS", 0).edit().putBoolean("PREF_FIRST_LOGIN", true)
                .putString("PREF_FREE_COIN_TYPE", type).putString("PREF_FREE_COIN_URL", URL)
                .putString("PREF_FREE_COIN_PACKAGE_NAME", PACKAGE).putString("PREF_FREE_COIN_TITLE", "Partner").apply();
        controller = Robolectric.buildActivity(host).setup();
        idle();
        TestBillingClient store = new TestBillingClient();
        store.skuDetails.add(TestBillingClient.sku("4_coins", 990000L));
        // fragment is set only here, so every assertion reads the shop attached to this host.
        fragment = store.connectTo(controller.get());
        idle();
    }

    /** Opens the shop with the given offer and taps its welcome-pack row. */
    private void tapWelcomePack(String type) throws Exception {
        openShop(type);
        assertTrue(fragment.adapter.models.get(0).isFreeCoin());
        // The free pack is model 0, and the test taps the holder at adapter position 1 to reach
        // it.
        fragment.rcyPurchase.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps OK (or cancel) on the offer's dialog. */
    private void answerDialog(boolean ok) {
        // Whichever offer dialog is showing, generic or app-download, gets the tap. Both expose
        // btnOk and btnCancel, so a test need not know which dialog its offer type uses.
        for (Fragment shown : controller.get().getSupportFragmentManager().getFragments()) {
            if (shown instanceof CustomDialogFragment) {
                (ok ? ((CustomDialogFragment) shown).btnOk : ((CustomDialogFragment) shown).btnCancel).performClick();
            } else if (shown instanceof AppDownloadDialog) {
                (ok ? ((AppDownloadDialog) shown).btnOk : ((AppDownloadDialog) shown).btnCancel).performClick();
            }
        }
        idle();
    }

    private void assertGranted(boolean granted) {
        // When granted: 6 coins, first login cleared and the free row gone from the head of the
        // list. Otherwise: 0 coins, first login still set and the free row still first.
        assertEquals(granted ? 6 : 0, AppPrefs.getCoinCount(context));
        assertEquals(!granted, AppPrefs.isFirstLogin(context));
        // The isEmpty guard keeps an empty list from throwing, and an empty list counts as having
        // no free row.
        assertEquals(!granted, !fragment.adapter.models.isEmpty() && fragment.adapter.models.get(0).isFreeCoin());
        String shown = context.getString(R.string.post_coins, granted ? 6 : 0);
        assertEquals(shown, fragment.txtPremium.getText().toString());
        // Only MainActivity hosts the post page, so only there must its coin label match as well.
        if (controller.get() instanceof MainActivity) {
            assertEquals(shown, ((PostFragment) ((MainActivity) controller.get()).pagerAdapter.getFragment(1)).txtPremium.getText().toString());
        }
    }

    @Test
    public void adRewardGrantsSixOnce() throws Exception {
        RewardedAd.setTestBehaviour(true, true);
        tapWelcomePack("AD");
        answerDialog(true);
        assertGranted(true);
        // The paid pack now in the free row's place shows no free-coin label.
        assertEquals(View.GONE, ((PurchaseAdapter.PurchaseHolder) fragment.rcyPurchase.findViewHolderForAdapterPosition(1)).lytFreeCoin.getVisibility());
    }

    @Test
    public void adWithoutRewardOrDeclinedGrantsNothing() throws Exception {
        RewardedAd.setTestBehaviour(true, false);
        tapWelcomePack("AD");
        answerDialog(true);
        assertGranted(false);
        // Tapping the free model again reopens the offer; declining it must leave everything
        // unchanged.
        fragment.onItemClick(fragment.adapter.models.get(0));
        idle();
        answerDialog(false);
        assertGranted(false);
    }

    @Test
    public void followGrantsOnReturn() throws Exception {
        tapWelcomePack("FOLLOW");
        answerDialog(true);
        // Accepting opens the follow link but grants nothing yet; the pause and resume below act
        // as the user coming back.
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(URL, opened.getDataString());
        assertGranted(false);
        controller.pause().resume();
        idle();
        assertGranted(true);
    }

    @Test
    public void followDeclinedGrantsNothing() throws Exception {
        tapWelcomePack("FOLLOW");
        answerDialog(false);
        // Once the offer is declined, even a return grants nothing.
        controller.pause().resume();
        idle();
        assertGranted(false);
    }

    @Test
    public void downloadGrantsOnceInstalled() throws Exception {
        tapWelcomePack("DOWNLOAD");
        answerDialog(true);
        assertEquals(URL, shadowOf(controller.get()).getNextStartedActivity().getDataString());
        PackageInfo partner = new PackageInfo();
        partner.packageName = PACKAGE;
        // The partner package is installed before resume, and two seconds of fake time are enough
        // for the grant check to run.
        shadowOf(context.getPackageManager()).installPackage(partner);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertGranted(true);
    }

    @Test
    public void downloadNotInstalledShowsTheFailedDialog() throws Exception {
        tapWelcomePack("DOWNLOAD");
        answerDialog(true);
        controller.pause().resume();
        // Without the package, 31 seconds of fake time pass; by then the failed-download dialog
        // shows, naming the title stored in the settings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertGranted(false);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.app_download_failed_message, "Partner"), message.getText().toString());
    }
}
