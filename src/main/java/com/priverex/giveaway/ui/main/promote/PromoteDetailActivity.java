/*
 * Shows one promotion handed over by the list screen and loads its detail from the API. The user
 * can redeem a code for the promotion's coin reward or launch its install action. onCreate reads
 * the PromoteModel, fills and themes the views, and starts the detail request. btnConfirmClick
 * checks the code. A valid code is stored as used, its reward is added to the local coin count,
 * and the new total is submitted through FirebaseManager, which calls back into the CoinListener
 * methods here. onCoinsReceived then requests the coin data for the promotion's item.
 */
package com.priverex.giveaway.ui.main.promote;

import app.main.AppPrefs;
import app.main.DialogUtils;
import app.main.FirebaseManager;
import app.main.AppUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiClient;
import api.ApiService;
import base.BaseActivity;
import listener.CoinListener;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.model.PromoteAppType;
import com.priverex.giveaway.model.response.PromoteDetailModel;
import com.priverex.giveaway.model.response.PromoteModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

public class PromoteDetailActivity extends BaseActivity implements CoinListener {

    @BindView(R.id.iv_app)
    ImageView ivApp;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_app)
    TextView tvApp;
    @BindView(R.id.tv_app_desc)
    TextView tvAppDesc;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_install)
    Button btnInstall;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    /**
     * While this is null, btnConfirmClick returns at once, so no code can be redeemed before the
     * detail is available.
     */
    public PromoteDetailModel promoteDetail;
    /**
     * Every later method reads this model; when it is missing, onCreate leaves the layout empty
     * and sends no request.
     */
    public PromoteModel promoteModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_detail);
        ButterKnife.bind(this);
        AppUtils.setTransparentStatusBar(this);

        if (getIntent() != null) {
            // The model sits in a nested bundle under the same two keys the list's ViewHolder uses
            // when it starts this screen.
            promoteModel = getIntent().getBundleExtra("KEY_PROMOTE_DETAIL_BUNDLE")
                    .getParcelable("KEY_PROMOTE_MODEL");
        }

        if (promoteModel != null) {
            com.bumptech.glide.Glide.with(this).load(promoteModel.getImageUrl()).into(ivApp);
            tvApp.setText(promoteModel.getApp());
            tvInfo.setText(promoteModel.getSubtitleLocale());

            btnInstall.setText(promoteModel.getActionLocale());

            etCode.addTextChangedListener(new CodeTextWatcher(this));

            if (AppPrefs.isDarkTheme(this)) {
                clTop.setBackgroundResource(R.drawable.layout_promote_top_dark);

                btnInstall.setBackgroundResource(R.drawable.selector_button_main_dark);
                tvInfo.setTextColor(getColor(R.color.white));
            } else {
                clTop.setBackgroundResource(R.drawable.layout_promote_top);

                btnInstall.setBackgroundResource(R.drawable.selector_button_main);
                tvInfo.setTextColor(getColor(R.color.white));
            }

            // The spinner is shown before the request is queued, so it covers the wait until
            // DetailApiCallback handles the reply.
            progress.setVisibility(View.VISIBLE);
            ApiService service = ApiClient.getRetrofit().create(ApiService.class);
            service.getDetail(promoteModel.getDetailURL())
                   .enqueue(new DetailApiCallback(this, this));
        }
    }

    @OnClick
    public void btnConfirmClick() {
        String enteredCode = etCode.getText().toString();
        // Empty input or a detail that is not yet loaded ends the click with no logging and no
        // message.
        if (TextUtils.isEmpty(enteredCode) || promoteDetail == null) return;

        FirebaseManager.instance.logEvent(this, "promote_detail_code_entered", null, null);
        boolean correctCode;
        // Codes already redeemed on this device are kept as a string set in private preferences,
        // and a repeat is rejected as invalid without being parsed.
        if (getSharedPreferences("PREFERENCES_SETTINGS", MODE_PRIVATE)
                .getStringSet("PREF_PROMO_CODE_SET", new HashSet<>()).contains(enteredCode)) {
            correctCode = false;
        } else {
            // Code format: seed-min-max-value, valid when value is the seeded random number in [min, max]
            try {
                // Only the first four dash-separated parts are read, so "5-1-10-7" gives seed 5,
                // min 1, max 10 and value 7, and any extra parts are ignored. Fewer than four
                // parts, a non-number, or max below min throws, and the catch treats it as an
                // invalid code.
                int appId = Integer.parseInt(enteredCode.split("-")[0]);
                int min = Integer.parseInt(enteredCode.split("-")[1]);
                int max = Integer.parseInt(enteredCode.split("-")[2]);
                int code = Integer.parseInt(enteredCode.split("-")[3]);
                Random random = new Random(appId);
                // With min 1 and max 10 the bound is 10, so nextInt yields 0 to 9 and the shifted
                // result 1 to 10. A given seed always produces the same number, so the check needs
                // no server call.
                int c = random.nextInt((max - min) + 1) + min;
                correctCode = (c == code);
            } catch (Exception e) {
                correctCode = false;
            }
        }

        if (correctCode) {
            try {
                FirebaseManager.instance.logEvent(this, "promote_detail_code_succeed", null, null);
                // A redeemed code joins the set, so it is not accepted again.
                HashSet<String> codes = new HashSet<>(getSharedPreferences("PREFERENCES_SETTINGS", MODE_PRIVATE).getStringSet("PREF_PROMO_CODE_SET", new HashSet<>()));
                // The set returned by getStringSet must not be changed in place, so a copy is
                // edited and written back, and apply saves it asynchronously.
                codes.add(enteredCode);
                getSharedPreferences("PREFERENCES_SETTINGS", MODE_PRIVATE).edit().putStringSet("PREF_PROMO_CODE_SET", codes).apply();
                // The reward is parsed from the promotion's string. The coins are added locally
                // first, then the new total is submitted together with the device id, with this
                // activity as the listener for the result.
                int reward = Integer.parseInt(promoteModel.getReward());
                progress.setVisibility(View.VISIBLE);
                AppPrefs.addCoins(this, reward);
                FirebaseManager.instance.submitCode(this, AppPrefs.getAndroidId(this), AppPrefs.getCoinCount(this), this);
            } catch (Exception ignored) {
            }
        } else {
            FirebaseManager.instance.logEvent(this, "promote_detail_code_fail", null, null);
            DialogUtils.showWarning(this, getString(R.string.promote_detail_invalid_code));
        }
    }

    @Override
    public final void onError(String errorMessage) {
        // Errors reported to this listener, such as from submitCode, appear as a warning dialog.
        DialogUtils.showWarning(this, errorMessage);
    }

    @Override
    public final void onCoinsUpdated(CoinModel model) {
    }

    @Override
    public final void onCoinsReceived(CoinModel model) {
        // The reply for this promotion's item ID goes to PromoteCoinCallback rather than back to
        // this listener.
        FirebaseManager.instance.fetchCoins(this, promoteModel.getItemID(),
                new PromoteCoinCallback(this));
    }

    @OnClick
    public void ivCloseClick() {
        finish();
    }

    @OnClick
    public void btnInstallClick() {
        if (promoteModel != null) {
            PromoteAppType type = PromoteAppType.fromValue(promoteModel.getType());
            // A type value with no match gives null, and the click then does nothing, not even
            // logging.
            if (type == null) return;

            FirebaseManager.instance.logEvent(this, "promote_detail_install_clicked", null, null);
            ArrayList<String> ids = new ArrayList<>();
            // performAction takes a list, but here it always holds the single app ID of this
            // promotion.
            ids.add(promoteModel.getAppID());
            type.performAction(this, ids);
        }
    }
}
