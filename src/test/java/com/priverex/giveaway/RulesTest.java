/*
 * Drives the rule screen under Robolectric through small helpers that open it with a post, switch
 * tabs, scroll rows into view, type into text rows and work the number and selection bottom
 * sheets. Each helper runs the main looper after its action, so the next lookup finds the views
 * and fragments that the action created. The tests chain these helpers in screen order: pick a
 * tab, fill rows, then press Start and inspect the dialog or the started intent. The helpers are
 * public and static, so other tests can reuse them.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.priverex.giveaway.model.GiveawayRuleModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.ui.giveaway.GiveawayActivity;
import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;
import com.priverex.giveaway.ui.rule.GiveawayRuleActivity;
import com.priverex.giveaway.ui.rule.RuleFragment;
import com.priverex.giveaway.ui.rule.bottom_sheet.NumberSelectionFragment;
import com.priverex.giveaway.ui.rule.bottom_sheet.SelectionFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.main.AppPrefs;

/**
 * The rules screen as the post page opens it: rows and sheets set the rule, Start checks it and
 * hands it to the draw. Pro rows: 0 save, 1 name, 2 winners/reserves, 3 hashtags/mentions,
 * 4 participation, 5 keyword, 6 blocked words, 7 countdown, 8 start.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Application context, used to seed coin counts and to resolve the expected strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gson builds the post from JSON, so only the fields written here are set. The activity gets
     * the post and the short code as separate extras, and the first test checks that the extra
     * reaches the draw.
     */
    public static GiveawayRuleActivity open() {
        PostResponseModel post = new Gson().fromJson("{\"authorName\":\"gift.corner\",\"title\":\"Win headphones\",\"shortCode\":\"CxDraw30abc\","
                + "\"postUrl\":\"https://www.instagram.com/p/CxDraw30abc/\"}", PostResponseModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiveawayRuleActivity.class)
                .putExtra("KEY_POST", post)
                .putExtra("KEY_SHORTCODE", "CxDraw30abc");
        // setup() runs create, start and resume, so the tabs and the pager exist when this
        // returns.
        return Robolectric.buildActivity(GiveawayRuleActivity.class, intent).setup().get();
    }

    /**
     * Selecting the tab and idling lets the pager create the page before its fragment is fetched.
     * The cast assumes every page is a RuleFragment.
     */
    public static RuleFragment tab(GiveawayRuleActivity activity, int position) {
        activity.tabLayout.getTabAt(position).select();
        idle();
        return (RuleFragment) activity.pagerAdapter.getFragment(position);
    }

    /** The row at the position, scrolled into view. */
    public static View row(RuleFragment fragment, int position) {
        // The recycler only binds rows near the viewport, so the scroll and idle must come first;
        // otherwise the holder lookup returns null and the next call throws a
        // NullPointerException.
        fragment.rcyRule.scrollToPosition(position);
        idle();
        return fragment.rcyRule.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Runs main-looper tasks that fall due within 100 ms of fake time, which covers clicks, sheet
     * transactions and posted updates but not longer delays.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * setText does not idle the looper; the value is read later, when Start or another row needs
     * it.
     */
    public static void type(RuleFragment fragment, int position, String text) {
        ((EditText) row(fragment, position).findViewById(R.id.cell_rule_free_edt)).setText(text);
    }

    /**
     * The unchecked cast lets each caller receive its own sheet type; a wrong type fails with a
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T sheet(RuleFragment fragment) {
        // The last child fragment is the sheet that the latest click opened, because sheets are
        // shown through the rule fragment's child manager.
        List<Fragment> sheets = fragment.getChildFragmentManager().getFragments();
        return (T) sheets.get(sheets.size() - 1);
    }

    /** Opens a number sheet from its picker, taps the given buttons and leaves the sheet open. */
    private static NumberSelectionFragment numbers(RuleFragment fragment, int position, int picker, int... buttons) {
        click(row(fragment, position).findViewById(picker));
        NumberSelectionFragment sheet = sheet(fragment);
        // Each tap is idled before the next, so the shown quantity reflects every earlier tap.
        for (int button : buttons) {
            click(sheet.getView().findViewById(button));
        }
        return sheet;
    }

    /**
     * Confirming closes the sheet and writes the quantity back into the row.
     */
    public static void pick(RuleFragment fragment, int position, int picker, int... buttons) {
        click(numbers(fragment, position, picker, buttons).getView().findViewById(R.id.number_selection_btn_confirm));
    }

    @Test
    public void proGiveawayStartsTheDrawWithItsRules() {
        // Twenty coins cover a pro giveaway; the next test shows that the basic amount alone is
        // too few.
        AppPrefs.setCoinCount(context, 20);
        GiveawayRuleActivity activity = open();
        RuleFragment pro = tab(activity, 1);
        type(pro, 1, "Headphones");
        // Two increase taps give the 2 winners and one tap gives the 1 reserve that the rule
        // asserts below.
        pick(pro, 2, R.id.cell_rule_double_multiple_selection_rl_1, R.id.number_selection_imb_increase, R.id.number_selection_imb_increase);
        pick(pro, 2, R.id.cell_rule_double_multiple_selection_rl_2, R.id.number_selection_imb_increase);
        // The keyword text has surrounding spaces and a trailing comma; the rule below expects the
        // single entry "#win", split and trimmed.
        type(pro, 5, " #win , ");
        // The countdown sheet takes two item taps and then the confirm button in the holder at
        // position 5; the rule below expects a countdown of 3 after these taps.
        click(row(pro, 7).findViewById(R.id.cell_rule_multiple_selection_rl));
        SelectionFragment countdown = sheet(pro);
        click(countdown.rcySelection.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cell_selection_main));
        click(countdown.rcySelection.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cell_selection_main));
        click(countdown.rcySelection.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.cell_selection_btn_confirm));

        // With coins, name and winners in place, Start passes its checks and reaches the recording
        // prompt.
        click(row(pro, 8).findViewById(R.id.cell_rule_start_giveaway));
        // The first start asks whether to record the draw; skip draws without recording.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_screen_record_btn_skip));
        // Skipping the recording starts no service, only the draw activity.
        assertNull(shadowOf(activity).getNextStartedService());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiveawayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("CxDraw30abc", started.getStringExtra("KEY_SHORTCODE"));
        assertEquals("gift.corner", ((PostResponseModel) started.getSerializableExtra("KEY_POST_MODEL")).getAuthorName());
        // This test never touches the participation row, so the true value asserted below is that
        // row's default.
        GiveawayRuleModel rule = (GiveawayRuleModel) started.getSerializableExtra("KEY_RULE_MODEL");
        assertEquals("Headphones", rule.getGiveawayName());
        assertTrue(rule.isPro());
        assertEquals(2, rule.getWinnerCount());
        assertEquals(1, rule.getReserveWinnerCount());
        assertEquals(Arrays.asList("#win"), rule.getKeywordList());
        assertEquals(3, rule.getCountDown());
        assertTrue(rule.isSelectParticipationEachCommenter());
        // The rule screen finishes itself once it hands the rule to the draw.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startStopsWithoutNameOrWinnersAndWithTooFewCoins() {
        // Enough coins for a basic giveaway, too few for a pro one.
        AppPrefs.setCoinCount(context, AppPrefs.getCoinsForBasic(context));
        GiveawayRuleActivity activity = open();
        RuleFragment pro = tab(activity, 1);

        // With an empty name, Start marks the name row as required and raises the soft keyboard
        // instead of opening a dialog.
        click(row(pro, 8).findViewById(R.id.cell_rule_start_giveaway));
        View name = row(pro, 1);
        assertEquals(View.VISIBLE, name.findViewById(R.id.cell_rule_free_required).getVisibility());
        assertTrue(shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        // Once the name is filled, zero winners is the next check, and it shows an alert with its
        // own message.
        type(pro, 1, "Headphones");
        click(row(pro, 8).findViewById(R.id.cell_rule_start_giveaway));
        AlertDialog winners = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.message_giveaway_winner_count_can_not_be_zero), ((TextView) winners.findViewById(android.R.id.message)).getText().toString());
        winners.dismiss();

        // One winner passes that check. The coin check comes last and, with only the basic amount,
        // offers a purchase.
        pick(pro, 2, R.id.cell_rule_double_multiple_selection_rl_1, R.id.number_selection_imb_increase);
        click(row(pro, 8).findViewById(R.id.cell_rule_start_giveaway));
        AlertDialog coins = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.purchase_insufficient_coin_desc), ((TextView) coins.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens only the shop, and the rule screen stays open.
        click(coins.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aClosedRuleScreenLeavesTheEventBus() {
        // Built without the post extras, the activity finishes at once; the full teardown that
        // follows must still remove it from the default EventBus.
        ActivityController<GiveawayRuleActivity> controller = Robolectric.buildActivity(GiveawayRuleActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }

    @Test
    public void sheetsKeepWinnersToFiftyAndHashtagsToTen() {
        GiveawayRuleActivity activity = open();
        RuleFragment pro = tab(activity, 1);

        // Winners are capped at 50: after two digit taps and one increase the count stays at 50,
        // the maximum toast shows, and confirming copies 50 into the row.
        NumberSelectionFragment winners = numbers(pro, 2, R.id.cell_rule_double_multiple_selection_rl_1,
                R.id.number_selection_btn_5, R.id.number_selection_btn_5, R.id.number_selection_imb_increase);
        assertEquals("50", winners.txtQuantity.getText().toString());
        assertEquals(context.getString(R.string.giveaway_reached_maximum_count), ShadowToast.getTextOfLatestToast());
        click(winners.getView().findViewById(R.id.number_selection_btn_confirm));
        assertEquals("50", ((TextView) row(pro, 2).findViewById(R.id.cell_rule_double_multiple_selection_txt_1)).getText().toString());

        // Decrease at zero keeps the reserves at 0, and cancel closes the sheet without writing
        // back.
        NumberSelectionFragment reserves = numbers(pro, 2, R.id.cell_rule_double_multiple_selection_rl_2, R.id.number_selection_imb_decrease);
        assertEquals("0", reserves.txtQuantity.getText().toString());
        click(reserves.getView().findViewById(R.id.number_selection_btn_cancel));

        // After these digit taps the count reads 9 and the hashtag maximum toast has shown; one
        // more increase reaches the cap of 10.
        NumberSelectionFragment hashtags = numbers(pro, 3, R.id.cell_rule_double_multiple_selection_rl_1,
                R.id.number_selection_btn_3, R.id.number_selection_btn_3, R.id.number_selection_btn_3, R.id.number_selection_btn_2);
        assertEquals("9", hashtags.txtQuantity.getText().toString());
        assertEquals(context.getString(R.string.giveaway_hashtag_or_mention_reached_maximum_count, context.getString(R.string.hashtag)), ShadowToast.getTextOfLatestToast());
        click(hashtags.getView().findViewById(R.id.number_selection_imb_increase));
        assertEquals("10", hashtags.txtQuantity.getText().toString());
        // At the cap of 10, btnSelection4 is hidden.
        assertEquals(View.GONE, hashtags.btnSelection4.getVisibility());
        click(hashtags.getView().findViewById(R.id.number_selection_btn_confirm));

        // A mention decrease at zero stays at 0 and shows the same maximum message, filled with
        // the mention word.
        NumberSelectionFragment mentions = numbers(pro, 3, R.id.cell_rule_double_multiple_selection_rl_2, R.id.number_selection_imb_decrease);
        assertEquals("0", mentions.txtQuantity.getText().toString());
        assertEquals(context.getString(R.string.giveaway_hashtag_or_mention_reached_maximum_count, context.getString(R.string.mention)), ShadowToast.getTextOfLatestToast());
    }
}
