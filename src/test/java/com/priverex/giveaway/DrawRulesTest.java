/*
 * Exercises the giveaway rule in two ways. passesFilters is called directly on a fragment that has
 * only its rule set, and full draws show how participation and the keyword filter shape the wheel
 * and the pool of possible winners. For CxDraw30abc, counting each commenter once gives 20
 * entries, and counting every comment gives 30.
 */
package com.priverex.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priverex.giveaway.model.GiveawayRuleModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

/**
 * The rule: filters decide who can win, participation how many entries a commenter has.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawRulesTest {
    @Rule
    public final DrawTest.Server server = new DrawTest.Server();

    /**
     * The fragment has no activity or view, so only calls that read its rule are made on it here.
     */
    private static DuringGiveawayFragment fragmentWith(GiveawayRuleModel rule) {
        DuringGiveawayFragment fragment = new DuringGiveawayFragment();
        fragment.rule = rule;
        return fragment;
    }

    @Test
    public void keywordAndBlockedWordsAreMatchedWithoutCase() {
        GiveawayRuleModel rule = DrawTest.rule(true, 1, 0, false, "#Giveaway");
        rule.setBlockedTextList(Arrays.asList("spam"));
        DuringGiveawayFragment fragment = fragmentWith(rule);
        // Matching ignores case both ways. The keyword "#Giveaway" accepts "#GIVEAWAY", and the
        // blocked word "spam" rejects "SPAM" even when the keyword is present.
        assertTrue(fragment.passesFilters("Count me in #GIVEAWAY"));
        assertFalse(fragment.passesFilters("Count me in"));
        assertFalse(fragment.passesFilters("#giveaway SPAM link"));
    }

    @Test
    public void minimumHashtagsAndMentionsAreCounted() {
        GiveawayRuleModel rule = DrawTest.rule(true, 1, 0, false, null);
        rule.setMinimumHashtagCount(2);
        rule.setMinimumMentionCount(1);
        DuringGiveawayFragment fragment = fragmentWith(rule);
        assertTrue(fragment.passesFilters("@can.photo #win #lucky"));
        assertFalse(fragment.passesFilters("@can.photo #win"));
        // A lone "#" or "@" is not counted, so this text has two hashtags but no mention and fails
        // the mention minimum of 1.
        assertFalse(fragment.passesFilters("#win #lucky # @"));
    }

    @Test
    public void oneChancePerCommenterOrEveryComment() throws IOException {
        DuringGiveawayFragment each = DrawTest.during(DrawTest.start("CxDraw30abc", DrawTest.rule(false, 1, 0, true, null)));
        Waits.until(() -> each.adapter != null);
        // With one chance per commenter, pendingNodes and commentNodes both hold 20 entries, one
        // per user.
        assertEquals(20, each.pendingNodes.size());
        assertEquals(20, each.commentNodes.size());

        DuringGiveawayFragment every = DrawTest.during(DrawTest.start("CxDraw30abc", DrawTest.rule(false, 1, 0, false, null)));
        Waits.until(() -> every.adapter != null);
        assertEquals(30, every.commentNodes.size());
    }

    @Test
    public void entriesFailingTheFiltersStayOnTheWheelButCannotWin() throws IOException {
        DuringGiveawayFragment fragment = DrawTest.during(DrawTest.start("CxDraw30abc", DrawTest.rule(true, 1, 0, true, "#giveaway")));
        Waits.until(() -> fragment.adapter != null);
        // 20 commenters on the wheel, 13 of them with a #giveaway comment
        assertEquals(20, fragment.adapter.items.size());
        // commentNodes, unlike the adapter's items, is filtered: only the 13 keyword comments
        // remain as possible winners, and the loop checks that each one holds the keyword.
        assertEquals(13, fragment.commentNodes.size());
        for (int i = 0; i < fragment.commentNodes.size(); i++) {
            assertTrue(fragment.commentNodes.get(i).getText().contains("#giveaway"));
        }
    }
}
