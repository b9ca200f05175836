/*
 * Covers MainActivity's page 0 as the app reaches it: startOnPageZero launches the launcher
 * activity, builds MainActivity from the intent it started, selects page 0 and returns that
 * fragment. startSettings marks a giveaway made first, so page 0 is SettingFragment;
 * theHowToTileOpensTheVideo skips that and gets HowToUseFragment. Rows are tapped through row(),
 * which forces a layout so the view holder exists, and started activities are read from
 * Robolectric's shadow. setUp fixes the device id and a balance of 5 in both Firestore and prefs;
 * tearDown destroys the current MainActivity and restores the default locale, which the language
 * test changes.
 */
package com.priverex.giveaway.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.priverex.giveaway.R;
import com.priverex.giveaway.ui.SplashActivity;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.main.PrivacyFragment;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryActivity;
import com.priverex.giveaway.ui.main.how_to_use.HowToUseActivity;
import com.priverex.giveaway.ui.main.how_to_use.HowToUseFragment;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;
import com.priverex.giveaway.ui.main.setting.HowToUseVideoActivity;
import com.priverex.giveaway.ui.main.setting.SettingFragment;
import com.priverex.giveaway.ui.main.setting.change_language.ChangeLanguageActivity;

import app.main.AppPrefs;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** The settings page (page 0 after the first giveaway), the language change and the how-to guide (page 0 before it). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    // Rows of the settings list (titles between them).
    private static final int HISTORY = 1, HOW_IT_WORKS = 3, HELP = 4, RATE = 5, LANGUAGE = 7, COINS = 9, PRIVACY = 11, TERMS = 12;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Saved before any test runs so tearDown can put the default locale back after the language
     * test switches the app's language.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Assigned by startOnPageZero and again in the language test; tearDown destroys whichever
     * MainActivity is current, so every test must start one.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        FirebaseFirestore.resetForTest();
        // The Firestore document seeded next uses this same id, so the app finds the balance of 5
        // for this device.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        FirebaseFirestore.seedForTest("users/device-9", Collections.<String, Object>singletonMap("coinCount", 5));
        // commit() writes synchronously, so the local balance is 5 before any activity reads it,
        // matching the seeded document.
        context.getSharedPreferences("PREFERENCES_SETTINGS", 0).edit().putInt("PREF_COIN_COUNT", 5).commit();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        // Restores the locale saved when this test object was built, so a changed language doesn't
        // carry into later tests.
        Locale.setDefault(locale);
    }

    /** The README's start: the launcher (Splash) opens MainActivity; then the pager shows page 0. */
    private Fragment startOnPageZero() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the package's launch intent, not a hard-coded name, so the
        // test follows whatever the manifest marks as launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Lets the launcher's posted work run so that it has started MainActivity; otherwise
        // getNextStartedActivity below returns null.
        shadowOf(Looper.getMainLooper()).idle();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Page 0 is selected explicitly, and the idle below lets the pager create and attach that
        // page before it is fetched.
        main.get().viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        return main.get().pagerAdapter.getFragment(0);
    }

    private SettingFragment startSettings() throws Exception {
        // Must run before the app starts; with no giveaway made, page 0 is HowToUseFragment and
        // the cast to SettingFragment fails.
        AppPrefs.markGiveawayMade(context);
        return (SettingFragment) startOnPageZero();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so the scroll is followed by an
        // explicit measure and layout at 1080x1920. Without them, findViewHolderForAdapterPosition
        // returns null for rows not yet bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent tap(SettingFragment settings, int position) {
        row(settings.rcySetting, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tapped row starts no activity, as with the coins row, which switches the
        // pager instead.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private static PrivacyFragment shownPage(SettingFragment settings) {
        // Runs the pending transaction so the page the row showed is attached as a child fragment
        // before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyFragment page = (PrivacyFragment) settings.getChildFragmentManager().getFragments().get(0);
        // Dismissed right away so the child list is empty again; the next tap's page is then index
        // 0.
        page.dismissNow();
        return page;
    }

    @Test
    public void eachSettingsRowDoesItsJob() throws Exception {
        SettingFragment settings = startSettings();
        // The version row text comes from the app's version name.
        assertEquals("Giveaway v1.0", settings.txtVersion.getText().toString());
        Intent history = tap(settings, HISTORY);
        assertEquals(GiveawayHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history hands back RESULT_OK (request 21212): the post page.
        shadowOf(main.get()).receiveResult(history, Activity.RESULT_OK, null);
        assertEquals(1, main.get().viewPager.getCurrentItem());
        // The history result moved the pager to page 1, so it is set back to 0 to keep tapping
        // settings rows.
        main.get().viewPager.setCurrentItem(0);

        assertEquals(HowToUseActivity.class.getName(), tap(settings, HOW_IT_WORKS).getComponent().getClassName());
        Intent help = tap(settings, HELP);
        // Help opens a chooser whose EXTRA_INTENT is a SENDTO mail intent with a mailto address.
        assertEquals(Intent.ACTION_CHOOSER, help.getAction());
        Intent mail = help.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        Intent rate = tap(settings, RATE);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.priverex.giveaway", rate.getDataString());
        assertEquals(ChangeLanguageActivity.class.getName(), tap(settings, LANGUAGE).getComponent().getClassName());

        // The coins row starts no activity; it moves the pager to the shop on page 2 and sets the
        // shop's event tag to say where the purchase came from.
        assertNull(tap(settings, COINS));
        assertEquals(2, main.get().viewPager.getCurrentItem());
        assertEquals("PurchaseAfterClickingOnSettingsMenu", ((PurchaseFragment) main.get().pagerAdapter.getFragment(2)).event);
        main.get().viewPager.setCurrentItem(0);

        // Privacy and terms show the same PrivacyFragment, told apart only by the URL its web view
        // loaded.
        tap(settings, PRIVACY);
        assertTrue(shadowOf(shownPage(settings).privacyWebView).getLastLoadedUrl().contains("privacy"));
        tap(settings, TERMS);
        assertTrue(shadowOf(shownPage(settings).privacyWebView).getLastLoadedUrl().contains("terms"));

        // The home icon leaves settings for the post page, page 1.
        settings.getView().findViewById(R.id.setting_img_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.get().viewPager.getCurrentItem());
    }

    @Test
    public void historyBadgeShowsUntilTheHistoryWasOpened() throws Exception {
        SettingFragment settings = startSettings();
        // The history row's new badge shows before the history was ever opened.
        assertEquals(View.VISIBLE, row(settings.rcySetting, HISTORY).findViewById(R.id.cell_setting_new_icon).getVisibility());
        Intent history = tap(settings, HISTORY);
        // MainActivity is paused and stopped before the history activity runs its full lifecycle,
        // then restarted. This is the order of a real visit, so the badge is refreshed on return.
        main.pause().stop();
        Robolectric.buildActivity(GiveawayHistoryActivity.class, history).setup().pause().stop().destroy();
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The same fragment's row now hides the badge, so the change is picked up when
        // MainActivity resumes, without rebuilding the page.
        assertEquals(View.GONE, row(settings.rcySetting, HISTORY).findViewById(R.id.cell_setting_new_icon).getVisibility());
    }

    @Test
    public void privacyOfflineWarnsAndCloses() throws Exception {
        SettingFragment settings = startSettings();
        // A null active network makes the device look offline to the app's connectivity check.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(settings, PRIVACY);
        // The first AlertDialog among those shown is taken, so any other kinds of dialog shown are
        // skipped.
        Dialog alert = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().get();
        TextView warning = alert.findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.message_check_internet_connection), warning.getText().toString());
        // Offline, the privacy page is never added, so the warning replaces it instead of showing
        // a blank page.
        assertTrue(settings.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void choosingALanguageRestartsTheAppInIt() throws Exception {
        Intent intent = tap(startSettings(), LANGUAGE);
        ChangeLanguageActivity languages = Robolectric.buildActivity(ChangeLanguageActivity.class, intent).setup().get();
        // English (the device's language) is ticked; Türkçe is the second row.
        assertEquals(View.VISIBLE, row(languages.rcyChangeLanguage, 0).findViewById(R.id.cell_change_language_img).getVisibility());
        row(languages.rcyChangeLanguage, 1).performClick();
        // The language is applied only after the confirm button in the dialog the row opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.change_language_btn_confirm).performClick();
        assertTrue(languages.isFinishing());
        Intent restart = shadowOf(languages).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK tells the restart to drop the existing task, so the app comes back fully in
        // the new language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The old MainActivity is destroyed first, since the cleared task would end it; main is
        // then reassigned so tearDown destroys the new one.
        main.pause().stop().destroy();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        main.get().viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) main.get().pagerAdapter.getFragment(0);
        // Turkish text on both the settings row and the post page shows the chosen language
        // reaches every page after the restart.
        assertEquals("Çekiliş Geçmişi", ((TextView) row(settings.rcySetting, HISTORY).findViewById(R.id.cell_setting_txt)).getText().toString());
        View post = main.get().pagerAdapter.getFragment(1).getView();
        assertEquals("Instagram gönderi bağlantınızı yapıştırın", ((TextView) post.findViewById(R.id.post_txt_hint)).getText().toString());
    }

    @Test
    public void theHowToTileOpensTheVideo() throws Exception {
        // No giveaway was marked, so page 0 is the how-to guide.
        HowToUseFragment howTo = (HowToUseFragment) startOnPageZero();
        row(howTo.rcyHowToUse, 0).performClick();
        // The tile starts the video through MainActivity, so the intent is read from its shadow.
        Intent video = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(HowToUseVideoActivity.class.getName(), video.getComponent().getClassName());
        HowToUseVideoActivity player = Robolectric.buildActivity(HowToUseVideoActivity.class, video).setup().get();
        ShadowVideoView shadow = shadowOf(player.videoView);
        // The bundled how-to video (R.raw.how_to_use), started once prepared.
        assertEquals("how_to_use", context.getResources().getResourceEntryName(Integer.parseInt(shadow.getVideoURIString().replaceAll(".*/", ""))));
        // The test fires the prepared callback itself, with no media player, so it can check that
        // playback starts once prepared.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}
