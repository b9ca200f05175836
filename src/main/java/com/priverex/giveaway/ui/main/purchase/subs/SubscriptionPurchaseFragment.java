/*
 * Runs the coin purchase screen. It picks the store product ids for the user's price tier, starts
 * a BillingManager on them with itself as the listener, and shows the products in a RecyclerView
 * through SubscriptionPurchaseAdapter, with a header row for a RevenueCat package and a footer for
 * privacy, terms and restore. Billing callbacks are posted to the UI thread with runOnUiThread, so
 * they may be called from any thread. EventBus events change the theme background, record a coin
 * event name, and add, replace or remove the free-coin row that leads to a rewarded ad.
 */
package com.priverex.giveaway.ui.main.purchase.subs;

import B2.UiRunnable;

import B3.ApiCallbackType;
import B3.PurchaseActionListener;

import R3.ProductComparator;
import R3.RewardAdCallback;

import Y3.AppPrefs;
import Y3.Analytics;
import Y3.BillingManager;

import G0.DelayedRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.priverex.giveaway.model.EventThemeChange;
import com.priverex.giveaway.model.PromoteModelEvent;
import com.priverex.giveaway.model.PurchaseEventModel;
import com.priverex.giveaway.model.PurchaseModel;
import com.priverex.giveaway.model.response.PromoteModel;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.main.PrivacyFragment;
import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import z3.BaseFragment;

public class SubscriptionPurchaseFragment extends BaseFragment implements ApiCallbackType, PurchaseActionListener {
    /**
     * Host activity captured in onAttach; it is used for the layout manager, the adapter, billing
     * and closing the screen, and stays null before attach.
     */
    public Activity activity;
    public SubscriptionPurchaseAdapter adapter;
    public BillingManager billingManager;
    @BindView(2131362579)
    ConstraintLayout purchaseContainer;
    @BindView(2131362581)
    ImageButton imbClose;
    @BindView(2131362571)
    View progress;
    @BindView(2131362587)
    RecyclerView rcyPurchase;
    @BindView(2131362589)
    TextView txtPremium;
    @BindView(2131362585)
    View viewHome;

    /**
     * Ids chosen for the current price tier in onActivityCreated and passed to
     * BillingManager.create.
     */
    public ArrayList productIds;
    /**
     * Set only for paid items, just before their store flow starts; the free-coin item is tracked
     * through adapter.selectedModel instead.
     */
    public PurchaseModel selectedModel;

    /**
     * Name from the last PurchaseEventModel that carried one; empty until such an event arrives.
     */
    public String eventName = "";



    /**
     * Both onAttach overloads store the host, so activity is set whichever one the platform calls;
     * this one casts, so the context must be an Activity.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Builds a new adapter on each call and replaces any earlier one, so rows the old adapter
     * held, such as an inserted free-coin row, are not carried over. models is sorted in place, so
     * the caller's list is reordered too.
     */
    public static void bindAdapter(SubscriptionPurchaseFragment fragment, ArrayList models,
                                   com.revenuecat.purchases.Package aPackage) {
        fragment.rcyPurchase.setLayoutManager(new LinearLayoutManager(fragment.activity));
        fragment.rcyPurchase.setHasFixedSize(true);

        Collections.sort(models, new ProductComparator(3));
        SubscriptionPurchaseAdapter purchaseAdapter = new SubscriptionPurchaseAdapter();
        purchaseAdapter.activity = fragment.activity;
        purchaseAdapter.items = models;
        purchaseAdapter.productPackage = aPackage;
        purchaseAdapter.fragment = fragment;
        // The fragment keeps the adapter so the EventBus handlers can edit its items; they check
        // it for null until this assignment.
        fragment.adapter = purchaseAdapter;
        fragment.rcyPurchase.setAdapter(purchaseAdapter);
        // Ends the progress view that onActivityCreated showed.
        fragment.hideProgress();
    }

    @Override
    public final void showPrivacyPolicy() {
        PrivacyFragment.l("https://www.giveaway-app.example/privacy.html").showNow(getChildFragmentManager(), null);
    }

    @Override
    public final void onPurchaseCompleted(Purchase purchase) {
        // Each billing callback is wrapped in a UiRunnable with its own tag (6 here, 5 and 4
        // below) together with its argument, and runs on the host activity's UI thread.
        this.hostActivity.runOnUiThread(new UiRunnable(6, this, purchase, false));
    }

    @Override
    public final void onPurchaseError(String message) {
        this.hostActivity.runOnUiThread(new UiRunnable(5, this, message, false));
    }

    @Override
    public final void onProductsLoaded(List products) {
        this.hostActivity.runOnUiThread(new UiRunnable(4, this, products, false));
    }

    @Override
    public final void showTermsOfService() {
        PrivacyFragment.l("https://www.giveaway-app.example/terms.html").showNow(getChildFragmentManager(), null);
    }

    @Override
    public final void onPurchaseSelected(Object obj) {
        PurchaseModel model = (PurchaseModel)obj;

        // Free-coin items start a rewarded ad on the host instead of a store purchase; only the
        // MainActivity branch sets rewardAdSource, to 2, before showing the ad, and any other host
        // shows nothing.
        if(model.isFreeCoin()){
            if(isAdded()){
                if(requireActivity() instanceof MainActivity){
                    MainActivity mainActivity =(MainActivity)requireActivity();
                    mainActivity.rewardAdSource = 2;
                    mainActivity.rewardedAd.showAd(mainActivity);
                } else if(requireActivity() instanceof PurchaseActivity){
                    PurchaseActivity purchaseActivity =(PurchaseActivity)requireActivity();
                    purchaseActivity.rewardedAd.showAd(purchaseActivity);
                }
            }
        } else if(model.getProductDetails() != null){
            this.selectedModel = model;
            BillingManager.launchPurchaseFlow(this.activity,model.getProductDetails());
        }
    }

    @Override
    public final void hideProgress() {
        this.progress.setVisibility(View.GONE);
    }

    // Each price tier uses its own store product ids, built from the base id plus a suffix.
    public final String getProductIdForTier(String productId) {
        // Example: with tier "low", "10_coins" becomes "10_coins_android_rafi_l"; an unknown tier
        // falls through to the last line and returns the id unchanged. Each branch reads the tier
        // again through requireContext, which throws if the fragment is detached.
        if (AppPrefs.getPriceTier(requireContext()).equals("base")) {
            return productId;
        }
        if (AppPrefs.getPriceTier(requireContext()).equals("low")) {
            return productId.concat("_android_rafi_l");
        }
        if (AppPrefs.getPriceTier(requireContext()).equals("medium")) {
            return productId.concat("_android_rafi_m");
        }
        if (AppPrefs.getPriceTier(requireContext()).equals("high")) {
            return productId.concat("_android_rafi_h");
        }
        return AppPrefs.getPriceTier(requireContext()).equals("us4") ? productId.concat("_android_rafi_us4") : productId;
    }

    // Claims the promoted free-coin reward when the free-coin item is the selected one.
    public final void loadRewardAd() {
        // adapter is dereferenced without a null check, so this needs bindAdapter to have run; the
        // selection read here is the one PurchaseHolder stored.
        if(isAdded() &&this.adapter.selectedModel != null && this.adapter.selectedModel.isFreeCoin()){
            // The promote flag is cleared before the request, so onPromoteAdModelRefresh will not
            // add or replace the free-coin row again even if the request fails.
            AppPrefs.setPromoteAdEnabled(requireContext(), false);
            int adId = 0;
            int rewardCount = 0;
            // A missing or non-numeric stored value makes parseInt throw, and the catch leaves the
            // failing value at 0. Example: an id of "7" with a reward of "abc" leaves adId at 7
            // and rewardCount at 0, so the check below sends no request.
            try{
                SharedPreferences preferences=requireContext().getSharedPreferences("PREFERENCES_SETTINGS",0);
                adId = Integer.parseInt(preferences.getString("PREF_PROMOTE_AD_ITEM_ID",
                        null));
                rewardCount = Integer.parseInt(AppPrefs.getPromoteAdReward(requireContext()));
            }
            catch (Exception ignored){

            }

            if(adId >0 && rewardCount>0){
                Analytics.INSTANCE.requestPromoteReward(requireContext(),adId, new RewardAdCallback(rewardCount,adId,1,this));
            }
        }
    }

    @OnClick
    public void onClose() {
        // Finishes the whole host activity, not just this fragment.
        this.activity.finish();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Progress stays visible until bindAdapter hides it once the list is built.
        showProgress();
        Analytics.INSTANCE.logEvent(requireContext(),"paywall_screen_shown",null,null);
        updatePremiumText();

        // One argument flag drives both views: with KEY_IS_CLOSE_BTN_VISIBLE true the close button
        // shows and the home view hides; with no arguments or the flag false, it is the reverse.
        this.imbClose.setVisibility(((this.getArguments() != null) && this.getArguments().getBoolean(
                "KEY_IS_CLOSE_BTN_VISIBLE",
                false)) ? View.VISIBLE : View.GONE);
        this.viewHome.setVisibility(getArguments() != null && getArguments().getBoolean(
                "KEY_IS_CLOSE_BTN_VISIBLE",
                false) ? View.GONE : View.VISIBLE);


        // The same light or dark background choice is repeated in onChangeTheme, so the two places
        // must change together.
        if(AppPrefs.isLightTheme(requireContext())){
            this.purchaseContainer.setBackgroundResource(2131231022);
        } else {
            this.purchaseContainer.setBackgroundResource(2131231020);
        }

        // The five lists differ only by suffix and match what getProductIdForTier builds from the
        // base ids; a new product must be added to every list.
        ArrayList baseProductIds = new ArrayList<>(Arrays.asList(
                "4_coins",
                "10_coins",
                "16_coins",
                "24_coins",
                "36_coins",
                "72_coins",
                "20_special_day_coins"));
        ArrayList lowProductIds = new ArrayList<>(Arrays.asList(
                "4_coins_android_rafi_l",
                "10_coins_android_rafi_l",
                "16_coins_android_rafi_l",
                "24_coins_android_rafi_l",
                "36_coins_android_rafi_l",
                "72_coins_android_rafi_l",
                "20_special_day_coins_android_rafi_l"));
        ArrayList mediumProductIds = new ArrayList<>(Arrays.asList(
                "4_coins_android_rafi_m",
                "10_coins_android_rafi_m",
                "16_coins_android_rafi_m",
                "24_coins_android_rafi_m",
                "36_coins_android_rafi_m",
                "72_coins_android_rafi_m",
                "20_special_day_coins_android_rafi_m"));
        ArrayList highProductIds = new ArrayList<>(Arrays.asList(
                "4_coins_android_rafi_h",
                "10_coins_android_rafi_h",
                "16_coins_android_rafi_h",
                "24_coins_android_rafi_h",
                "36_coins_android_rafi_h",
                "72_coins_android_rafi_h",
                "20_special_day_coins_android_rafi_h"));
        ArrayList us4ProductIds = new ArrayList<>(Arrays.asList(
                "4_coins_android_rafi_us4",
                "10_coins_android_rafi_us4",
                "16_coins_android_rafi_us4",
                "24_coins_android_rafi_us4",
                "36_coins_android_rafi_us4",
                "72_coins_android_rafi_us4",
                "20_special_day_coins_android_rafi_us4"));
        if (AppPrefs.getPriceTier(requireContext()).equals("base")) {
            this.productIds = baseProductIds;
        } else if (AppPrefs.getPriceTier(requireContext()).equals("low")) {
            this.productIds = lowProductIds;
        } else if (AppPrefs.getPriceTier(requireContext()).equals("medium")) {
            this.productIds = mediumProductIds;
        } else if (AppPrefs.getPriceTier(requireContext()).equals("high")) {
            this.productIds = highProductIds;
        } else if (AppPrefs.getPriceTier(requireContext()).equals("us4")) {
            this.productIds = us4ProductIds;
        } else {
            // An unknown tier falls back to the base ids, just as getProductIdForTier returns the
            // id unchanged.
            this.productIds = baseProductIds;
        }

        // The manager receives this fragment, which implements the listener callbacks above, along
        // with the tier's id list.
        this.billingManager = BillingManager.create(this.activity, this.productIds, this);
        // A DelayedRunnable tagged 2 is posted to the main looper to run 2500 ms later and holds
        // this fragment until then.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 2), 2500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTheme(EventThemeChange eventThemeChange) {
        if(AppPrefs.isLightTheme(requireContext())){
            this.purchaseContainer.setBackgroundResource(2131231022);
        } else {
            this.purchaseContainer.setBackgroundResource(2131231020);
        }
        if(this.adapter != null){
            // Rebinds every row after the background changes.
            this.adapter.notifyDataSetChanged();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinEvent(PurchaseEventModel model){
        // Null events and events without a name leave eventName as it was.
        if(isAdded() && model != null && model.getEvent() != null){
            this.eventName = model.getEvent();
        }

    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(2131558524, viewGroup, false);
        ButterKnife.bind(this, inflate);
        // Registered on the first view and unregistered in onDestroy; a view rebuilt from the back
        // stack keeps the registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView; endConnection is given the same
        // activity that create received.
        EventBus.getDefault().unregister(this);
        BillingManager.endConnection(this.activity);
    }

    @OnClick
    public void onHomeClicked() {
        navigateToTab(1);
        Analytics.INSTANCE.logEvent(requireContext(),"paywall_home_click",null,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPromoteAdModelRefresh(PromoteModelEvent promoteModelEvent){
        if(!isAdded()) {
            return;
        }
        // A null event counts as a removal. Only the first free-coin row is removed; the loop
        // breaks right after remove, so the shifted indexes are never visited.
        if(promoteModelEvent == null || promoteModelEvent.isRemove()){
            if(this.adapter != null){
                for(int i=0;i<this.adapter.items.size();i++){
                    PurchaseModel purchaseModel = (PurchaseModel)this.adapter.items.get(i);
                    if(purchaseModel.isFreeCoin()){
                        this.adapter.items.remove(i);
                        break;
                    }
                }
                // Runs even when no free-coin row was found.
                this.adapter.notifyDataSetChanged();
            }
        } else {
            PromoteModel model = promoteModelEvent.getModel();
            // Insert or replace happens only while the promote flag is on; loadRewardAd clears it.
            if(AppPrefs.isPromoteAdEnabled(requireContext())){
                try{
                    if(this.adapter != null){
                        // createFreeCoinModel parses the reward string, so a non-numeric reward
                        // throws before the list is touched, and the catch below leaves the rows
                        // as they were.
                        PurchaseModel tempModel = createFreeCoinModel(model.getReward());
                        boolean isFound = false;

                        for(int i=0;i<this.adapter.items.size();i++){
                            if(((PurchaseModel)this.adapter.items.get(i)).isFreeCoin()){
                                this.adapter.items.set(i,tempModel);
                                this.adapter.notifyDataSetChanged();
                                isFound = true;
                                break;
                            }
                        }

                        if(!isFound){
                            // A new free-coin row goes to index 0, which is layout position 1 just
                            // under the header, so it sits above the sorted products.
                            this.adapter.items.add(0,tempModel);
                            this.adapter.notifyDataSetChanged();
                        }

                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }


        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logScreen(this.hostActivity, "PurchasePage");
    }

    public final void updatePremiumText() {
        if(isAdded() && this.activity!=null){
            // Example: 30 coins and 5 extra with the extra flag set formats the text with 35;
            // without the flag the extra coins are ignored and 30 is shown.
            int coinCount = AppPrefs.getCoinCount(this.activity);
            int extraCoins = AppPrefs.getExtraCoinCount(this.activity);

            if(AppPrefs.hasExtraCoins(this.activity)){
                this.txtPremium.setText(getString(2131952059,extraCoins + coinCount));
            } else {
                this.txtPremium.setText(getString(2131952059,coinCount));
            }
            if(this.adapter != null){
                // Rows are rebound as well once the adapter exists.
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * isFreeCoin set to true is what onPurchaseSelected, loadRewardAd and the refresh handler
     * test; the price fields are left as empty strings.
     */
    public final PurchaseModel createFreeCoinModel(String reward) {
        PurchaseModel model = new PurchaseModel();
        // Throws NumberFormatException on a non-numeric reward; the refresh handler calls this
        // inside its try block.
        model.setCoinCount(Integer.parseInt(reward));
        model.setFreeCoin(true);
        model.setTitle(getString(2131952169));
        model.setPrice("");
        model.setDiscountedPrice("");
        model.setDiscountPercentage("");
        return model;
    }

    public final void showProgress() {
        this.progress.setVisibility(View.VISIBLE);
    }

}
