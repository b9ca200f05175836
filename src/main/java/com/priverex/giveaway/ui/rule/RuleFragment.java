/*
 * Builds the list of giveaway rule rows shown in a RecyclerView, puts an optional screen-recording
 * step in front of the giveaway start, and then hands the rules, post and recording path to
 * GiveawayActivity. The arguments from newInstance decide whether the extra pro rows are built,
 * and which post and shortcode are used. A storage permission grant leads to a MediaProjection
 * consent request, and an accepted consent starts ScreenRecordService. Request codes 1001 and 1002
 * serve the record-only path. Codes 1003 and 1004 serve the path that records and then starts the
 * giveaway at once. A path string later arrives through EventBus and stays in videoPath until
 * startGiveaway reads it.
 */
package com.priverex.giveaway.ui.rule;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.GiveawayRuleModel;
import com.priverex.giveaway.model.RuleCountDownModel;
import com.priverex.giveaway.model.RuleFreeTextModel;
import com.priverex.giveaway.model.RuleJoinChanceModel;
import com.priverex.giveaway.model.RuleModel;
import com.priverex.giveaway.model.RuleMultipleSelectionModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.service.ScreenRecordService;
import com.priverex.giveaway.ui.dialog.ScreenRecordDialog;
import com.priverex.giveaway.ui.giveaway.GiveawayActivity;
import com.priverex.giveaway.ui.rule.bottom_sheet.NumberSelectionFragment;
import com.priverex.giveaway.ui.rule.bottom_sheet.SelectionFragment;

import app.main.AppUtils;
import app.main.DialogUtils;
import app.main.FirebaseManager;
import app.main.StoragePermission;
import app.main.StringHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import keyboard.ActivityLifecycleListener;
import keyboard.KeyboardCallback;
import keyboard.KeyboardLayoutListener;
import keyboard.LayoutListenerUnregistrar;

import base.BaseFragment2;

import listener.RuleActionListener;
import callback.ScreenCaptureCallback;
import listener.StoragePermissionListener;

/**
 * Implements several callback interfaces so that the adapter, bottom sheets, recording dialog,
 * keyboard listener and permission helper can all pass this fragment itself as their listener.
 */
public class RuleFragment extends BaseFragment2 implements ScreenCaptureCallback, RuleActionListener, StoragePermission.PermissionCallback, KeyboardCallback, StoragePermissionListener {
    /**
     * Set in onAttach. Most methods dereference it, so they must run only after the fragment is
     * attached.
     */
    public Activity activity;
    /**
     * A countdown of this value counts as unset, and startGiveaway logs 5 in its place.
     */
    public static final int DEFAULT_ZERO = 0;
    /**
     * Becomes true once the recording prompt has been shown. Nothing in this class sets it back,
     * so each fragment instance prompts at most once.
     */
    public boolean recordingDialogShown = false;
    public RuleAdapter adapter;
    public GiveawayRuleModel giveawayRule;
    /**
     * Filled by onMessageEvent. It is passed on only when the rule's save flag is set.
     */
    public String videoPath;
    @BindView(R.id.rule_rcy)
    public RecyclerView rcyRule;
    /**
     * resetSaveGiveaway does nothing while this is null. setSaveGiveaway instead finds the save
     * row by scanning the adapter list.
     */
    public RuleModel saveRuleModel;
    public boolean pending;

    /**
     * The three argument keys are read back in onActivityCreated and startGiveaway.
     * putSerializable means the post must be Serializable, and the receiver gets a deserialized
     * copy of it.
     */
    public static RuleFragment newInstance(boolean isPro, String socialMediaId, PostResponseModel post) {

        RuleFragment fragment = new RuleFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_PRO", isPro);
        args.putString("KEY_SHORTCODE", socialMediaId);
        args.putSerializable("KEY_POST", post);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rule, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus rejects a subscriber without @Subscribe methods. This registration works
        // because of onMessageEvent, and it is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        Context context = activity;
        boolean isPremium = getArguments() != null && getArguments().getBoolean("IS_PRO", false);
        List<RuleModel> ruleModels = new ArrayList<>();
        // The save row is placed at index 0. setSaveGiveaway finds it by its SAVE type, not by
        // position.
        ruleModels.add(RuleModel.saveRuleModel());

        ruleModels.add(RuleModel.freeTextRuleModel(context.getString(R.string.giveaway_rule_giveway_name_title), new RuleFreeTextModel(context.getString(R.string.giveaway_rule_giveway_name_hint), RuleFreeTextModel.FreeTextType.NAME)));

        List<RuleMultipleSelectionModel> selectionModels = new ArrayList<>();
        selectionModels.add(RuleMultipleSelectionModel.setRealWinnerChoices(context.getString(R.string.giveaway_rule_count_of_winner_hint_1)));
        selectionModels.add(RuleMultipleSelectionModel.setReserveWinnerChoices(context.getString(R.string.giveaway_rule_count_of_winner_hint_2)));
        ruleModels.add(RuleModel.multipleSelectionRuleModel(context.getString(R.string.giveaway_rule_count_of_winner_title), selectionModels));

        if (isPremium) {
            List<RuleMultipleSelectionModel> hashtagMentionList = new ArrayList<>();
            hashtagMentionList.add(RuleMultipleSelectionModel.setHashtagChoices(context.getString(R.string.giveaway_rule_hashtag)));
            hashtagMentionList.add(RuleMultipleSelectionModel.setMentionChoices(context.getString(R.string.giveaway_rule_mention)));
            ruleModels.add(RuleModel.multipleSelectionRuleModel(context.getString(R.string.giveaway_rule_hashtag_mention_title), hashtagMentionList));

            List<RuleJoinChanceModel> participationList = new ArrayList<>();
            RuleJoinChanceModel participationDefaultModel = new RuleJoinChanceModel(RuleJoinChanceModel.JoinType.ONE_TIME, context.getString(R.string.rule_participation_choose_1));
            participationList.add(new RuleJoinChanceModel(RuleJoinChanceModel.JoinType.ONE_TIME, context.getString(R.string.rule_participation_choose_1)));
            participationList.add(new RuleJoinChanceModel(RuleJoinChanceModel.JoinType.EVERY_COMMENT, context.getString(R.string.rule_participation_choose_2)));

            List<RuleMultipleSelectionModel> participationModels = new ArrayList<>();
            participationModels.add(RuleMultipleSelectionModel.setJoinChanceChoices(context.getString(R.string.rule_participation), participationList, participationDefaultModel));

            ruleModels.add(RuleModel.multipleSelectionRuleModel(context.getString(R.string.rule_participation), participationModels));

            ruleModels.add(RuleModel.freeTextRuleModel(context.getString(R.string.giveaway_rule_hashtag_filter_title), context.getString(R.string.giveaway_rule_hashtag_filter_info), new RuleFreeTextModel(context.getString(R.string.giveaway_rule_hashtag_filter_hint), RuleFreeTextModel.FreeTextType.KEYWORD_FILTER)));

            ruleModels.add(RuleModel.freeTextRuleModel(context.getString(R.string.giveaway_rule_blocked_words_title), context.getString(R.string.giveaway_rule_blocked_words_info), new RuleFreeTextModel(context.getString(R.string.giveaway_rule_blocked_words_hint), RuleFreeTextModel.FreeTextType.BLOCK)));

            List<RuleMultipleSelectionModel> countDownModels = new ArrayList<>();
            List<RuleCountDownModel> countDownList = new ArrayList<>();
            // The default countdown is the same object as the first list entry. The choices are 3,
            // 5, 10, 20 and 30 seconds.
            RuleCountDownModel countDownDefaultModel = new RuleCountDownModel(context.getString(R.string.giveaway_rule_count_down_second, 3), 3);
            countDownList.add(countDownDefaultModel);
            countDownList.add(new RuleCountDownModel(context.getString(R.string.giveaway_rule_count_down_second, 5), 5));
            countDownList.add(new RuleCountDownModel(context.getString(R.string.giveaway_rule_count_down_second, 10), 10));
            countDownList.add(new RuleCountDownModel(context.getString(R.string.giveaway_rule_count_down_second, 20), 20));
            countDownList.add(new RuleCountDownModel(context.getString(R.string.giveaway_rule_count_down_second, 30), 30));
            countDownModels.add(RuleMultipleSelectionModel.setCountDownChoices(context.getString(R.string.giveaway_rule_countdown_hint), countDownList, countDownDefaultModel));
            ruleModels.add(RuleModel.multipleSelectionRuleModel(context.getString(R.string.giveaway_rule_countdown_title), context.getString(R.string.giveaway_rule_countdown_info), countDownModels));
        }

        ruleModels.add(RuleModel.startGiveawayRuleModel());
        boolean isPro = getArguments() != null && getArguments().getBoolean("IS_PRO", false);
        // Passing this makes the adapter route row actions back to the sheet and giveaway methods
        // below.
        adapter = new RuleAdapter(context, ruleModels, isPro, this);

        rcyRule.setLayoutManager(new LinearLayoutManager(activity));
        // Tells RecyclerView that adapter changes do not change its own size, so item updates need
        // no full relayout of the parent.
        rcyRule.setHasFixedSize(true);
        rcyRule.setAdapter(adapter);

        // listen for soft keyboard changes; the layout listener is removed again with the activity's lifecycle
        Window window = hostActivity.getWindow();
        // This rejects windows set to SOFT_INPUT_ADJUST_NOTHING, which never resize for the
        // IME. Keyboard detection below relies on the layout changing, so it fails fast instead of
        // silently reporting nothing.
        if ((window.getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }
        // Uses the root of the content view's hierarchy, so layout passes anywhere in the window
        // reach the listener.
        View rootView = ((ViewGroup) hostActivity.findViewById(android.R.id.content)).getRootView();
        KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(hostActivity, this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LayoutListenerUnregistrar unregistrar = new LayoutListenerUnregistrar(hostActivity, layoutListener);
        // Application-level lifecycle callbacks fire for every activity. hostActivity is handed
        // over so the listener can tell which activity's events apply.
        hostActivity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleListener(unregistrar, hostActivity));

        // For non-pro users, a relayout is queued to run after the current message. The isAdded
        // check skips it if the fragment has been detached by then.
        if (getArguments() != null && !getArguments().getBoolean("IS_PRO", false)) {
            rcyRule.post(() -> {
                if (isAdded()) {
                    rcyRule.requestLayout();
                }
            });
        }
    }

    @Override
    public final void onGranted() {
        // Opens the system screen-capture consent screen. Its result comes back to
        // onActivityResult under code 1002.
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1002);
    }

    @Override
    public final void onDenied() {
        // The first button asks for both storage permissions again under 1001. The second button
        // leaves the flow, marks pending and clears the save toggle.
        DialogUtils.showPermissionDialog(activity, (dialog, which) -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001), (dialog, which) -> {
            pending = true;
            resetSaveGiveaway();
        });
    }

    @Override
    public final void showRationale() {
        // Rationale and first launch both go straight to the system request under 1001, with no
        // dialog of their own.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
    }

    @Override
    public final void onFirstLaunch() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Walks the permissions and grantResults arrays together. An empty array, as from a
        // cancelled request, leads to no action except the call to super.
        for (int i = 0; i < permissions.length; i++) {
            String p = permissions[i];
            int grant = grantResults[i];
            // Only the WRITE_EXTERNAL_STORAGE entry decides the outcome, and the READ result is
            // ignored. A grant under 1001 continues the record-only path, and a grant under 1003
            // continues the record-and-start path.
            if (p.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grant == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode == 1001) {
                        onGranted();
                    } else if (requestCode == 1003) {
                        permissionCallback.onGranted();
                    }
                } else {
                    // A denial clears the save toggle whatever the request code.
                    resetSaveGiveaway();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void refreshRules() {
        // Rebinds every row. setSaveGiveaway uses notifyItemChanged to update a single row
        // instead.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a declined consent screen, clears the save toggle, whatever
        // the request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                startScreenRecordService(data);
            } else if (requestCode == 1004) {
                // screen record and give away directly
                startScreenRecordService(data);
                startGiveaway();
            }
        } else {
            resetSaveGiveaway();
        }
    }

    /**
     * The consent result Intent is forwarded as the INTENT_DATA extra for the service to use. The
     * host is then cast to GiveawayRuleActivity, so any other host throws ClassCastException here.
     */
    public final void startScreenRecordService(Intent data) {
        Intent service = new Intent(activity, ScreenRecordService.class);
        service.putExtra("INTENT_DATA", data);

        // From Android O on, a background start must go through startForegroundService, and the
        // service must then call startForeground within a few seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(service);
        } else {
            activity.startService(service);
        }

        ((GiveawayRuleActivity) activity).setScrollEnabled(true);
    }

    /**
     * Compares the class name of each running service against ScreenRecordService, and returns
     * false when none match or the list is empty.
     */
    public final boolean isScreenRecordServiceRunning() {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ScreenRecordService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public final void resetSaveGiveaway() {
        if (saveRuleModel != null) {
            saveRuleModel.setSaveGiveaway(false);
            refreshRules();
        }
    }

    /**
     * showNow commits the sheet synchronously. The selection comes back through the callback
     * field, not through the arguments.
     */
    public final void showSelectionSheet(RuleMultipleSelectionModel selectionModel) {
        SelectionFragment sheet = new SelectionFragment();
        Bundle b = new Bundle();
        b.putSerializable("key_selection", selectionModel);
        sheet.setArguments(b);

        sheet.callback = this;
        sheet.showNow(getChildFragmentManager(), null);
    }

    /**
     * Hides the keyboard first so it does not stay open over the number sheet.
     */
    public final void showNumberSelectionSheet(RuleMultipleSelectionModel selectionModel) {
        AppUtils.hideKeyboard(hostActivity);
        NumberSelectionFragment sheet = new NumberSelectionFragment();
        Bundle b = new Bundle();
        b.putSerializable("key_selection", selectionModel);
        sheet.setArguments(b);

        sheet.listener = this;
        sheet.showNow(getChildFragmentManager(), null);
    }

    /**
     * Does nothing unless a non-empty shortcode was passed. The first call, when no recording is
     * running, only shows the recording prompt. A later call, or one made while the service runs,
     * goes on to navigation. That step also needs the post, giveawayRule and the giveaway name,
     * and without any of them nothing happens.
     */
    public final void startGiveaway() {
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("KEY_SHORTCODE"))) {
            AppUtils.hideKeyboard(hostActivity);

            // The prompt is skipped once it has been shown, so a second call goes ahead even
            // without recording.
            if (!isScreenRecordServiceRunning() && !recordingDialogShown) {
                ScreenRecordDialog dialog = new ScreenRecordDialog(hostActivity, RuleFragment.this);
                dialog.show();
                recordingDialogShown = true;
                return;
            }

            Intent giveawayIntent = new Intent(activity, GiveawayActivity.class);
            PostResponseModel post = (PostResponseModel) getArguments().getSerializable("KEY_POST");
            if (post != null) {
                if (giveawayRule != null && giveawayRule.getGiveawayName() != null) {
                    SharedPreferences preferences = activity.getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE);
                    // A stored purchase time of 0 or less, including the missing-key default,
                    // selects the plain event names. Any positive time selects the AfterPurchase
                    // names.
                    long latestPurchaseTime = preferences.getLong("PREF_LATEST_PURCHASE_TIME", 0L);
                    if (latestPurchaseTime <= 0L) {
                        // A countdown of 0 is logged as 5. For example, 0 gives "5" and 10 gives
                        // "10".
                        FirebaseManager.instance.logEvent(hostActivity, "Countdown", "countdown_value", String.valueOf(giveawayRule.getCountDown() != DEFAULT_ZERO ? giveawayRule.getCountDown() : 5));
                        FirebaseManager.instance.logEvent(hostActivity, "WinnerCount", "winner_value", String.valueOf(giveawayRule.getWinnerCount()));
                        FirebaseManager.instance.logEvent(hostActivity, "WinnerCountAlternative", "alternative_winner_count", String.valueOf(giveawayRule.getReserveWinnerCount()));
                        if (giveawayRule.getMinimumHashtagCount() > 0) {
                            FirebaseManager.instance.logEvent(hostActivity, "HashtagCount", "hashtag_count_value", String.valueOf(giveawayRule.getMinimumHashtagCount()));
                        }
                        if (giveawayRule.getMinimumMentionCount() > 0) {
                            FirebaseManager.instance.logEvent(hostActivity, "TagCount", "tag_count_value", String.valueOf(giveawayRule.getMinimumMentionCount()));
                        }
                        // For pro rules, one of two participation event names is logged, with no
                        // parameter.
                        if (giveawayRule.isPro()) {
                            FirebaseManager.instance.logEvent(hostActivity, giveawayRule.isSelectParticipationEachCommenter() ? "ParticipationEachCommenter" : "ParticipationEveryCommentIsAChance", null, null);
                        }
                    } else {
                        FirebaseManager.instance.logEvent(hostActivity, "CountdownAfterPurchase", "countdown_value", String.valueOf(giveawayRule.getCountDown() != DEFAULT_ZERO ? giveawayRule.getCountDown() : 5));
                        FirebaseManager.instance.logEvent(hostActivity, "WinnerCountAfterPurchase", "winner_value", String.valueOf(giveawayRule.getWinnerCount()));
                        FirebaseManager.instance.logEvent(hostActivity, "WinnerCountAlternativeAfterPurchase", "alternative_winner_count", String.valueOf(giveawayRule.getReserveWinnerCount()));
                        if (giveawayRule.getMinimumHashtagCount() > 0) {
                            FirebaseManager.instance.logEvent(hostActivity, "HashtagCountAfterPurchase", "hashtag_count_value", String.valueOf(giveawayRule.getMinimumHashtagCount()));
                        }
                        if (giveawayRule.getMinimumMentionCount() > 0) {
                            FirebaseManager.instance.logEvent(hostActivity, "TagCountAfterPurchase", "tag_count_value", String.valueOf(giveawayRule.getMinimumMentionCount()));
                        }
                        if (giveawayRule.isPro()) {
                            FirebaseManager.instance.logEvent(hostActivity, giveawayRule.isSelectParticipationEachCommenter() ? "ParticipationEachCommenterAfterPurchase" : "ParticipationEveryCommentAfterPurchase", null, null);
                        }
                    }

                    // Copies the giveaway name onto the post before the post is serialized into
                    // the Intent.
                    post.setUserTitle(giveawayRule.getGiveawayName());
                    giveawayIntent.putExtra("KEY_SHORTCODE", getArguments().getString("KEY_SHORTCODE"));
                    giveawayIntent.putExtra("KEY_RULE_MODEL", giveawayRule);
                    giveawayIntent.putExtra("KEY_POST_MODEL", post);
                    // A null path is sent when the save flag is off, even if videoPath holds a
                    // value.
                    giveawayIntent.putExtra("KEY_VIDEO_PATH", giveawayRule.isSaveGiveaway() ? videoPath : null);

                    startActivity(giveawayIntent);
                    // Finishing the host means Back from GiveawayActivity does not return to the
                    // rule screen.
                    activity.finish();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Updates only the first SAVE row. It returns without a notify when the stored flag already
     * equals isChecked. A null stored flag counts as different, so it gets set. With the list
     * built here, the notify targets position 0.
     */
    public final void setSaveGiveaway(boolean isChecked) {
        if (adapter != null && adapter.ruleModels != null) {
            for (int i = 0; i < adapter.ruleModels.size(); i++) {
                RuleModel ruleModel = adapter.ruleModels.get(i);
                if (ruleModel.getType() == RuleModel.RuleType.SAVE) {
                    if (ruleModel.getSaveGiveaway() != null && ruleModel.getSaveGiveaway() == isChecked) {
                        return;
                    }
                    ruleModel.setSaveGiveaway(isChecked);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Skip in ScreenRecordDialog: the prompt has been shown, so this start goes ahead without
     * recording.
     */
    public final void onSkipRecordScreen() {
        // recordingDialogShown is already true at this point, so startGiveaway goes directly to
        // the navigation step.
        startGiveaway();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder message) {
        // Null or empty values are ignored, so an earlier path is not overwritten. The handler
        // runs on the main thread.
        if (!TextUtils.isEmpty(message.value)) {
            videoPath = message.value;
        }
    }

    /**
     * Mirrors the fragment's own permission callbacks with codes 1003 and 1004, so that an
     * accepted consent both starts recording and starts the giveaway.
     */
    public StoragePermission.PermissionCallback permissionCallback = new StoragePermission.PermissionCallback() {
        @Override
        public final void onGranted() {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // Under 1004, onActivityResult starts the recording service and then calls
            // startGiveaway.
            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1004);
        }

        @Override
        public final void onDenied() {
            // Declining here has the same effect as in the 1001 path, while a retry re-requests
            // under 1003.
            DialogUtils.showPermissionDialog(activity, (dialog, which) -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1003), (dialog, which) -> {
                pending = true;
                resetSaveGiveaway();
            });
        }

        @Override
        public final void showRationale() {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1003);
        }

        @Override
        public final void onFirstLaunch() {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1003);
        }
    };
}
