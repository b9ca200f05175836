/*
 * Supplies the main screen's three pages: page 0 is settings or how-to-use depending on
 * giveawayMade, page 1 is posts and page 2 is purchase. Every fragment is built once in the
 * constructor and reused, and getItemPosition makes the pager rebuild pages when the data changes,
 * so a change to giveawayMade followed by notifyDataSetChanged swaps page 0.
 */
package mainscreen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.priverex.giveaway.ui.main.how_to_use.HowToUseFragment;
import com.priverex.giveaway.ui.main.post.PostFragment;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;
import com.priverex.giveaway.ui.main.setting.SettingFragment;

public final class MainPagerAdapter
extends FragmentStatePagerAdapter {
    public final HowToUseFragment howToUseFragment;
    public final PostFragment postFragment;
    public final PurchaseFragment purchaseFragment;
    public boolean giveawayMade;
    public final SettingFragment settingFragment;

    /**
     * getItem always hands back these same instances and never creates new ones.
     */
    public MainPagerAdapter(FragmentManager fragmentManager, boolean settingFirst) {
        super(fragmentManager);
        PostFragment postFragment = new PostFragment();
        postFragment.setArguments(new Bundle());
        this.postFragment = postFragment;
        SettingFragment settingFragment = new SettingFragment();
        settingFragment.setArguments(new Bundle());
        this.settingFragment = settingFragment;
        HowToUseFragment howToUseFragment = new HowToUseFragment();
        Bundle howToUseArguments = new Bundle();
        howToUseArguments.putBoolean("KEY_VISIBLE_CLOSE_BUTTON", false);
        howToUseFragment.setArguments(howToUseArguments);
        this.howToUseFragment = howToUseFragment;
        Bundle purchaseArguments = new Bundle();
        PurchaseFragment purchaseFragment = new PurchaseFragment();
        purchaseArguments.putBoolean("KEY_IS_CLOSE_BTN_VISIBLE", false);
        purchaseFragment.setArguments(purchaseArguments);
        this.purchaseFragment = purchaseFragment;
        // settingFirst decides page 0 at start; true shows settings and false shows how-to-use.
        this.giveawayMade = settingFirst;
    }

    @Override
    public final int getCount() {
        // This matches getItem(), which covers three positions. Any position other than 0 or 1 yields
        // the purchase fragment.
        return 3;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every page reports as changed, so after notifyDataSetChanged the pager drops its pages
        // and asks getItem again, which is what lets page 0 follow giveawayMade.
        return POSITION_NONE;
    }

    @Override
    public final Fragment getItem(int position) {
        if (position != 0) {
            if (position != 1) {
                return this.purchaseFragment;
            }
            return this.postFragment;
        }
        // giveawayMade is mutable and read on every call, so page 0 follows its current value.
        if (this.giveawayMade) {
            return this.settingFragment;
        }
        return this.howToUseFragment;
    }

    /**
     * The page's fragment, as the pager shows it.
     */
    public final Fragment getFragment(int position) {
        // Same lookup as getItem, so position 0 with giveawayMade false gives the how-to-use
        // fragment.
        return getItem(position);
    }
}
