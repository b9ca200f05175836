/*
 * Checks how the app starts, against a Firestore document seeded for the device id. The launcher
 * leads to MainActivity, which shows the seeded coin count on two pages. Without a network,
 * MainActivity hands off to NoConnectionActivity and loads the user once a connectivity broadcast
 * reports a network. A new device's first login behaves differently for each free-coin offer. Each
 * test resets the Firestore data before seeding, so one test's writes cannot leak into the next.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import app.main.AppPrefs;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.firestore.FirebaseFirestore;
import com.priverex.giveaway.ui.NoConnectionActivity;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.main.post.PostFragment;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The start: launcher → MainActivity on the post page with the user's coins; the offline path. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field so tearDown can destroy whichever MainActivity the test built last, even
     * when an assertion fails part way.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        FirebaseFirestore.resetForTest();
        // The seeded path users/device-1 uses this same ANDROID_ID, and the tests expect its coin
        // count of 7 to appear, so the two values must stay in step.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        FirebaseFirestore.seedForTest("users/device-1", Collections.<String, Object>singletonMap("coinCount", 7));
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void launcherShowsThePostPageWithTheUsersCoins() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest, so the test follows whatever activity is
        // declared there.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Idling lets the launcher's posted work run, so by the next line it has finished and
        // queued its intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // MainActivity opens on page 1, the post page; page 2 is the shop, and both show the same
        // coin label.
        assertEquals(1, main.get().viewPager.getCurrentItem());
        assertEquals("7 Coins", ((PostFragment) main.get().pagerAdapter.getFragment(1)).txtPremium.getText().toString());
        assertEquals("7 Coins", ((PurchaseFragment) main.get().pagerAdapter.getFragment(2)).txtPremium.getText().toString());
        // The remote settings were stored (Firestore stand-in's settings/version).
        assertEquals(4, context.getSharedPreferences("PREFERENCES_SETTINGS", 0).getInt("PREF_COINS_FOR_PRO", 0));
    }

    @Test
    public void offlineShowsNoConnectionUntilTheNetworkIsBack() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes MainActivity take the offline path at start.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NoConnectionActivity.class.getName(), next.getComponent().getClassName());
        NoConnectionActivity noConnection = Robolectric.buildActivity(NoConnectionActivity.class, next).setup().get();

        // Restoring a connected Wi-Fi network is not enough on its own; the CONNECTIVITY_ACTION
        // broadcast below is what the app reacts to.
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noConnection.isFinishing());
        // ConnectionEvent made MainActivity load the user.
        assertEquals("7 Coins", ((PostFragment) main.get().pagerAdapter.getFragment(1)).txtPremium.getText().toString());
    }

    /** First login (a new user, saved on that start): the free-coin offer "AD" only preloads the ad; "FREE" grants six at once. */
    @Test
    public void firstLoginPreloadsTheAdOrGrantsFree() {
        RewardedAd.setTestBehaviour(true, true);
        // This device id has no seeded document, so the app treats the user as new.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-new");
        SharedPreferences prefs = context.getSharedPreferences("PREFERENCES_SETTINGS", 0);
        prefs.edit().putString("PREF_FREE_COIN_TYPE", "AD").apply();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // With the AD offer the ad is loaded, but no dialog or toast appears and no coins are
        // granted.
        assertNotNull(main.get().rewardedAd);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, AppPrefs.getCoinCount(context));
        // The first instance is destroyed before the second is built; main is then reassigned, so
        // tearDown destroys the second.
        main.pause().stop().destroy();
        prefs.edit().putString("PREF_FREE_COIN_TYPE", "FREE").apply();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad behaviour is reset before the assertions, so a failure below cannot leave it set
        // for later tests.
        RewardedAd.setTestBehaviour(false, false);
        // The FREE offer grants 6 at start and clears first login, which was still set because the
        // AD run granted nothing.
        assertEquals(6, AppPrefs.getCoinCount(context));
        assertFalse(AppPrefs.isFirstLogin(context));
    }
}
