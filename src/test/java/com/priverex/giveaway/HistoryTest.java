/*
 * Covers the giveaway history screens under Robolectric. Records and winners are written straight
 * into the Room database through GiveawayRepository's dao. GiveawayHistoryActivity is then opened
 * from the Settings row or from a bare intent, and its list, confirm dialogs and
 * GiveawayHistoryDetailActivity are checked against that data. setUp clears the database singleton
 * and FileProvider's root cache, so each test gets its own database and cache directory. Database
 * work runs on the io scheduler behind blockingGet, while UI steps idle the main looper or poll
 * with Waits.until.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.room.RoomDatabase;

import com.google.firebase.firestore.FirebaseFirestore;
import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.db.Winner;
import com.priverex.giveaway.ui.dialog.CustomDialogFragment;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryActivity;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryDetailActivity;
import com.priverex.giveaway.ui.main.history.adapter.GiveawayPostHistoryDetailAdapter;
import com.priverex.giveaway.ui.main.setting.SettingFragment;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import models.GiveawayHistoryDetailItem;
import models.GiveawayHistoryItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Settings → Giveaway history: saved giveaways by date, delete, unlock, the detail and its screenshot, the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private GiveawayRepository repository;
    /**
     * These hold the row ids returned by insertPost in saveThree, so later queries can check those
     * exact records.
     */
    private long older;
    private long newerLocked;
    private long newerUnlocked;
    /**
     * This is set only when a test goes through MainActivity, so tearDown can take it down; tests
     * that open the history directly leave it null.
     */
    private ActivityController<MainActivity> main;
    /**
     * This is the intent the Settings row started, kept so a result can later be delivered to
     * MainActivity for it.
     */
    private Intent historyIntent;

    @Before
    public void setUp() throws Exception {
        // Nulling the static INSTANCE by reflection keeps an earlier test's database instance from
        // reaching this test's repository.
        Field database = Class.forName("com.priverex.giveaway.db.GiveawayHistoryDatabase").getField("INSTANCE");
        database.setAccessible(true);
        database.set(null, null);
        // FileProvider keeps each authority's roots across tests; this test's cache dir is new.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        repository = new GiveawayRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (main != null) {
            // Pausing, stopping and destroying MainActivity releases it before the next test; when
            // main is null there is nothing to close.
            main.pause().stop().destroy();
        }
    }

    private void saveThree() {
        // Three records on two days. The older day has one unlocked record with no winners. The
        // newer day has a locked record with two winners and two reserves, and an unlocked one
        // with one winner. Within a day, the larger postDate is listed first, so Headphones at
        // 3000 precedes Book at 2000.
        older = save("Old mug", 1000L, "01 May 2024", true);
        newerLocked = save("Headphones", 3000L, "12 May 2024", false, winner("can.photo", 1, false), winner("seda_yoga", 0, true),
                winner("ayse.k", 0, false), winner("mert", 1, true));
        newerUnlocked = save("Book", 2000L, "12 May 2024", true, winner("deniz", 0, false));
    }

    /**
     * Every winner gets the same comment. Rank and the reserve flag decide the section and order
     * in the detail.
     */
    private static Winner winner(String username, int rank, boolean reserve) {
        Winner winner = new Winner();
        winner.winnerUsername = username;
        winner.winnerComment = "#win";
        winner.winnerRank = rank;
        winner.isAlternateWinner = reserve;
        return winner;
    }

    /**
     * Inserts the record, then each winner with postId set to the new row id so the winners belong
     * to it. The whole insert runs on the io scheduler, with blockingGet waiting for the id, since
     * Room refuses queries on the main thread by default.
     */
    private long save(String title, long date, String day, boolean unlocked, Winner... winners) {
        GiveawayRecord record = new GiveawayRecord();
        record.postGiveawayTitle = title;
        record.postUsername = "gift.corner";
        record.postDate = date;
        record.formattedDate = day;
        record.isUnlocked = unlocked;
        return Single.fromCallable(() -> {
            long id = repository.dao.insertPost(record);
            for (Winner winner : winners) {
                winner.postId = id;
                repository.dao.insertWinner(winner);
            }
            return id;
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Runs a one-value query on the database INSTANCE the app uses, binding id to the single
     * placeholder and returning the first column of the first row. Examples are a COUNT(*), or
     * isUnlocked stored as 0 or 1. A query with no row makes getLong throw.
     */
    private static long count(String sql, long id) throws Exception {
        Field instance = Class.forName("com.priverex.giveaway.db.GiveawayHistoryDatabase").getField("INSTANCE");
        instance.setAccessible(true);
        RoomDatabase database = (RoomDatabase) instance.get(null);
        return Single.fromCallable(() -> {
            try (Cursor cursor = database.query(sql, new Object[]{id})) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        }).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Opens the history from the Settings page, as its row does. */
    private GiveawayHistoryActivity openFromSettings() {
        // Firestore is reset and seeded with a user document under the ANDROID_ID set here, so
        // MainActivity finds a coin count for this device.
        FirebaseFirestore.resetForTest();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        FirebaseFirestore.seedForTest("users/device-1", Collections.<String, Object>singletonMap("coinCount", 7));
        context.getSharedPreferences("PREFERENCES_SETTINGS", 0).edit().putBoolean("PREF_GIVEAWAY_MADE", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // navigateTo(0) turns to the settings page, and idling lets the pager attach it before the
        // fragment is fetched.
        main.get().navigateTo(0);
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) main.get().pagerAdapter.getFragment(0);
        // Clicks the row at adapter position 1, the history entry. Robolectric only records the
        // started intent, so the test reads it and launches the activity itself.
        settings.rcySetting.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cell_setting_main).performClick();
        historyIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(GiveawayHistoryActivity.class.getName(), historyIntent.getComponent().getClassName());
        return open(historyIntent);
    }

    private GiveawayHistoryActivity open(Intent intent) {
        GiveawayHistoryActivity history = Robolectric.buildActivity(GiveawayHistoryActivity.class, intent).setup().get();
        // The adapter appears only after the history is read, so it is polled for. Idling then
        // lets the RecyclerView lay out its rows before row looks them up.
        Waits.until(() -> history.adapter);
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    private static String rows(GiveawayHistoryActivity history) {
        StringBuilder rows = new StringBuilder();
        for (GiveawayHistoryItem item : history.adapter.items) {
            // A day header is written as its title with the count in brackets, and a giveaway as
            // its title, each followed by "; ".
            rows.append(item.type == GiveawayHistoryItem.Type.TITLE ? item.title + " (" + item.count + ")" : item.record.postGiveawayTitle).append("; ");
        }
        return rows.toString();
    }

    private static View row(GiveawayHistoryActivity history, int position) {
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so callers
        // pass only rows visible after the last idle.
        return history.rcyPostHistory.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm(GiveawayHistoryActivity history) {
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is taken as the first fragment, so no other fragment may be attached
        // to the history's fragment manager.
        CustomDialogFragment dialog = (CustomDialogFragment) history.getSupportFragmentManager().getFragments().get(0);
        dialog.btnOk.performClick();
    }

    private static GiveawayHistoryDetailActivity detail(Intent intent) {
        assertEquals(GiveawayHistoryDetailActivity.class.getName(), intent.getComponent().getClassName());
        GiveawayHistoryDetailActivity detail = Robolectric.buildActivity(GiveawayHistoryDetailActivity.class, intent).setup().get();
        Waits.until(() -> detail.rcyDetail.getAdapter());
        return detail;
    }

    private static String winners(GiveawayHistoryDetailActivity detail) {
        StringBuilder rows = new StringBuilder();
        for (GiveawayHistoryDetailItem item : ((GiveawayPostHistoryDetailAdapter) detail.rcyDetail.getAdapter()).items) {
            // A header shows the giveaway title, a section title its name and winner count, and
            // every other row the username, as in "Headphones; Winners 2 Winners; ".
            rows.append(item.type == GiveawayHistoryDetailItem.Type.HEADER ? item.title
                    : item.type == GiveawayHistoryDetailItem.Type.TITLE ? item.sectionTitle + " " + item.totalWinners : item.username).append("; ");
        }
        return rows.toString();
    }

    @Test
    public void settingsOpensTheHistoryAndAnUnlockedGiveawaysDetailWithItsScreenshot() throws Exception {
        saveThree();
        GiveawayHistoryActivity history = openFromSettings();
        // Days come newest first with their counts, and each day's giveaways follow its header.
        assertEquals("12 May 2024 (2); Headphones; Book; 01 May 2024 (1); Old mug; ", rows(history));

        // Position 2 is Book, which is unlocked, so the click goes straight to its detail with no
        // dialog.
        row(history, 2).performClick();
        GiveawayHistoryDetailActivity detail = detail(shadowOf(history).getNextStartedActivity());
        assertEquals("Book", detail.txtTitle.getText().toString());
        assertTrue(winners(detail), winners(detail).contains("deniz"));

        // The screenshot button writes an image to the cache directory, adds it to the shared
        // images collection and opens a chooser to share it.
        detail.findViewById(R.id.giveaway_history_detail_screenshot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
        // A JPEG, handed to the gallery as one.
        File[] images = detail.getCacheDir().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, images.length);
        try (FileInputStream in = new FileInputStream(images[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds JPEG data and isn't
            // just named .jpg.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // Matching display name and image/jpeg type means exactly one gallery entry was inserted
        // for this file.
        try (Cursor gallery = detail.getContentResolver().query(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                null, MediaStore.Images.Media.DISPLAY_NAME + " = ? AND " + MediaStore.Images.Media.MIME_TYPE + " = ?",
                new String[]{images[0].getName(), "image/jpeg"}, null)) {
            assertEquals(1, gallery.getCount());
        }
    }

    @Test
    public void giveawaysAreGroupedByDayWithCountsAndLocks() {
        saveThree();
        // Lamp adds a second, locked giveaway to the older day. With postDate 500 it sorts after
        // Old mug at 1000.
        save("Lamp", 500L, "01 May 2024", false);
        GiveawayHistoryActivity history = open(new Intent(context, GiveawayHistoryActivity.class));
        assertEquals("12 May 2024 (2); Headphones; Book; 01 May 2024 (2); Old mug; Lamp; ", rows(history));
        assertEquals("2 GIVEAWAYS", ((TextView) row(history, 0).findViewById(R.id.cell_giveaway_history_title_count)).getText().toString());
        // The coin layout shows only on locked rows: row 1 is the locked Headphones, and row 2 is
        // the unlocked Book.
        assertEquals(View.VISIBLE, row(history, 1).findViewById(R.id.cell_giveaway_history_coin_lyt).getVisibility());
        assertEquals(View.GONE, row(history, 2).findViewById(R.id.cell_giveaway_history_coin_lyt).getVisibility());
        assertEquals(View.GONE, history.emptyView.getVisibility());
    }

    @Test
    public void swipeDeleteConfirmRemovesTheGiveawayItsWinnersAndAnEmptiedDay() throws Exception {
        saveThree();
        GiveawayHistoryActivity history = open(new Intent(context, GiveawayHistoryActivity.class));
        // Position 4 is Old mug, the older day's only giveaway. The touch events drag it 200
        // pixels left to reveal its swipe close button.
        View swipe = row(history, 4);
        long time = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 400, 40, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 300, 40, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 200, 40, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 200, 40, 0));
        swipe.findViewById(R.id.cell_giveaway_history_swipe_close).performClick();
        confirm(history);
        // Removing a day's last giveaway also drops that day's header, so five rows become three.
        Waits.until(() -> history.adapter.items.size() == 3);
        assertEquals("12 May 2024 (2); Headphones; Book; ", rows(history));
        assertEquals(0, count("SELECT COUNT(*) FROM giveaway_post_table WHERE postId = ?", older));

        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is now the locked Headphones with four winners. Deleting it must remove those
        // winners while Book's one winner stays.
        row(history, 1).findViewById(R.id.cell_giveaway_history_swipe_close).performClick();
        confirm(history);
        Waits.until(() -> history.adapter.items.size() == 2);
        assertEquals("12 May 2024 (1); Book; ", rows(history));
        assertEquals(0, count("SELECT COUNT(*) FROM giveaway_winner_table WHERE postId = ?", newerLocked));
        assertEquals(1, count("SELECT COUNT(*) FROM giveaway_winner_table WHERE postId = ?", newerUnlocked));
    }

    @Test
    public void unlockingALockedGiveawayOpensItsWinnersByRank() throws Exception {
        saveThree();
        GiveawayHistoryActivity history = open(new Intent(context, GiveawayHistoryActivity.class));
        // Clicking the locked Headphones only asks to unlock, so nothing starts until the dialog
        // is confirmed.
        row(history, 1).performClick();
        assertEquals(null, shadowOf(history).peekNextStartedActivity());
        confirm(history);
        // After confirming, the unlock is written and the detail is started asynchronously, so the
        // started intent is polled for.
        Intent intent = Waits.until(() -> shadowOf(history).getNextStartedActivity());
        assertEquals(1, count("SELECT isUnlocked FROM giveaway_post_table WHERE postId = ?", newerLocked));
        assertEquals(View.GONE, row(history, 1).findViewById(R.id.cell_giveaway_history_coin_lyt).getVisibility());
        GiveawayHistoryDetailActivity detail = detail(intent);
        // Winners and reserves are each sorted by rank ascending, rank 0 before rank 1. Each
        // section title carries its count, here 2 and 2.
        assertEquals("Headphones; Winners 2 Winners; ayse.k; can.photo; "
                + "Reserve Winners 2 Reserve Winners; seda_yoga; mert; ", winners(detail));
    }

    @Test
    public void aConfirmDialogRebuiltByRotationIsDismissed() {
        saveThree();
        // The controller is kept so the activity can be recreated as a rotation would do;
        // rotated.get() then returns the new instance.
        ActivityController<GiveawayHistoryActivity> rotated = Robolectric.buildActivity(GiveawayHistoryActivity.class,
                new Intent(context, GiveawayHistoryActivity.class)).setup();
        Waits.until(() -> rotated.get().adapter);
        shadowOf(Looper.getMainLooper()).idle();
        row(rotated.get(), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rotated.get().getSupportFragmentManager().getFragments().get(0) instanceof CustomDialogFragment);
        // recreate saves state, destroys the activity and builds a new one, so the dialog fragment
        // would be restored unless the history removes it.
        rotated.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rotated.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void anEmptyHistoryLeadsBackToThePostPage() {
        GiveawayHistoryActivity history = openFromSettings();
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        history.findViewById(R.id.giveaway_history_btn_empty_view).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        assertTrue(history.isFinishing());
        // Robolectric doesn't deliver the result, so it is handed to MainActivity by hand for
        // historyIntent. MainActivity then turns to page 1, the post page.
        shadowOf(main.get()).receiveResult(historyIntent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.get().viewPager.getCurrentItem());
    }
}
