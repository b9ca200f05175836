/*
 * Sets the nine view fields of GiveawayRuleActivity from its inflated layout and connects two
 * click targets: the coin view to onCoinClicked through CoinClickListener, and the close image
 * button to onClose through CloseClickListener. Each lookup uses findRequiredView, which throws
 * with the field or method name when the id is missing, and castView, which throws when the view
 * has a different class. All of this runs in the constructor, so one missing or mistyped view
 * makes the ButterKnife.bind call in onCreate fail before any Intent data is read.
 */
package com.priverex.giveaway.ui.rule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class GiveawayRuleActivity_ViewBinding implements Unbinder {
    public GiveawayRuleActivity_ViewBinding(GiveawayRuleActivity target, View source) {
        target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.rule_collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.rule_collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.rule_tab_layout, "field 'tabLayout'"), R.id.rule_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.rule_viewpager, "field 'viewPager'"), R.id.rule_viewpager, "field 'viewPager'", ViewPager.class);
        target.imgHeader = Utils.castView(Utils.findRequiredView(source, R.id.rule_img, "field 'imgHeader'"), R.id.rule_img, "field 'imgHeader'", ImageView.class);
        target.txtPostTitle = Utils.castView(Utils.findRequiredView(source, R.id.rule_txt_post_title, "field 'txtPostTitle'"), R.id.rule_txt_post_title, "field 'txtPostTitle'", TextView.class);
        target.txtPostDesc = Utils.castView(Utils.findRequiredView(source, R.id.rule_txt_post_desc, "field 'txtPostDesc'"), R.id.rule_txt_post_desc, "field 'txtPostDesc'", TextView.class);
        target.blurView = Utils.castView(Utils.findRequiredView(source, R.id.rule_view_blur, "field 'blurView'"), R.id.rule_view_blur, "field 'blurView'", RealtimeBlurView.class);
        target.viewCoordinator = Utils.castView(Utils.findRequiredView(source, R.id.rule_coordinator, "field 'viewCoordinator'"), R.id.rule_coordinator, "field 'viewCoordinator'", CoordinatorLayout.class);
        target.txtCoin = Utils.castView(Utils.findRequiredView(source, R.id.rule_txt_coin, "field 'txtCoin'"), R.id.rule_txt_coin, "field 'txtCoin'", TextView.class);
        // The click target is rule_ll_coin, an id separate from rule_txt_coin, which is bound to
        // txtCoin above.
        Utils.findRequiredView(source, R.id.rule_ll_coin, "method 'onCoinClicked'").setOnClickListener(new CoinClickListener(target));
        // Both listeners are debouncing: the first click disables them until a re-enable posted to
        // the view runs, so repeat clicks in that gap are dropped and onClose runs once.
        Utils.findRequiredView(source, R.id.rule_imb_close, "method 'onClose'").setOnClickListener(new CloseClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
