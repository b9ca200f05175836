/*
 * Shows the rules for one post as tabbed pages from RulePagerAdapter, below a header with the
 * post's author and title. The Intent must carry a serialized PostResponseModel under "KEY_POST"
 * and a shortcode under "KEY_SHORTCODE". A coin count from AppPrefs is shown on create, on resume
 * and on each PurchaseEvent, and tapping it opens PurchaseActivity. Leaving by the close button or
 * Back stops ScreenRecordService and deletes the video whose path the current tab's RuleFragment
 * holds.
 */
package com.priverex.giveaway.ui.rule;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.service.ScreenRecordService;
import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;

import app.main.AppPrefs;
import app.main.AppUtils;
import app.main.FirebaseManager;
import app.main.IntHolder;
import app.main.PurchaseEvent;

import base.BaseActivity;

import pager.RulePagerAdapter;

import mainscreen.TabSelectRunnable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiveawayRuleActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.rule_collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.rule_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.rule_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.rule_img)
    public ImageView imgHeader;
    @BindView(R.id.rule_txt_post_title)
    public TextView txtPostTitle;
    @BindView(R.id.rule_txt_post_desc)
    public TextView txtPostDesc;
    @BindView(R.id.rule_view_blur)
    public RealtimeBlurView blurView;
    @BindView(R.id.rule_coordinator)
    public CoordinatorLayout viewCoordinator;
    @BindView(R.id.rule_txt_coin)
    public TextView txtCoin;
    public RulePagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giveaway_rule);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(Color.WHITE);
        // Registers for PurchaseEvent and IntHolder, both delivered on the main thread, until
        // onDestroy.
        EventBus.getDefault().register(this);

        // Set before the Intent check, so the count is filled in even when the screen closes at
        // once.
        txtCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));

        // A null Intent, a missing post or an empty shortcode closes the screen before any page is
        // built. pagerAdapter then stays null, so deleteRecordedFile and setScrollEnabled do
        // nothing. Registration already happened, so onDestroy's unregister still has a matching
        // register.
        if (getIntent() == null || getIntent().getSerializableExtra("KEY_POST") == null ||
                TextUtils.isEmpty(getIntent().getStringExtra("KEY_SHORTCODE"))) {
            finish();
            return;
        }

        PostResponseModel post = (PostResponseModel) getIntent().getSerializableExtra("KEY_POST");
        String shortcode = getIntent().getStringExtra("KEY_SHORTCODE");
        if (post == null) {
            finish();
            return;
        }
        txtPostTitle.setText(post.getAuthorName());
        txtPostDesc.setText(post.getTitle());
        // The blur strip is hidden only when both author and title are empty; if either one has
        // text, it stays visible.
        blurView.setVisibility(TextUtils.isEmpty(post.getAuthorName()) && TextUtils.isEmpty(post.getTitle()) ? View.GONE : View.VISIBLE);
        pagerAdapter = new RulePagerAdapter(getSupportFragmentManager(), this, post, shortcode);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's pages. The listener added next hides
        // the keyboard on each tab change.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PurchaseEvent event) {
        // Re-reads the stored count and ignores any data the event carries.
        txtCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy means no later event reaches views that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseManager.instance.logScreenView(this, "RulesPage");
        // Refreshes the count on return, for example from PurchaseActivity.
        txtCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));
    }

    @OnClick
    public void onClose() {
        // Runs before finish, while the current fragment can still be reached through the pager.
        deleteRecordedFile();
        finish();
    }

    @Override
    public final void onBackPressed() {
        deleteRecordedFile();
        super.onBackPressed();
    }

    // Stops the screen recording and removes the file recorded by the current tab
    public final void deleteRecordedFile() {
        // Does nothing when the pager was never built or the current page has no fragment.
        // Otherwise the page is cast to RuleFragment, and the service is stopped only on this
        // path.
        if (pagerAdapter != null && pagerAdapter.getFragment(viewPager.getCurrentItem()) != null) {
            RuleFragment fragment = (RuleFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
            stopService(new Intent(this, ScreenRecordService.class));
            String videoPath = fragment.videoPath;
            // The file is deleted only when WRITE_EXTERNAL_STORAGE is granted and the path is
            // non-empty. The result of delete is not checked, so a file that cannot be deleted
            // stays without notice.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(videoPath)) {
                File file = new File(videoPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Page index 1 passes the flag to secondFragment.setSaveGiveaway; every other index passes it
     * to firstFragment.
     */
    public final void setScrollEnabled(boolean enable) {
        if (pagerAdapter != null) {
            if (viewPager.getCurrentItem() == 1) {
                pagerAdapter.secondFragment.setSaveGiveaway(enable);
            } else {
                pagerAdapter.firstFragment.setSaveGiveaway(enable);
            }
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        AppUtils.hideKeyboard(this);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntHolder holder) {
        // Takes the larger of the event value and 250 dp converted by AppUtils.dpToPx. If that
        // conversion gives 500, an event value of 300 becomes 500 and 800 stays 800.
        int height = AppUtils.dpToPx(250.0F, this);
        int newHeight = Math.max(holder.value, height);
        // Posting to the coordinator's queue runs TabSelectRunnable after the work already queued
        // there, passing this activity, the height and 1.
        viewCoordinator.post(new TabSelectRunnable(this, newHeight, 1));
    }

    @OnClick
    public void onCoinClicked() {
        startActivity(new Intent(this, PurchaseActivity.class));
        // About 100 ms after PurchaseActivity is started, a Handler on this thread runs
        // PurchaseEventPoster.
        new Handler().postDelayed(new PurchaseEventPoster(), 100);
    }
}
