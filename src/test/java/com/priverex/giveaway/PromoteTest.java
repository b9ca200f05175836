/*
 * Drives the promoted-apps screens under Robolectric and checks the text, locale, coin balance and
 * Firestore user document that result. Each test starts PromoteListActivity with two apps in its
 * bundle and taps the row that needs a code, which leads to PromoteDetailActivity. setUp points
 * the app at the local InstagramServer, resets Firestore, fixes the device id and sets a balance
 * of two coins. Every activity opened through start is recorded, so tearDown can take it down
 * before the server stops. Valid codes are taken from the preferences PromoCodeDialog writes, so
 * entering one runs the app's own code check.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.AppPrefs;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.priverex.giveaway.model.PromoteAppType;
import com.priverex.giveaway.model.response.PromoteLocalizeModel;
import com.priverex.giveaway.model.response.PromoteModel;
import com.priverex.giveaway.ui.dialog.PromoCodeDialog;
import com.priverex.giveaway.ui.main.promote.PromoteDetailActivity;
import com.priverex.giveaway.ui.main.promote.PromoteListActivity;

import instagram.InstagramServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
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

/** Promoted apps: the list, a code app's detail from the Instagram stand-in, the promo code check. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private InstagramServer server;
    /**
     * Holds every controller built by start, so tearDown can pause, stop and destroy them in the
     * order they were started.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started before any screen because startList builds the code app's detail URL from
        // server.url().
        server = InstagramServer.start().useForApp();
        // Clears Firestore so documentForTest("users/device-5") shows only what the current test
        // wrote.
        FirebaseFirestore.resetForTest();
        // This ANDROID_ID is the id of the Firestore user document read back in the first test:
        // users/device-5.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-5");
        // A balance of 2 plus the reward of "5" set in app() gives the 7 that the tests assert.
        AppPrefs.setCoinCount(context, 2);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : started) {
            // Runs each activity's remaining lifecycle callbacks, so none stays alive into the
            // next test.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Builds a DOWNLOAD-type app with a reward of "5" and an appID taken from itemId; for example,
     * 12 gives "com.example.12". A null detailUrl is used for apps that need no code.
     */
    private static PromoteModel app(int itemId, String name, boolean codeRequired, String detailUrl) {
        PromoteModel model = new PromoteModel();
        model.setItemID(itemId);
        model.setApp(name);
        model.setAppID("com.example." + itemId);
        model.setReward("5");
        model.setType(PromoteAppType.DOWNLOAD.getValue());
        model.setCodeRequired(codeRequired);
        model.setDetailURL(detailUrl);
        return model;
    }

    /**
     * setup() creates, starts and resumes the activity. Idling the main looper afterwards runs the
     * posted work, so rows are bound before callers look them up.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The list as its starter hands it the apps: one to install (with a subtitle), one that needs a code. */
    private PromoteListActivity startList() {
        PromoteModel sticker = app(11, "Sticker Maker", false, null);
        // The subtitle holds one text per language; the pt-BR test expects the pt_br entry to be
        // shown.
        sticker.setSubtitle(new Gson().fromJson("{\"en\":\"Earn 5 coins\",\"pt_br\":\"Ganhe 5 moedas\"}", PromoteLocalizeModel.class));
        Bundle bundle = new Bundle();
        // These key names must match the ones PromoteListActivity reads from KEY_BUNDLE; the order
        // of the list sets the row positions 0 and 1.
        bundle.putParcelableArrayList("KEY_PROMOTE_LIS", new ArrayList<>(Arrays.asList(sticker,
                app(12, "Photo Frames", true, server.url() + "promote/photo-frames/"))));
        // After the reward, the user document's firebaseItemIds holds only 12, not this 3.
        bundle.putIntegerArrayList("KEY_FIREBASE_ITEM_IDS", new ArrayList<>(Collections.singletonList(3)));
        return start(PromoteListActivity.class, new Intent(context, PromoteListActivity.class).putExtra("KEY_BUNDLE", bundle));
    }

    private static String rowName(RecyclerView recycler, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on start having idled the looper.
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_app_name)).getText().toString();
    }

    /** Taps the code app's row; answers the detail screen it starts, once its text has loaded. */
    private Intent tapCodeApp(PromoteListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Position 1 is Photo Frames, the app that needs a code, as startList orders the apps.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric only records the start, so the caller passes this intent to startDetail to
        // open the screen.
        return shadowOf(list).getNextStartedActivity();
    }

    private PromoteDetailActivity startDetail(Intent intent) {
        PromoteDetailActivity detail = start(PromoteDetailActivity.class, intent);
        // The description comes from the server asynchronously, so the method waits until it is
        // not empty before anyone reads it.
        Waits.until(() -> ((TextView) detail.findViewById(R.id.tv_app_desc)).getText().length() > 0);
        return detail;
    }

    /** A code as PromoCodeDialog makes it on another install (the dialog keeps its own install's codes out). */
    private String codeFromAnotherInstall(Activity activity) {
        // Building the dialog makes it store its codes under PREF_PROMO_CODE_SET. If nothing is
        // stored, getStringSet returns null and the iterator call throws.
        new PromoCodeDialog(activity);
        SharedPreferences preferences = context.getSharedPreferences("PREFERENCES_SETTINGS", 0);
        String code = preferences.getStringSet("PREF_PROMO_CODE_SET", null).iterator().next();
        // The set is removed at once with commit(), so when the detail screen checks, it no longer
        // finds this code among its own install's codes.
        preferences.edit().remove("PREF_PROMO_CODE_SET").commit();
        return code;
    }

    /** Enters the code and confirms; answers the message of the dialog this shows, or null when none. */
    private static String enterCode(PromoteDetailActivity detail, String code) {
        // Counts the dialogs shown so far, because one detail screen takes several entries in a
        // test and only a new dialog counts.
        int shown = ShadowDialog.getShownDialogs().size();
        ((EditText) detail.findViewById(R.id.et_code)).setText(code);
        detail.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // No new dialog means the code was accepted; otherwise the newest dialog's message is the
        // refusal text.
        return dialogs.size() == shown ? null
                : ((TextView) dialogs.get(dialogs.size() - 1).findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void listShowsBothAppsAndTheCodeAppsCodeEarnsItsReward() {
        PromoteListActivity list = startList();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        assertEquals("Sticker Maker", rowName(recycler, 0));
        assertEquals("Photo Frames", rowName(recycler, 1));
        // The list shows the balance of 2 set in setUp.
        assertEquals("2", ((TextView) list.findViewById(R.id.tv_coin)).getText().toString());

        PromoteDetailActivity detail = startDetail(tapCodeApp(list));
        assertEquals("Install Photo Frames, open it and tap Get Code: enter the code here to earn your coins.",
                ((TextView) detail.findViewById(R.id.tv_app_desc)).getText().toString());

        // A null result means no error dialog, so the code was accepted.
        assertNull(enterCode(detail, codeFromAnotherInstall(detail)));
        // The detail screen finishes once the reward is booked, so the test waits for that before
        // reading the balance.
        Waits.until(detail::isFinishing);
        // The balance is 2 + 5 = 7.
        assertEquals(7, AppPrefs.getCoinCount(context));
        Map<String, Object> user = FirebaseFirestore.documentForTest("users/device-5");
        assertEquals(7, ((Number) user.get("coinCount")).intValue());
        // The completed app's item id 12 is recorded for the user.
        assertEquals("[12]", String.valueOf(user.get("firebaseItemIds")));
        // The app is done: it leaves the list, which shows the new balance.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("7", ((TextView) list.findViewById(R.id.tv_coin)).getText().toString());
    }

    @Test
    public void aBrazilianDeviceReadsThePortugueseTexts() {
        // The default locale is process-wide, so the old one is kept and restored in finally, even
        // when an assertion fails.
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("pt", "BR"));
        try {
            PromoteListActivity list = startList();
            RecyclerView recycler = list.findViewById(R.id.recycler_view);
            // Row 0's info text shows the pt_br subtitle.
            assertEquals("Ganhe 5 moedas", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_info)).getText().toString());
            assertTrue(((TextView) startDetail(tapCodeApp(list)).findViewById(R.id.tv_app_desc)).getText().toString().startsWith("Instale o Photo Frames"));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void wrongMalformedAndReusedCodesAreInvalid() {
        // The intent is kept so the same detail screen can be opened again later with the same
        // extras.
        Intent detailIntent = tapCodeApp(startList());
        PromoteDetailActivity detail = startDetail(detailIntent);
        String invalid = detail.getString(R.string.promote_detail_invalid_code);
        String code = codeFromAnotherInstall(detail);
        // parseInt(parts[3]) requires at least four dash-separated parts, the fourth one numeric.
        // A last part of 41 becomes 42, which gives a well-formed but wrong code.
        String[] parts = code.split("-");
        assertEquals(invalid, enterCode(detail, parts[0] + "-" + parts[1] + "-" + parts[2] + "-" + (Integer.parseInt(parts[3]) + 1)));
        // Only the first two parts are sent, which makes the code malformed.
        assertEquals(invalid, enterCode(detail, parts[0] + "-" + parts[1]));
        // Refused codes leave the balance at 2.
        assertEquals(2, AppPrefs.getCoinCount(context));

        assertNull(enterCode(detail, code));
        Waits.until(detail::isFinishing);
        // The same code again, on the app's detail opened once more: refused, the reward counted once.
        assertEquals(invalid, enterCode(startDetail(detailIntent), code));
        // The balance is still 7, not 12: the reward was counted only once.
        assertEquals(7, AppPrefs.getCoinCount(context));
    }
}
