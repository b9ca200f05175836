/*
 * Drives the coin shop in Robolectric against TestBillingClient: setUp resets Firestore, fixes the
 * device id and fills the store with six packs priced at 250,000 micros a coin. Each test opens a
 * host activity through openShop, which keeps the controller for tearDown, so every test must call
 * it. Purchases reach the app through direct calls to billingHelper.onPurchasesUpdated. The main
 * looper is then idled so posted work settles before the balance, Firestore documents, AppsFlyer
 * events and consumed tokens are checked. openShop(true) swaps in the test store and runs billing
 * setup, which is where owned purchases are restored; openShop(false) leaves the app's own client
 * unconnected.
 */
package com.priverex.giveaway.purchase;

import static com.priverex.giveaway.purchase.TestBillingClient.purchase;
import static com.priverex.giveaway.purchase.TestBillingClient.result;
import static com.priverex.giveaway.purchase.TestBillingClient.sku;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.firestore.FirebaseFirestore;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.PurchaseModel;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.main.post.PostFragment;
import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.main.AppPrefs;
import purchase.flow.NetworkRestoreCallback;

/**
 * The coin shop: the packs by price, a purchase completed by the test, restore at setup, consume on network return.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by openShop; tearDown calls pause/stop/destroy on it, so a test that never opens
     * the shop would fail there with a null controller.
     */
    private ActivityController<? extends FragmentActivity> controller;
    /**
     * JUnit builds a new PurchaseTest for each test method, so the product, owned and consumed
     * lists start empty every time.
     */
    private final TestBillingClient store = new TestBillingClient();

    @Before
    public void setUp() throws Exception {
        // Reset first so documents seeded or written by one test don't carry into the next.
        FirebaseFirestore.resetForTest();
        // The app's user document is keyed by this id: the balance test seeds "users/user-1" and
        // reads the new balance back from it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "user-1");
        // Added out of price order on purpose, so listsThePacksByPrice proves the shop sorts the
        // packs rather than keeping insertion order.
        for (String id : new String[]{"72_coins", "4_coins", "36_coins", "10_coins", "24_coins", "16_coins"}) {
            // Price is the leading number times 250,000 micros. For example, "4_coins" is
            // 1,000,000 micros, shown as $1.0, and "72_coins" is 18,000,000 micros, shown as
            // $18.0.
            store.skuDetails.add(sku(id, Integer.parseInt(id.split("_")[0]) * 250000L));
        }
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Opens the shop (PurchaseActivity) with the real billing client, then connects the test's store to the app's setup listener. */
    private PurchaseFragment openShop(boolean connect) {
        return openShop(PurchaseActivity.class, connect);
    }

    /**
     * setup() takes the activity through create, start and resume. The first idle runs work the
     * activity posted, such as attaching its fragments, so the shop fragment exists before it is
     * looked up or connected.
     */
    private PurchaseFragment openShop(Class<? extends FragmentActivity> host, boolean connect) {
        controller = Robolectric.buildActivity(host).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Without connect, the fragment sits in R.id.container and keeps the app's own billing
        // client, which is never connected in this test environment.
        PurchaseFragment fragment = connect ? store.connectTo(controller.get())
                : (PurchaseFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Flushes what billing setup posted, such as list updates or the restore pass, so callers
        // see the finished state.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Maps models to their coin counts so a single assertEquals checks both the order and the
     * contents of the shop list.
     */
    private static List<Integer> coins(List<PurchaseModel> models) {
        List<Integer> coins = new ArrayList<>();
        for (PurchaseModel model : models) {
            coins.add(model.getCoinCount());
        }
        return coins;
    }

    @Test
    public void listsThePacksByPrice() throws Exception {
        // Priced at 3,000,000 micros ($3.0), which is between the 10-coin pack ($2.5) and the
        // 16-coin pack ($4.0).
        store.skuDetails.add(sku("20_special_day_coins", 3000000L));
        // Written before the shop opens so the special product is in place when the shop builds
        // its list.
        context.getSharedPreferences("PREFERENCES_SETTINGS", 0).edit().putString("PREF_SPECIAL_PRODUCT",
                "{\"isAvailable\":true,\"coinCount\":20,\"backgroundTintColor\":\"#FF8F00\",\"titleEN\":\"Special\",\"url\":\"file:///special.png\"}").apply();
        PurchaseFragment fragment = openShop(true);
        // The special 20-coin pack comes first even though a price sort would put it third; the
        // six regular packs follow in price order.
        assertEquals(Arrays.asList(20, 4, 10, 16, 24, 36, 72), coins(fragment.adapter.models));
        // The list has nine rows for seven packs, so the adapter shows two rows that are not
        // packs.
        assertEquals(9, fragment.rcyPurchase.getAdapter().getItemCount());
    }

    /** Bought on MainActivity's page 2 as the app starts it: the shop header and the post page show the new balance. */
    @Test
    public void boughtPackRaisesTheBalanceAndIsConsumed() throws Exception {
        // A starting balance of 3; buying the 4-coin pack should leave 7 in the prefs, on both
        // screens and in this document.
        FirebaseFirestore.seedForTest("users/user-1", Collections.<String, Object>singletonMap("coinCount", 3));
        PurchaseFragment fragment = openShop(MainActivity.class, true);
        // The click starts the purchase flow, which the test store answers with OK and no UI; the
        // outcome arrives only through the next line.
        fragment.rcyPurchase.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Response 0 is OK and state 0 is purchased; purchase time 1000 gives the token
        // "token-1000" that the consume check expects.
        fragment.billingHelper.onPurchasesUpdated(result(0), Collections.singletonList(purchase("4_coins", 1000L, 0)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, AppPrefs.getCoinCount(context));
        assertEquals(fragment.getString(R.string.post_coins, 7), fragment.txtPremium.getText().toString());
        // The post page on MainActivity's page 1 must show the same new balance, so the update
        // reaches fragments beyond the shop.
        PostFragment post = (PostFragment) ((MainActivity) controller.get()).pagerAdapter.getFragment(1);
        assertEquals(fragment.getString(R.string.post_coins, 7), post.txtPremium.getText().toString());
        assertEquals(7, ((Number) FirebaseFirestore.documentForTest("users/user-1").get("coinCount")).intValue());
        // Exactly one consume, of this purchase's token, so a bought pack is consumed once and not
        // left owned.
        assertEquals(Collections.singletonList("token-1000"), store.consumed);
    }

    @Test
    public void creditRecordsThePurchaseOnce() throws Exception {
        PurchaseFragment fragment = openShop(true);
        // Without a special product the models are [4, 10, 16, 24, 36, 72], so index 5 is the
        // 72-coin pack.
        fragment.onItemClick(fragment.adapter.models.get(5));
        // The same purchase, with the same token, is delivered twice. A balance of 72 rather than
        // 144 shows the second delivery credits nothing.
        fragment.billingHelper.onPurchasesUpdated(result(0), Arrays.asList(purchase("72_coins", 1000L, 0)));
        fragment.billingHelper.onPurchasesUpdated(result(0), Arrays.asList(purchase("72_coins", 1000L, 0)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(72, AppPrefs.getCoinCount(context));
        // The purchase log document is keyed by the app's UUID under "Purchase-Android", not by
        // the device id.
        String log = "Purchase-Android/" + AppPrefs.getUuid(context);
        assertEquals(72, ((Number) FirebaseFirestore.documentForTest(log).get("totalPurchasedCoinCount")).intValue());
        // Only the newest logged event is checked, since opening the shop may log events of its
        // own first.
        assertEquals("af_purchase", AppsFlyerLib.eventsForTest().get(AppsFlyerLib.eventsForTest().size() - 1).getKey());
    }

    @Test
    public void noPurchaseCreditsNothing() throws Exception {
        // With no store connected, the shop never gets its products, so its adapter is still null.
        PurchaseFragment fragment = openShop(false);
        assertNull(fragment.adapter);
        // Code 1 with a null list is the billing library's user-cancelled answer; the app has to
        // cope with the null list.
        fragment.billingHelper.onPurchasesUpdated(result(1), null);
        // An OK answer whose purchase is in state 4 (pending) must not credit coins either.
        fragment.billingHelper.onPurchasesUpdated(result(0), Collections.singletonList(purchase("36_coins", 1000L, 4)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AppPrefs.getCoinCount(context));
    }

    @Test
    public void restoreCreditsAnUnconsumedPurchase() throws Exception {
        // Owned before the shop opens, so only the restore done during billing setup can find it.
        store.owned.add(purchase("24_coins", 2000L, 0));
        openShop(true);
        assertEquals(24, AppPrefs.getCoinCount(context));
        assertTrue(store.consumed.contains("token-2000"));
    }

    @Test
    public void networkReturnConsumesAnOwnedPurchase() throws Exception {
        // The purchase is added after setup, so the setup restore has already run and missed it;
        // only the network-return pass below can pick it up.
        PurchaseFragment fragment = openShop(true);
        store.owned.add(purchase("16_coins", 3000L, 0));
        new NetworkRestoreCallback(fragment).onAvailable(null);
        shadowOf(Looper.getMainLooper()).idle();
        // A single token shows that setup consumed nothing and the network pass consumed this
        // purchase once.
        assertEquals(Collections.singletonList("token-3000"), store.consumed);
    }
}
