/*
 * Takes a link from the text field, pulls the shortcode out with POST_LINK, and runs two requests
 * in a row: first the post detail, then its comments. The dialog stored in searchDialog stays up
 * from the first request until openRules, or a final failure, closes it through
 * dismissSearchDialog. Every network answer first checks isAdded, so nothing touches the page
 * after the fragment has left it. The coin text is filled from stored prefs on creation and again
 * whenever refreshCoins is called.
 */
package com.priverex.giveaway.ui.main.post;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.PurchaseEventModel;
import com.priverex.giveaway.model.request.VariableModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.model.response.ResponseModel;
import com.priverex.giveaway.ui.dialog.InstagramInvalidLinkDialog;
import com.priverex.giveaway.ui.dialog.PostSearchDialog;
import com.priverex.giveaway.ui.main.MainActivity;
import com.priverex.giveaway.ui.rule.GiveawayRuleActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import api.ApiClient;
import app.main.AppPrefs;
import app.main.AppUtils;
import app.main.DialogUtils;
import base.BaseFragment2;
import callbacks.FragmentEvents;
import giveaway.during.callbacks.PurchaseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Page 1 of the main pager: the user pastes or types an Instagram post link and searches it; the
 * post is looked up, its comments are checked to be readable, and the rules screen opens. The page
 * also shows the coin count and leads to the coins (page 2) and settings (page 0) pages.
 */
public class PostFragment extends BaseFragment2 implements FragmentEvents {
    // A post link: instagram.com/p/<shortcode>/ (or /reel/, /tv/), with or without the scheme,
    // "www." and a user name before the type, and with any query after it.
    public static final Pattern POST_LINK = Pattern.compile("^(?:https?://)?(?:www\\.)?instagram\\.com/(?:[A-Za-z0-9_.]+/)?(?:p|reel|tv)/([A-Za-z0-9_-]+)/?(?:\\?.*)?$");
    // How many more times the comments are asked for after a failed answer.
    public static final int COMMENT_RETRY_COUNT = 3;

    @BindView(R.id.post_edt)
    public EditText edtPost;
    @BindView(R.id.post_txt_premium)
    public TextView txtPremium;
    @BindView(R.id.post_txt_setting)
    public TextView txtSetting;
    @BindView(R.id.post_img_setting)
    public ImageView imgSetting;
    @BindView(R.id.post_img_premium)
    public ImageView imgPremium;
    @BindView(R.id.post_cl_paste)
    public ConstraintLayout clPaste;
    @BindView(R.id.post_floating)
    public FloatingActionButton floatingMail;
    @BindView(R.id.post_parent)
    public ConstraintLayout bgPost;
    @BindView(R.id.purchase_img_logo)
    public ImageView purchaseImgLogo;
    public PostSearchDialog searchDialog;

    /**
     * The post's shortcode, or null when the text is no Instagram post link.
     */
    public static String getShortCode(String link) {
        Matcher matcher = POST_LINK.matcher(link.trim());
        return matcher.matches() ? matcher.group(1) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        // Binding must run before refreshCoins, which reads txtPremium; before it the field is
        // null and refreshCoins would do nothing.
        ButterKnife.bind(this, view);
        refreshCoins();
        return view;
    }

    /**
     * Shows the coin count stored on the device.
     */
    public void refreshCoins() {
        // Both checks let this be called at any time, such as before onCreateView has bound the
        // views; in that case it does nothing.
        if (txtPremium != null && context != null) {
            // The stored count fills the post_coins format string, so that resource must take one
            // argument.
            txtPremium.setText(context.getString(R.string.post_coins, AppPrefs.getCoinCount(context)));
        }
    }

    @OnClick(R.id.post_cl_paste)
    public void onPasteClicked() {
        // Only the first clip item is read, and only when it has text; an empty clipboard or a
        // clip without text leaves the field unchanged.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0 && clipData.getItemAt(0).getText() != null) {
            edtPost.setText(clipData.getItemAt(0).getText());
            // Puts the cursor after the pasted text so the user can keep typing at the end.
            edtPost.setSelection(edtPost.length());
        }
    }

    @OnClick(R.id.post_floating)
    public void onMailClicked() {
        AppUtils.sendFeedbackEmail(activity);
    }

    @OnClick(R.id.post_ll_premium)
    public void onPremiumClicked() {
        // The event carries where the coins page was opened from and goes to every subscriber of
        // the default bus; only after that is page 2 selected.
        EventBus.getDefault().post(new PurchaseEventModel("PurchaseAfterClickingOnHomeCoins"));
        selectPage(2);
    }

    @OnClick(R.id.post_ll_setting)
    public void onSettingClicked() {
        selectPage(0);
    }

    /**
     * The search: an invalid link shows the invalid-link dialog; a valid one is looked up while
     * the search dialog blocks the page.
     */
    @OnClick(R.id.post_btn)
    public void sendPostDetailRequest() {
        // The keyboard is hidden first, so it is gone whether the link turns out invalid or the
        // search dialog opens.
        AppUtils.hideKeyboard(activity);
        final String shortCode = getShortCode(edtPost.getText().toString());
        // Text that is not a post link makes no request and shows no search dialog.
        if (shortCode == null) {
            new InstagramInvalidLinkDialog(activity).show();
            return;
        }
        // The cast requires this fragment to sit in MainActivity; in any other activity it throws
        // ClassCastException.
        searchDialog = new PostSearchDialog((MainActivity) activity);
        searchDialog.show();
        ApiClient.getApiService().getPostDetail(shortCode).enqueue(new Callback<PostResponseModel>() {
            @Override
            public void onResponse(Call<PostResponseModel> call, Response<PostResponseModel> response) {
                // The answer may arrive after the user has left the page, and the calls below,
                // such as getString, need an attached fragment.
                if (!isAdded()) {
                    return;
                }
                // Only a 2xx answer with a body goes on; the search dialog stays open while the
                // comments are fetched, and openRules closes it.
                if (response.isSuccessful() && response.body() != null) {
                    fetchPostComments(shortCode, response.body(), COMMENT_RETRY_COUNT);
                } else {
                    // No such post behind the link.
                    dismissSearchDialog();
                    new InstagramInvalidLinkDialog(activity).show();
                }
            }

            @Override
            public void onFailure(Call<PostResponseModel> call, Throwable t) {
                if (isAdded()) {
                    // A failure here means no answer at all, such as no network or a timeout, so
                    // the warning asks the user to check the connection instead of calling the
                    // link invalid.
                    dismissSearchDialog();
                    DialogUtils.showWarning(activity, getString(R.string.message_check_internet_connection));
                }
            }
        });
    }

    /**
     * Asks for the first page of the post's comments; CommentsCallback opens the rules once they
     * answer, or asks again while retries are left.
     */
    public void fetchPostComments(String shortCode, PostResponseModel post, int retryCount) {
        // Each call makes a new CommentsCallback that carries the shortcode, the post already
        // fetched and the retries left, so a retry needs no state on the fragment.
        ApiClient.getApiService().getComments(new VariableModel(shortCode, "12")).enqueue(new CommentsCallback(this, shortCode, post, retryCount));
    }

    /**
     * The post and shortcode reach GiveawayRuleActivity as extras under KEY_POST and
     * KEY_SHORTCODE, so that screen must read the same keys, and PostResponseModel must be
     * Serializable or Parcelable for putExtra to take it.
     */
    public void openRules(String shortCode, PostResponseModel post) {
        // The search dialog is closed before the new screen starts, so it is not left over the
        // page when the user comes back.
        dismissSearchDialog();
        Intent intent = new Intent(activity, GiveawayRuleActivity.class);
        intent.putExtra("KEY_POST", post);
        intent.putExtra("KEY_SHORTCODE", shortCode);
        startActivity(intent);
    }

    public void dismissSearchDialog() {
        // When no dialog was shown or it is already closed, only the field is cleared; the
        // isShowing check keeps dismiss from running on a closed dialog.
        if (searchDialog != null && searchDialog.isShowing()) {
            searchDialog.dismiss();
        }
        // Clearing the field lets the next search create a fresh dialog and keeps a closed one
        // from being dismissed again.
        searchDialog = null;
    }

    /**
     * The answer to the comments request of fetchPostComments. A failed one is retried through
     * PurchaseCallback (which calls fetchPostComments with one retry fewer) until none are left.
     */
    public static class CommentsCallback implements Callback<ResponseModel> {
        /**
         * The fields are final: a retry does not change this object, but goes back through
         * fetchPostComments, which builds a new callback.
         */
        public final PostFragment fragment;
        public final String shortCode;
        public final PostResponseModel post;
        public final int retryCount;

        public CommentsCallback(PostFragment fragment, String shortCode, PostResponseModel post, int retryCount) {
            this.fragment = fragment;
            this.shortCode = shortCode;
            this.post = post;
            this.retryCount = retryCount;
        }

        @Override
        public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
            // This check comes first, since openRules starts an activity and retry may show a
            // dialog, and both need an attached fragment.
            if (!fragment.isAdded()) {
                return;
            }
            ResponseModel responseModel = response.body();
            // A body alone is not enough: only an answer whose data holds the shortcode media
            // counts, and an empty or partial body is retried like a failure.
            if (responseModel != null && responseModel.getData() != null && responseModel.getData().getShortCodeMedia() != null) {
                fragment.openRules(shortCode, post);
            } else {
                retry();
            }
        }

        @Override
        public void onFailure(Call<ResponseModel> call, Throwable t) {
            if (fragment.isAdded()) {
                // A failure that arrives after the fragment is detached is dropped, with no retry.
                retry();
            }
        }

        public void retry() {
            // Example: starting from COMMENT_RETRY_COUNT 3, failed answers step the count through
            // 3, 2, 1 and 0, so up to four requests are made in all before the warning shows.
            if (retryCount > 0) {
                new PurchaseCallback(this, shortCode, post, retryCount, 1).execute();
            } else {
                // With no retries left the search ends: the dialog closes and the same connection
                // warning as a failed post lookup is shown.
                fragment.dismissSearchDialog();
                DialogUtils.showWarning(fragment.activity, fragment.getString(R.string.message_check_internet_connection));
            }
        }
    }
}
