/*
 * Shows the settings screen: a version label and a fixed list of section titles and action rows,
 * drawn by SettingAdapter. Row taps come back to onSettingItemClicked and are dispatched by row
 * type. onActivityCreated builds the list and adapter after ButterKnife has bound the views in
 * onCreateView. onResume rebinds every row so the notification switch and history badge reflect
 * changes made elsewhere. Actions start other activities, open PrivacyFragment as a dialog, post a
 * purchase event or switch pages through BaseFragment.
 */
package com.priverex.giveaway.ui.main.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.PurchaseEventModel;
import com.priverex.giveaway.model.SettingModel;
import com.priverex.giveaway.model.SettingModel.SettingType;
import com.priverex.giveaway.ui.main.PrivacyFragment;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryActivity;
import com.priverex.giveaway.ui.main.how_to_use.HowToUseActivity;
import com.priverex.giveaway.ui.main.setting.change_language.ChangeLanguageActivity;

import app.main.AppUtils;
import app.main.FirebaseManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import base.BaseFragment;

import interfaces.SettingItemListener;

public class SettingFragment extends BaseFragment implements SettingItemListener {
    /**
     * Null until onActivityCreated runs, which is why onResume checks it before refreshing.
     */
    public SettingAdapter settingAdapter;
    @BindView(R.id.setting_rcy)
    public RecyclerView rcySetting;
    @BindView(R.id.setting_txt_version)
    public TextView txtVersion;

    @OnClick
    public void onHomeClicked() {
        // Page index 1 is the same index onActivityResult navigates to.
        switchPage(1);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        // Binding here fills rcySetting and txtVersion, which onActivityCreated then reads.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.txtVersion.getLayoutParams();
        // Lifts the label above the navigation bar plus 35 dp: for example, a 48 px bar and 35 dp
        // at density 2 give a 118 px margin.
        layoutParams.bottomMargin = AppUtils.getNavigationBarHeight(this.activity) + AppUtils.dpToPx(35.0f, this.activity);
        this.txtVersion.setLayoutParams(layoutParams);
        try {
            // The label reads as the app name, " v" and versionName: for example, name "App" and
            // version 2.1 give "App v2.1".
            this.txtVersion.setText(String.format("%s v%s", getString(R.string.app_name), this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Activity activity = this.activity;
        ArrayList<SettingModel> arrayList = new ArrayList<>();
        // Order matters: each TITLE row heads the action rows after it, and the adapter renders
        // the list in this order.
        arrayList.add(new SettingModel(getString(R.string.giveaway_history_title), null, SettingType.TITLE));
        arrayList.add(new SettingModel(getString(R.string.giveaway_history), Integer.valueOf(R.drawable.ic_history), SettingType.HISTORY));
        arrayList.add(new SettingModel(getString(R.string.setting_support), null, SettingType.TITLE));
        arrayList.add(new SettingModel(getString(R.string.setting_how_to_work), Integer.valueOf(R.drawable.ic_setting_question), SettingType.HOW_TO_WORK));
        arrayList.add(new SettingModel(getString(R.string.setting_help), Integer.valueOf(R.drawable.ic_setting_help), SettingType.HELP));
        arrayList.add(new SettingModel(getString(R.string.setting_evaluate), Integer.valueOf(R.drawable.ic_setting_evaluate), SettingType.EVALUATE));
        arrayList.add(new SettingModel(getString(R.string.setting_preferences), null, SettingType.TITLE));
        arrayList.add(new SettingModel(getString(R.string.setting_change_language), Integer.valueOf(R.drawable.ic_change_language), SettingType.CHANGE_LANGUAGE));
        arrayList.add(new SettingModel(getString(R.string.setting_premium), null, SettingType.TITLE));
        arrayList.add(new SettingModel(getString(R.string.setting_coins), Integer.valueOf(R.drawable.ic_setting_premium), SettingType.COINS));
        arrayList.add(new SettingModel(getString(R.string.setting_terms_and_aggrements), null, SettingType.TITLE));
        arrayList.add(new SettingModel(getString(R.string.purchase_privacy_policy), Integer.valueOf(R.drawable.ic_setting_privacy), SettingType.PRIVACY));
        arrayList.add(new SettingModel(getString(R.string.purchase_terms_of_use), Integer.valueOf(R.drawable.ic_setting_terms), SettingType.TERMS));
        // The fragment is the item listener, so row taps return to onSettingItemClicked.
        this.settingAdapter = new SettingAdapter(activity, arrayList, this);
        this.rcySetting.setHasFixedSize(true);
        this.rcySetting.setLayoutManager(new LinearLayoutManager(this.activity));
        this.rcySetting.setAdapter(this.settingAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseManager.instance.logScreenView(this.activity, "SettingsPage");
        RecyclerView.Adapter adapter = this.settingAdapter;
        if (adapter != null) {
            // A full rebind re-reads the notification permission and the history badge preference,
            // both of which can change while the user is away.
            adapter.notifyDataSetChanged();
        }
    }

    private void showHistory() {
        // Request code 21212 links this launch to the check in onActivityResult.
        startActivityForResult(new Intent(this.activity, GiveawayHistoryActivity.class), 21212);
    }

    private void showHowToUse() {
        startActivity(new Intent(this.activity, HowToUseActivity.class));
    }

    private void showEvaluateUs() {
        // Builds the store listing address by appending the package name.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s%s", "https://play.google.com/store/apps/details?id=", this.activity.getPackageName()))));
    }

    private void showCoins() {
        // Posts the entry point with the event so subscribers can tell this path from others, then
        // moves to page 2.
        EventBus.getDefault().post(new PurchaseEventModel("PurchaseAfterClickingOnSettingsMenu"));
        switchPage(2);
    }

    private void sendEmailToContact() {
        AppUtils.sendFeedbackEmail(this.activity);
    }

    private void showChangeLanguage() {
        startActivity(new Intent(this.activity, ChangeLanguageActivity.class));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the history screen with a result goes back to the first page
        if (requestCode == 21212 && resultCode == Activity.RESULT_OK) {
            // navigator may be null; in that case the result is ignored.
            if (this.navigator != null) {
                this.navigator.navigateTo(1);
            }
        }
    }

    @Override
    public final void showTermsOfUse() {
        // showNow adds the dialog at once, and the child fragment manager ties it to this
        // fragment's lifecycle.
        PrivacyFragment.newInstance("https://apps.example/terms.html").showNow(getChildFragmentManager(), null);
    }

    @Override
    public final void showPrivacyPolicy() {
        // The same dialog as for terms, pointed at the privacy page.
        PrivacyFragment.newInstance("https://apps.example/privacy.html").showNow(getChildFragmentManager(), null);
    }

    @Override
    public final void onSettingItemClicked(Object o) {
        // The parameter is a raw Object; the cast relies on the adapter passing only SettingModel
        // items, which it does.
        SettingModel settingModel = (SettingModel) o;
        // The adapter filters out TITLE and NOTIFICATION rows, so they would fall to default; any
        // other unlisted type also does nothing.
        switch (settingModel.getType()) {
            case TERMS:
                showTermsOfUse();
                return;
            case PRIVACY:
                showPrivacyPolicy();
                return;
            case HISTORY:
                showHistory();
                return;
            case HOW_TO_WORK:
                showHowToUse();
                return;
            case COINS:
                showCoins();
                return;
            case CHANGE_LANGUAGE:
                showChangeLanguage();
                return;
            case EVALUATE:
                showEvaluateUs();
                return;
            case HELP:
                sendEmailToContact();
                return;
            default:
                return;
        }
    }
}
