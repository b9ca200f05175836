/*
 * Runs the main screen: a three-page ViewPager opened on the middle page, with the PostFragment at
 * index 1 and the PurchaseFragment at index 2, plus a one-time free-coin reward for a first login.
 * After layout, loadUser reads the user's document from the Firestore users collection, keyed by
 * the Android id. The CoinCallback methods then refresh the pages with the coin data. The reward
 * follows the stored free-coin type through a download dialog, a follow dialog or a rewarded ad,
 * and every granting path ends in completeFreeCoin. While the progress view is visible, back
 * presses are ignored.
 */
package com.priverex.giveaway.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.model.CustomDialogModel;
import com.priverex.giveaway.model.GiveawayFinishEventModel;
import com.priverex.giveaway.model.RemoveFreeCoin;
import com.priverex.giveaway.ui.NoConnectionActivity;
import com.priverex.giveaway.ui.dialog.AppDownloadDialog;
import com.priverex.giveaway.ui.dialog.ConvertCoinDialog;
import com.priverex.giveaway.ui.dialog.CustomDialogFragment;
import com.priverex.giveaway.ui.main.post.PostFragment;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.main.AppPrefs;
import app.main.AppUtils;
import app.main.ConnectionEvent;
import app.main.DialogUtils;
import app.main.FailureListener;
import app.main.FirebaseManager;
import app.main.PackageCheckTimer;
import app.main.PurchaseEvent;
import app.main.StringHolder;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import callback.CoinCallback;
import callbacks.AdCallback;
import listener.DownloadCallback;
import interfaces.FragmentNavigator;

import loading.LoadingDialog;

import mainscreen.InstagramLinkCallback;
import mainscreen.LinkFallbackCallback;
import mainscreen.MainPagerAdapter;
import mainscreen.MainActivityContext;
import mainscreen.TabSelectRunnable;
import mainscreen.UserLoadListener;

public class MainActivity extends BaseActivity implements CoinCallback, ViewPager.OnPageChangeListener, FragmentNavigator {
    @BindView(R.id.main_dots_indicator)
    public DotsIndicator dotsIndicator;
    public MainPagerAdapter pagerAdapter;
    public RewardedAd rewardedAd;
    @BindView(R.id.progress)
    public View progress;
    public LoadingDialog loadingDialog;
    @BindView(R.id.main_viewpager)
    public ViewPager viewPager;
    /**
     * Set when request 10001 returns RESULT_OK (-1); it arms the one-time pager rebuild in
     * onPageScrollStateChanged.
     */
    public boolean purchaseReturned = false;
    /**
     * Lets that rebuild check pass at most once per activity instance.
     */
    public boolean giveawayPageShown = false;
    /**
     * Stays -1 until onPageSelected reports a page.
     */
    public int currentPage = -1;
    /**
     * Consumed by onResume: a true value grants the free coins on return. It is reset first so it
     * counts once.
     */
    public boolean followClicked = false;
    /**
     * Together with downloadPackageName, tells onResume to start polling for the installed
     * package; the name is cleared after it is handed to the timer.
     */
    public boolean downloadClicked = false;
    public String downloadPackageName = "";
    /**
     * Blocks a second RewardedAd.load while one is in flight.
     */
    public boolean adLoading = false;
    /**
     * Set when a load is requested during an in-flight load, so the running load shows the ad
     * dialog on success.
     */
    public boolean showAdWhenLoaded = false;
    /**
     * Makes the next onCoinsUpdated skip the purchase-success toast once, for the FREE path taken
     * in onCoinsLoaded.
     */
    public boolean skipPurchaseToast = false;
    /**
     * Pager rebuild deferred from onGiveawayFinish to the next onResume.
     */
    public boolean refreshPagerOnResume = false;

    @Override
    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public final void hideLoading() {
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public final void onCoinsUpdated(CoinModel coinModel) {
        if (skipPurchaseToast) {
            skipPurchaseToast = false;
        } else {
            Toast.makeText(this, getString(R.string.message_purchase_success), Toast.LENGTH_LONG).show();
        }
        Fragment fragment = pagerAdapter.getFragment(1);
        if (fragment instanceof PostFragment) {
            ((PostFragment) fragment).refreshCoins();
        }
        EventBus.getDefault().post(new PurchaseEvent());
    }

    @Override
    public final void navigateTo(Fragment fragment, boolean addToBackStack) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public final void onCoinsLoaded(CoinModel coinModel) {
        if (AppPrefs.isFirstLogin(this)) {
            String freeCoinType = AppPrefs.getFreeCoinType(this);
            if (freeCoinType.equals("AD")) {
                loadRewardedAd(false);
            } else if (freeCoinType.equals("FREE")) {
                skipPurchaseToast = true;
                onFreeCoinSelected();
            }
        }
        Fragment fragment = pagerAdapter.getFragment(1);
        if (fragment instanceof PostFragment) {
            PostFragment postFragment = (PostFragment) fragment;
            if (postFragment.isAdded()) {
                Context context = postFragment.activity;
                if (context != null) {
                    // With no stored PREF_COIN_COUNT key, the ConvertCoinDialog is shown;
                    // otherwise the post page just refreshes its coins.
                    if (!context.getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE).contains("PREF_COIN_COUNT")) {
                        new ConvertCoinDialog(postFragment.activity, coinModel, postFragment).show();
                    } else {
                        postFragment.refreshCoins();
                    }
                }
            }
        }
        // The instanceof check skips the premium-text update when page 2 is not a
        // PurchaseFragment.
        Fragment purchaseFragment = pagerAdapter.getFragment(2);
        if (purchaseFragment instanceof PurchaseFragment) {
            ((PurchaseFragment) purchaseFragment).updatePremiumText();
        }
    }

    @Override
    public final void navigateTo(int page) {
        viewPager.setCurrentItem(page);
        hideProgress();
    }

    @Override
    public final void onFreeCoinSelected() {
        int type = 0;
        this.progress.setVisibility(View.VISIBLE);
        String freeCoinUrl = getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE).getString("PREF_FREE_COIN_URL", "");
        String imageUrl = getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE).getString("PREF_IMAGE_URL", "");
        String freeCoinTitle = AppPrefs.getFreeCoinTitle(this);
        String freeCoinType = AppPrefs.getFreeCoinType(this);
        String packageName = getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE).getString("PREF_FREE_COIN_PACKAGE_NAME", "");
        // A null type throws NullPointerException here, before the string switch is reached.
        Objects.requireNonNull(freeCoinType);
        switch (freeCoinType) {
            case "DOWNLOAD":
                break;
            case "AD":
                type = 1;
                break;
            case "FOLLOW":
                type = 2;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                // The download dialog needs both a URL and a package name; if either is empty, the
                // coins are granted directly. For example, a set URL with an empty package name
                // leads straight to completeFreeCoin.
                if (freeCoinUrl != null && !freeCoinUrl.isEmpty() && packageName != null && !packageName.isEmpty()) {
                    CustomDialogModel customDialogModel = new CustomDialogModel();
                    customDialogModel.setCancelTxt(getString(R.string.cancel));
                    customDialogModel.setAppTxt(freeCoinTitle);
                    customDialogModel.setDialogTitle(getString(R.string.download_title));
                    customDialogModel.setDialogMessage(getString(R.string.download_message));
                    customDialogModel.setBtnTxt(getString(R.string.download_btn_title));
                    customDialogModel.setImgUrl(imageUrl);
                    LinkFallbackCallback callback = new LinkFallbackCallback(this, freeCoinUrl, packageName);
                    Bundle bundle = new Bundle();
                    AppDownloadDialog dialog = new AppDownloadDialog();
                    dialog.setArguments(bundle);
                    dialog.listener = callback;
                    dialog.dialogModel = customDialogModel;
                    dialog.show(getSupportFragmentManager(), "");
                    break;
                }
                completeFreeCoin();
                break;
            case 1:
                // With no loaded ad, loadRewardedAd(true) shows the dialog once loading succeeds,
                // or grants the coins if loading fails.
                if (rewardedAd == null) {
                    loadRewardedAd(true);
                    break;
                }
                showRewardedAdDialog();
                break;
            case 2:
                // Follow needs only the URL. With it the dialog opens, and onResume grants the
                // coins when followClicked is set.
                if (freeCoinUrl != null && !freeCoinUrl.isEmpty()) {
                    CustomDialogModel customDialogModel = new CustomDialogModel();
                    customDialogModel.setVideo(true);
                    customDialogModel.setCancelTxt(getString(R.string.cancel));
                    customDialogModel.setDialogTitle(getString(R.string.follow_title));
                    customDialogModel.setDialogMessage(getString(R.string.follow_message));
                    customDialogModel.setBtnTxt(getString(R.string.follow_btn));
                    CustomDialogFragment.newInstance(new InstagramLinkCallback(this, freeCoinUrl), customDialogModel).show(getSupportFragmentManager(), "");
                    // Hides the loading dialog; the progress view shown above stays visible.
                    if (this.loadingDialog != null && !isFinishing()) {
                        this.loadingDialog.hide();
                    }
                    break;
                }
                completeFreeCoin();
                break;
            default:
                completeFreeCoin();
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwards the result to the fragment in R.id.container before the activity's own
        // handling.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 10001 with RESULT_OK (-1) sets purchaseReturned; other results leave it
        // unchanged.
        if (requestCode == 10001 && resultCode == -1) {
            this.purchaseReturned = true;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back presses are dropped whenever the progress view is anything but GONE, INVISIBLE
        // included.
        if (this.progress.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);

        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);

        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the transparent status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        AppUtils.setTransparentStatusBar(this);
        // The adapter's page set depends on whether a giveaway has been made; later changes go
        // through its giveawayMade field and notifyDataSetChanged.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), AppPrefs.isGiveawayMade(this));
        viewPager.setAdapter(pagerAdapter);
        // Starts on the middle page; a limit of 2 keeps every page within two positions of the
        // current one attached.
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        viewPager.setOnTouchListener(new MainActivityContext(this, this));
        dotsIndicator.setViewPager(viewPager);
        // Loaded once the pager has laid out its pages, so that the answer finds the post page added.
        viewPager.post(this::loadUser);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers run only
        // between the two.
        EventBus.getDefault().register(this);

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiveawayFinish(GiveawayFinishEventModel giveawayFinishEventModel) {
        // Only the first finished giveaway counts: once the preference is marked, later events do
        // nothing. The adapter rebuild waits for onResume.
        if (!AppPrefs.isGiveawayMade(this) && this.pagerAdapter != null) {
            AppPrefs.markGiveawayMade(this);
            this.refreshPagerOnResume = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder stringHolder) {
        // Any StringHolder event refreshes the post page's coins; the string itself is not read.
        Fragment fragment = pagerAdapter.getFragment(1);
        if (fragment instanceof PostFragment) {
            ((PostFragment) fragment).refreshCoins();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // All four conditions must hold: scrolling has stopped on page 1 after a successful
        // purchase result, and the check has not passed before. The flag is set even when the
        // preference was already marked, so the check never repeats.
        if (state == ViewPager.SCROLL_STATE_IDLE && this.currentPage == 1 && this.purchaseReturned && !this.giveawayPageShown) {
            this.giveawayPageShown = true;
            if (!isFinishing() && !AppPrefs.isGiveawayMade(this)) {
                AppPrefs.markGiveawayMade(this);
                this.pagerAdapter.giveawayMade = true;
                // Notifies the pager that its pages changed
                this.pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onPageSelected(int page) {
        // Page 0 gets app-coloured dots on grey; every other page gets white dots.
        if (page == 0) {
            setDotColors(R.color.appColor, R.color.dot_gray_unselected);
        } else {
            setDotColors(R.color.white, R.color.dot_white_unselected);
        }
        AppUtils.hideKeyboard(this);
        this.currentPage = page;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each flag is cleared before its work runs, so the work happens once per return.
        if (this.followClicked) {
            this.followClicked = false;
            completeFreeCoin();
        }
        if (this.downloadClicked) {
            this.downloadClicked = false;
            PackageManager packageManager = getPackageManager();
            String packageName = this.downloadPackageName;
            // Stored in the static AppUtils.pendingCallback before PackageCheckTimer starts. A
            // failure hides the progress view and shows the download-failed dialog; an install
            // grants the coins.
            AppUtils.pendingCallback = new DownloadCallback() {
                @Override
                public final void onFailed() {
                    MainActivity.this.hideProgress();
                    DialogUtils.showOkDialog(MainActivity.this, MainActivity.this.getString(R.string.app_download_failed), MainActivity.this.getString(R.string.app_download_failed_message, AppPrefs.getFreeCoinTitle(MainActivity.this)),
                            null);
                }

                @Override
                public final void onInstalled() {
                    MainActivity.this.completeFreeCoin();
                    MainActivity.this.hideProgress();
                }
            };
            new PackageCheckTimer(packageManager, packageName).start();
            this.downloadPackageName = "";
        }
        // Applies the rebuild deferred by onGiveawayFinish.
        if (this.refreshPagerOnResume) {
            this.refreshPagerOnResume = false;
            this.pagerAdapter.giveawayMade = true;
            this.pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Grants the free reward. Clearing the first-login flag stops onCoinsLoaded from offering it
     * again. Then 6 coins are added locally, RemoveFreeCoin is posted, and the new total is pushed
     * to Firebase with this activity as the CoinCallback. Every reward path ends here, a failed ad
     * load included.
     */
    public final void completeFreeCoin() {
        AppPrefs.setFirstLogin(this, false);
        AppPrefs.addCoins(this, 6);
        EventBus.getDefault().post(new RemoveFreeCoin());
        FirebaseManager.instance.updateCoinCount(this, AppPrefs.getAndroidId(this), AppPrefs.getCoinCount(this), this);
        hideProgress();
    }

    /**
     * Takes colour resource ids and resolves them to colour values before applying them.
     */
    public final void setDotColors(int selectedColor, int dotsColor) {
        this.dotsIndicator.setSelectedDotColor(ContextCompat.getColor(this, selectedColor));
        this.dotsIndicator.setDotsColor(ContextCompat.getColor(this, dotsColor));
    }

    /**
     * Without a network it opens NoConnectionActivity; a later ConnectionEvent calls loadUser
     * again.
     */
    public final void loadUser() {
        if (AppUtils.isNetworkAvailable(this)) {
            FirebaseManager firebaseManager = FirebaseManager.instance;
            Objects.requireNonNull(firebaseManager);
            String androidId = AppPrefs.getAndroidId(this);
            firebaseManager.firestore.collection("users").document(androidId).get()
                    .addOnSuccessListener(new UserLoadListener(firebaseManager, this, androidId, this))
                    .addOnFailureListener(new FailureListener(firebaseManager, this, this, 1));
        } else {
            startActivity(new Intent(this, NoConnectionActivity.class));
        }
    }

    /**
     * Only one load runs at a time. A call made during a load shows the progress view and sets
     * showAdWhenLoaded instead.
     */
    public final void loadRewardedAd(boolean showWhenLoaded) {
        AdRequest request = new AdRequest.Builder().build();
        if (!this.adLoading) {
            this.adLoading = true;
            RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", request, new MainAdListener(this) {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load still grants the coins, then resets the ad state so a later
                    // call can load again.
                    MainActivity activity = MainActivity.this;
                    activity.completeFreeCoin();
                    activity.rewardedAd = null;
                    activity.adLoading = false;
                    activity.showAdWhenLoaded = false;
                    activity.hideProgress();
                }

                @Override
                public final void onAdLoaded(RewardedAd ad) {
                    MainActivity activity = MainActivity.this;
                    activity.adLoading = false;
                    activity.hideProgress();
                    MainActivity.this.rewardedAd = ad;
                    ad.setFullScreenContentCallback(new AdFullScreenCallback(this));
                    // Shows the dialog if either this call or a call made during loading asked for
                    // it; the flag is cleared so the dialog appears once.
                    if (activity.showAdWhenLoaded || showWhenLoaded) {
                        activity.showAdWhenLoaded = false;
                        activity.showRewardedAdDialog();
                    }
                }
            });
        } else {
            this.progress.setVisibility(View.VISIBLE);
            this.showAdWhenLoaded = true;
        }
    }

    /**
     * Load callback of the main screen's rewarded ad; AdFullScreenCallback reaches the activity
     * through it.
     */
    public abstract static class MainAdListener extends RewardedAdLoadCallback {
        public final MainActivity activity;

        public MainAdListener(MainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * OK shows the loaded ad and grants the coins only when the reward is earned; with no ad
     * loaded it grants them at once. Cancel moves the pager to page 2. The progress view is hidden
     * right after the dialog is shown.
     */
    public final void showRewardedAdDialog() {
        CustomDialogModel customDialogModel = new CustomDialogModel();
        customDialogModel.setCancelTxt(getString(R.string.cancel));
        customDialogModel.setDialogTitle(getString(R.string.ad_title));
        customDialogModel.setLottie(true);
        customDialogModel.setDialogMessage(getString(R.string.ad_message));
        customDialogModel.setBtnTxt(getString(R.string.ad_btn));
        CustomDialogFragment.newInstance(new AdCallback() {
            @Override
            public final void onOk() {
                MainActivity activity = MainActivity.this;
                RewardedAd ad = activity.rewardedAd;
                if (ad != null) {
                    ad.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public final void onUserEarnedReward(RewardItem rewardItem) {
                            MainActivity.this.completeFreeCoin();
                        }
                    });
                } else {
                    activity.completeFreeCoin();
                }
            }

            @Override
            public final void onCancel() {
                MainActivity.this.navigateTo(2);
            }
        }, customDialogModel).show(getSupportFragmentManager(), "");
        hideProgress();
    }

    /**
     * Pushes the current local coin count to Firebase without changing it.
     */
    public final void syncCoinCount() {
        FirebaseManager.instance.updateCoinCount(this, AppPrefs.getAndroidId(this), AppPrefs.getCoinCount(this), this);
    }

    public final void onCoinsLoaded(int coins) {
        // Handler() uses the calling thread's looper; TabSelectRunnable runs 350 ms later.
        new Handler().postDelayed(new TabSelectRunnable(this, 1, 0), 350L);
    }

    @Override
    public final void onError(String message) {
        DialogUtils.showWarning(this, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionMessageReceived(ConnectionEvent connectionEvent) {
        loadUser();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void hideProgress() {
        // GONE also lets back presses through again.
        this.progress.setVisibility(View.GONE);
    }
}
