/*
 * Both pages get the same post and shortcode and differ only in the boolean passed to newInstance:
 * false for basic, true for pro. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the page on
 * screen reaches onResume.
 */
package pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.ui.rule.RuleFragment;

/**
 * The two rule pages of one post: basic first, pro second. Both fragments are made once here and
 * the same instances are returned on every lookup.
 */
public final class RulePagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public final RuleFragment firstFragment;
    public final RuleFragment secondFragment;

    public RulePagerAdapter(FragmentManager fragmentManager, Context context, PostResponseModel post, String shortcode) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.firstFragment = RuleFragment.newInstance(false, shortcode, post);
        this.secondFragment = RuleFragment.newInstance(true, shortcode, post);
    }

    public final Fragment getFragment(int position) {
        // Any position other than 1, including 0 or an out-of-range index, gives the basic page.
        // Callers can reach a page here directly without going through the pager.
        return position == 1 ? secondFragment : firstFragment;
    }

    @Override
    public final Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public final int getCount() {
        // Fixed at two; getPageTitle uses the same rule that 1 means pro.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return context.getString(position == 1 ? R.string.rule_tab_pro : R.string.rule_tab_basic);
    }
}
