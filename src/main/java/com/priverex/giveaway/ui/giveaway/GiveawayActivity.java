/*
 * Hosts a giveaway run inside a single fragment container. On a first creation, with both a
 * shortcode and a rule model in the intent, it optionally records the event in Firestore and then
 * shows a DuringGiveawayFragment built from the intent extras. Otherwise it finishes straight
 * away. Back presses go through a confirmation dialog, and the default back behaviour is reached
 * only through the static callSuperOnBackPressed. Coin updates started by loadGiveaway come back
 * through the CoinCallback methods, and a successful update is broadcast as a StringHolder on the
 * default EventBus.
 */
package com.priverex.giveaway.ui.giveaway;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.model.GiveawayRuleModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

import app.main.AppPrefs;
import app.main.AppUtils;
import app.main.DialogUtils;
import app.main.FirebaseManager;
import app.main.StringHolder;

import org.greenrobot.eventbus.EventBus;

import base.BaseActivity;
import callback.CoinCallback;
import interfaces.FragmentNavigator;

import dialogs.BackPressDialogListener;
import dialogs.DialogListener;

public class GiveawayActivity extends BaseActivity implements FragmentNavigator, CoinCallback {
    /**
     * Passed as the mode to BackPressDialogListener whenever the back-press dialog is shown.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Set by ButterKnife.bind in onCreate, so showLoading and hideLoading work only after that
     * call has run.
     */
    @BindView(R.id.progress)
    public View progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the binding looks up
        // R.id.progress in it and throws if the view is missing.
        setContentView(R.layout.activity_giveaway);
        AppUtils.setTransparentStatusBar(this);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Passing the same flag as value and mask turns on FLAG_LAYOUT_NO_LIMITS, so the window
        // can draw under the system bars, together with the transparent status bar set above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // A restored instance (non-null savedInstanceState), a missing intent, an empty shortcode
        // or a missing rule model all take the else branch and finish the activity.
        if (savedInstanceState == null && getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("KEY_SHORTCODE"))
                && getIntent().getSerializableExtra("KEY_RULE_MODEL") != null) {
            // The post model is optional: when it is null or has no URL, the Firestore step is
            // skipped, but the fragment still starts and receives a null post.
            PostResponseModel post = (PostResponseModel) getIntent().getSerializableExtra("KEY_POST_MODEL");
            if (post != null && !TextUtils.isEmpty(post.getPostUrl())) {
                // The save runs asynchronously in the success listener; a failed document fetch
                // simply records nothing, and the fragment is shown regardless.
                FirebaseManager firebaseManager = FirebaseManager.instance;
                String shortCode = getIntent().getStringExtra("KEY_SHORTCODE");
                String postUrl = post.getPostUrl();
                String authorName = post.getAuthorName();
                String androidId = AppPrefs.getAndroidId(this);
                if (!TextUtils.isEmpty(shortCode)) {
                    // Fetch the event document for this shortcode, then record the post
                    firebaseManager.firestore.collection("event").document(shortCode).get()
                            .addOnSuccessListener(documentSnapshot -> firebaseManager.saveEvent(documentSnapshot, shortCode, postUrl, authorName, androidId));
                }
            }
            String shortCode = getIntent().getStringExtra("KEY_SHORTCODE");
            String videoPath = getIntent().getStringExtra("KEY_VIDEO_PATH");
            GiveawayRuleModel model = (GiveawayRuleModel) getIntent().getSerializableExtra("KEY_RULE_MODEL");
            // The fragment reads the same four extras from its arguments, so a new value must be
            // added both here and on the fragment's reading side.
            Fragment fragment = new DuringGiveawayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_SHORTCODE", shortCode);
            bundle.putString("KEY_VIDEO_PATH", videoPath);
            bundle.putSerializable("KEY_RULE_MODEL", model);
            bundle.putSerializable("KEY_POST_MODEL", post);
            fragment.setArguments(bundle);
            navigateTo(fragment, false);
        } else {
            finish();
        }
    }

    @Override
    public void navigateTo(Fragment fragment, boolean addToBackStack) {
        // replace removes whatever fragment is currently in R.id.container before adding the new
        // one. commit schedules the change and does not apply it at once.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public void navigateTo(int position) {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so the activity only closes when the dialog's
        // listener calls callSuperOnBackPressed.
        DialogUtils.showAlert(this, getString(R.string.info), getString(R.string.message_cancel_giveaway),
                getString(R.string.giveaway_continue), getString(R.string.result_finish_giveaway), DialogListener.INSTANCE, new BackPressDialogListener(this, DEFAULT_MODE));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is passed on to the fragment now in the container so it can react to it; when
        // no fragment is attached, only the super call runs.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current != null) {
            current.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Lets the back-press dialog listener run the default back behaviour.
    public static void callSuperOnBackPressed(GiveawayActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * super.onBackPressed can only be called from inside this class, so this private wrapper lets
     * the static accessor reach it.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    public void loadGiveaway() {
        // Sends the stored device id and coin count. The outcome arrives through this activity as
        // a CoinCallback: onCoinsUpdated on success, or onError with a message.
        FirebaseManager.instance.updateCoinCount(this, AppPrefs.getAndroidId(this), AppPrefs.getCoinCount(this), this);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onCoinsUpdated(CoinModel coin) {
        // The event carries no data; subscribers only learn that the coins were updated.
        EventBus.getDefault().post(new StringHolder());
    }

    @Override
    public void onCoinsLoaded(CoinModel coin) {
    }

    public void onValueChanged(int value) {
    }

    @Override
    public void onFreeCoinSelected() {

    }

    @Override
    public void onError(String message) {
        // Shows the error text from the coin call in a warning dialog.
        DialogUtils.showWarning(this, message);
    }
}
