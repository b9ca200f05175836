/*
 * Reads the tab layout's height when it runs, so it must run after that view has been measured;
 * before then getHeight() is 0.
 */
package tabs;

import android.view.ViewGroup;

import com.priverex.giveaway.ui.rule.GiveawayRuleActivity;

/**
 * Sizes the rule pager to the page height it was given, but never shorter than the room the
 * coordinator leaves below the tabs, so the page scrolls with the tabs and still fills the screen.
 */
public final class TabScrollRunnable implements Runnable {
    public final GiveawayRuleActivity activity;
    public final int coordinatorHeight;
    public final int pageHeight;

    public TabScrollRunnable(GiveawayRuleActivity activity, int coordinatorHeight, int pageHeight) {
        this.activity = activity;
        this.coordinatorHeight = coordinatorHeight;
        this.pageHeight = pageHeight;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams params = activity.viewPager.getLayoutParams();
        // Example: a 1800 px coordinator with 150 px tabs and a 1200 px page gives max(1200, 1650)
        // = 1650; a 2000 px page keeps 2000.
        params.height = Math.max(pageHeight, coordinatorHeight - activity.tabLayout.getHeight());
        // The params must be set again for the new height to trigger a layout.
        activity.viewPager.setLayoutParams(params);
    }
}
