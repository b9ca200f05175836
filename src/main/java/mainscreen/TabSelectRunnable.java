/*
 * Carries a deferred tab or page change to run later on a target activity. The mode decides
 * whether the target is cast to the main activity or to the rule activity.
 */
package mainscreen;

import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.rule.GiveawayRuleActivity;

import base.BaseActivity;
import tabs.TabScrollRunnable;

/**
 * Mode 0 moves the main pager to the given page; any other mode positions the
 * rule screen's tabs using the coordinator's measured height.
 */
public final class TabSelectRunnable implements Runnable {
    public final int mode;
    public final BaseActivity target;
    public final int index;

    public TabSelectRunnable(BaseActivity target, int index, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // In mode 0 the target must be the main activity, or the cast throws.
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.viewPager.setCurrentItem(this.index);
                return;
            }
            default: {
                GiveawayRuleActivity giveawayRuleActivity = (GiveawayRuleActivity) this.target;
                // The height is read when run executes rather than when the runnable was built.
                // The scroll is then posted to the tab layout's queue, so it runs after work
                // already waiting there.
                int measuredHeight = giveawayRuleActivity.viewCoordinator.getMeasuredHeight();
                giveawayRuleActivity.tabLayout.post(new TabScrollRunnable(giveawayRuleActivity, measuredHeight, this.index));
                return;
            }
        }
    }
}
