/*
 * Shows a summary of basic and pro coins and, on confirm, saves their combined value as a single
 * coin count through FirebaseManager. The constructor fills the amount and total views from
 * coinModel. onConvertClicked shows the progress view and sends the update, signing in anonymously
 * first if needed, and the result returns through the CoinCallback methods. onCoinsUpdated closes
 * the dialog and refreshes the purchase page and the post fragment's premium views, while onError
 * keeps the dialog open with a warning.
 */
package com.priverex.giveaway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.main.post.PostFragment;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import animation.FadeAnimationListener;

import app.main.AppPrefs;
import app.main.DialogUtils;
import app.main.FailureListener;
import app.main.FirebaseManager;

import auth.UpdateCoinsSignInListener;

import java.util.HashMap;

import callback.CoinCallback;
import callbacks.FragmentEvents;

public class ConvertCoinDialog extends Dialog implements CoinCallback {

    public Context context;
    public final CoinModel coinModel;
    /**
     * Must be a PostFragment whose context is a MainActivity, since onCoinsUpdated casts to both.
     */
    public FragmentEvents listener;

    @BindView(R.id.dialog_convert_coin_txt_basic_coin_amount)
    public TextView txtBasicAmount;
    @BindView(R.id.dialog_convert_coin_txt_pro_coin_amount)
    public TextView txtProAmount;

    @BindView(R.id.dialog_convert_coin_txt_basic_coin_total)
    public TextView txtBasicTotal;
    @BindView(R.id.dialog_convert_coin_txt_pro_coin_total)
    public TextView txtProTotal;
    @BindView(R.id.dialog_convert_coin_txt_total)
    public TextView txtTotalCoin;

    @BindView(R.id.dialog_convert_coin_progress)
    public View progress;

    public ConvertCoinDialog(final Context context, CoinModel coinModel, FragmentEvents listener) {
        super(context);
        this.context = context;
        this.coinModel = coinModel;
        this.listener = listener;
        setContentView(R.layout.dialog_convert_coin);
        Window window = getWindow();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // context must be an Activity for this cast to succeed.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Fourteen fifteenths of the screen width: a 1080-pixel screen gives 1080 * 14 / 15 =
        // 1008.
        int displayWidth = metrics.widthPixels * 14 / 15;
        int displayHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setLayout(displayWidth, displayHeight);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setCanceledOnTouchOutside(false);
        // Neither back presses nor outside taps close it; in this class it is dismissed only when
        // the update succeeds.
        setCancelable(false);

        ButterKnife.bind(this, this);
        FirebaseManager.instance.logScreenView(context, "AlertModalPage");

        // A null count is displayed as 0.
        txtBasicAmount.setText(String.valueOf(coinModel.getBasicCoinCount() != null ? coinModel.getBasicCoinCount() : 0));
        txtProAmount.setText(String.valueOf(coinModel.getProCoinCount() != null ? coinModel.getProCoinCount() : 0));

        // Basic coins are worth 4 points each, pro coins 6
        txtBasicTotal.setText(String.valueOf(coinModel.getBasicCoinCount() != null ? coinModel.getBasicCoinCount() * 4 : 0));
        txtProTotal.setText(String.valueOf(coinModel.getProCoinCount() != null ? coinModel.getProCoinCount() * 6 : 0));

        // For example, 10 basic and 5 pro coins give 10 * 4 + 5 * 6 = 70.
        int amountCoins = (coinModel.getBasicCoinCount() != null ? coinModel.getBasicCoinCount() * 4 : 0) + (coinModel.getProCoinCount() != null ? coinModel.getProCoinCount() * 6 : 0);
        txtTotalCoin.setText(context.getString(R.string.dialog_convert_coin_total, amountCoins));
    }

    @Override
    public void onCoinsUpdated(CoinModel coinModel) {
        // Called when FirebaseManager reports success; hides the spinner before dismissing.
        progress.setVisibility(View.GONE);
        dismiss();
        PostFragment postFragment = (PostFragment) listener;
        // Takes page index 2 from the activity's pager adapter and refreshes it only when that
        // page is a PurchaseFragment.
        Fragment fragment = ((MainActivity) postFragment.context).pagerAdapter.getFragment(2);
        if (fragment instanceof PurchaseFragment) {
            ((PurchaseFragment) fragment).updatePremiumText();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(postFragment.context.getResources(), R.drawable.ic_post_coin);
        Animation fadeOut = AnimationUtils.loadAnimation(postFragment.context, android.R.anim.fade_out);
        Animation fadeIn = AnimationUtils.loadAnimation(postFragment.context, android.R.anim.fade_in);
        fadeIn.setDuration(500L);
        fadeOut.setDuration(500L);
        // One fadeOut instance is started on both the premium image and the premium text; its
        // listener receives the coin bitmap and the fade-in to run next.
        fadeOut.setAnimationListener(new FadeAnimationListener(postFragment, bitmap, fadeIn));
        postFragment.imgPremium.startAnimation(fadeOut);
        postFragment.txtPremium.startAnimation(fadeOut);
    }

    @Override
    public void onError(String errorMessage) {
        // The dialog stays open, so the user can tap convert again.
        progress.setVisibility(View.GONE);
        DialogUtils.showWarning(context, errorMessage);
    }

    @Override
    public void onCoinsLoaded(CoinModel coinModel) {

    }

    @OnClick
    public void onConvertClicked() {
        progress.setVisibility(View.VISIBLE);
        // Recomputed from coinModel with the same rates as the constructor, so the saved value
        // matches the total shown.
        int amountCoins = (coinModel.getBasicCoinCount() != null ? coinModel.getBasicCoinCount() * 4 : 0) + (coinModel.getProCoinCount() != null ? coinModel.getProCoinCount() * 6 : 0);
        FirebaseManager firebaseManager = FirebaseManager.instance;
        String androidId = AppPrefs.getAndroidId(context);
        HashMap<String, Object> map = new HashMap<>();
        // The per-type counts are stored as null, while coinCount carries the combined value.
        map.put("proCoinCount", null);
        map.put("basicCoinCount", null);
        map.put("coinCount", amountCoins);
        // Sign in anonymously first when no user is logged in
        if (firebaseManager.firebaseAuth.getCurrentUser() != null) {
            firebaseManager.updateUserData(context, androidId, amountCoins, map, this);
        } else {
            // The success listener carries the same arguments as the direct updateUserData call
            // above, and both listeners report back to this dialog.
            firebaseManager.firebaseAuth.signInAnonymously()
                    .addOnSuccessListener(new UpdateCoinsSignInListener(firebaseManager, context, androidId, amountCoins, map, this))
                    .addOnFailureListener(new FailureListener(firebaseManager, this, context, 3));
        }
    }
}
