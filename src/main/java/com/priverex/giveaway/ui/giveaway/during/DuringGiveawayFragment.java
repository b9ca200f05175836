/*
 * Runs the draw screen from fetching comments to the final winner list. Comments come either all
 * at once from getCommentList or page by page through fetchComments and are gathered in
 * commentNodes; onCommentsLoaded marks each against the rule, shuffles them into pendingNodes and
 * narrows commentNodes to those that can win. Each round a timer spins the wheel, finishRound
 * picks the entry and updateWinners files it as winner or reserve, until startRound finds nobody
 * left. The helper classes get this fragment and act on its public fields, so those fields are
 * shared state that must be set before each step runs.
 */
package com.priverex.giveaway.ui.giveaway.during;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.GiveawayRuleModel;
import com.priverex.giveaway.model.request.VariableModel;
import com.priverex.giveaway.model.response.EdgeMediaToCommentModel;
import com.priverex.giveaway.model.response.EdgeModel;
import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.model.response.PageInfoModel;
import com.priverex.giveaway.model.response.ResponseModel;
import com.priverex.giveaway.service.ScreenRecordService;
import com.priverex.giveaway.ui.giveaway.GiveawayActivity;
import com.tomer.fadingtextview.FadingTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.ApiClient;
import app.main.AppPrefs;
import app.main.DialogUtils;
import base.BaseFragment2;
import giveaway.during.callbacks.AuthCallback;
import giveaway.during.callbacks.CommentFetchCallback;
import giveaway.during.callbacks.CurrentItemChangeListener;
import giveaway.during.callbacks.DelayedAction;
import giveaway.during.callbacks.DialogFinishListener;
import giveaway.during.callbacks.PurchaseCallback;
import giveaway.during.callbacks.ScrollCountDownTimer;
import giveaway.during.callbacks.ScrollStartRunnable;
import giveaway.during.callbacks.ViewCountDownTimer;
import giveaway.during.callbacks.WindowInsetsListener;
import giveaway.during.callbacks.WinnerSelectionTask;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The draw. It loads the post's comments (the comment list first, else page by page), applies the
 * rule, counts down, spins the wheel and picks the winners, then the reserves; the classes in
 * giveaway.during.callbacks run each step and read the fields below.
 */
public class DuringGiveawayFragment extends BaseFragment2 {
    // Comments asked for per page, tries per request, and the length of one spin of the wheel.
    public static final String PAGE_SIZE = "12";
    public static final int REQUEST_TRY_COUNT = 3;
    /**
     * Milliseconds between a failed comment read and its retry.
     */
    public static final long RETRY_DELAY = 1000L;
    /**
     * A spin ticks every SPIN_INTERVAL for SPIN_DURATION: 3000 / 150 gives about 20 ticks of the
     * CountDownTimer per round.
     */
    public static final long SPIN_DURATION = 3000L;
    public static final long SPIN_INTERVAL = 150L;
    public static final int START_TRANSITION_TIME = 100;
    // A countdown of 0 counts 5 seconds, as the rule screen reports it.
    public static final int DEFAULT_COUNT_DOWN = 5;

    /**
     * A hashtag is # followed by one or more characters that are not whitespace, # or @: "#a#b"
     * counts as two, a lone "# " as none.
     */
    private static final Pattern HASHTAG = Pattern.compile("#[^\\s#@]+");
    private static final Pattern MENTION = Pattern.compile("@[^\\s#@]+");

    @BindView(R.id.during_giveaway_scroll)
    public DiscreteScrollView giveawayScroll;
    @BindView(R.id.during_giveaway_cc)
    public ConstraintLayout giveawayCC;
    @BindView(R.id.during_giveaway_rcy)
    public RecyclerView rcyWinners;
    @BindView(R.id.during_giveaway_txt_countdown)
    public TextView txtCountDown;
    @BindView(R.id.during_giveaway_txt_countdown_title)
    public FadingTextView txtCountDownTitle;
    @BindView(R.id.during_giveaway_txt_username)
    public TextView txtUsername;
    @BindView(R.id.during_giveaway_txt_comment)
    public TextView txtComment;
    @BindView(R.id.during_giveaway_txt_title)
    public TextView txtTitle;
    @BindView(R.id.during_giveaway_ll_countdown)
    public View viewCountDown;
    @BindView(R.id.during_giveaway_ll_signature)
    public View viewSignature;
    @BindView(R.id.animation_view)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.animation_progress)
    public ProgressBar animationProgress;
    @BindView(R.id.during_giveaway_lottie_record)
    public LottieAnimationView recordView;
    @BindView(R.id.card_txt_progress)
    public CardView cardViewProgress;
    @BindView(R.id.progress_txt)
    public TextView txtProgress;

    /**
     * Every delayed step is posted here on the main thread, so onDestroy can drop them all with
     * one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read from the arguments in onActivityCreated; every later step assumes it is set.
     */
    public GiveawayRuleModel rule;
    /**
     * While loading: every comment read. After that: the entries that can still win.
     */
    public List<NodeModel> commentNodes = new ArrayList<>();
    /**
     * Every entry on the wheel; isSelect tells whether it passes the rule's filters.
     */
    public List<NodeModel> pendingNodes = new ArrayList<>();
    // No further page is asked for once this many comments are read.
    public int commentLimit = 10000;
    public String endCursor;
    public boolean isFirstRequest;
    /**
     * Fixed once per draw; it decides which list the wheel shows and how a round ends.
     */
    public boolean hasFilters;
    public int winnerCount;
    public int reserveWinnerCount;
    public ArrayList<NodeModel> winners = new ArrayList<>();
    public ArrayList<NodeModel> reserveWinners = new ArrayList<>();
    public List<String> rankLabels;
    public int transitionTimeMillis;
    /**
     * Set to 3 when a filtered round ends, before the stepping runnable is posted.
     */
    public int remainingSteps;
    public int statusBarHeight;
    public DuringGiveawayAdapter adapter;
    public InfiniteScrollAdapter infiniteAdapter;
    public GiveawayWinnerAdapter winnerAdapter;
    /**
     * Mixes header strings and winner entries; the winner adapter holds this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    public List<Object> winnerItems = new ArrayList<>();
    // The entry the wheel stopped on in a round without filters.
    public NodeModel selectedNode;
    /**
     * Holds whichever timer runs now, the countdown or a spin, so onDestroy can cancel it.
     */
    public CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_during_giveaway, container, false);
        ButterKnife.bind(this, view);
        view.setOnApplyWindowInsetsListener(new WindowInsetsListener(this, 0));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both keys must be in the arguments; a missing rule fails at the next line.
        String shortCode = getArguments().getString("KEY_SHORTCODE");
        rule = (GiveawayRuleModel) getArguments().getSerializable("KEY_RULE_MODEL");
        winnerCount = rule.getWinnerCount();
        reserveWinnerCount = rule.getReserveWinnerCount();
        // Minimums of zero or less are no filter: with none of the four set, every comment passes,
        // so hasFilters false also means all entries are eligible.
        hasFilters = (rule.getKeywordList() != null && !rule.getKeywordList().isEmpty())
                || (rule.getBlockedTextList() != null && !rule.getBlockedTextList().isEmpty())
                || rule.getMinimumHashtagCount() > 0 || rule.getMinimumMentionCount() > 0;
        rankLabels = Arrays.asList(getResources().getStringArray(R.array.rank_array));
        recordView.setVisibility(isScreenRecording() ? View.VISIBLE : View.GONE);

        winnerAdapter = new GiveawayWinnerAdapter(activity, winnerItems, null, winnerCount, reserveWinnerCount, false);
        rcyWinners.setLayoutManager(new LinearLayoutManager(activity));
        rcyWinners.setAdapter(winnerAdapter);
        handler.post(new DelayedAction(this, 2));

        txtProgress.setText(getString(R.string.during_giveaway_loading_comments));
        // This first request carries no cursor (null); paging with fetchComments begins only when
        // a response lacks the list.
        ApiClient.getApiService().getCommentList(shortCode).enqueue(new CommentFetchCallback(this, shortCode, PAGE_SIZE, REQUEST_TRY_COUNT, null));
    }

    public final boolean isScreenRecording() {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only this app's own ScreenRecordService is looked for, which getRunningServices still
        // reports on newer Android.
        for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ScreenRecordService.class.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The comment list of the first request, {"commentList":[{"text", "owner"}, …]}, holds every
     * comment at once.
     */
    public void handleCommentResponse(JSONObject data, String shortCode, String pageSize, int tries, String port, boolean firstRequest) {
        JSONArray commentList = data.optJSONArray("commentList");
        // Without the list, paging starts from the first page with the same tries left.
        if (commentList == null) {
            fetchComments(shortCode, pageSize, tries, null);
            return;
        }
        isFirstRequest = firstRequest;
        List<NodeModel> nodes = new Gson().fromJson(commentList.toString(), new TypeToken<List<NodeModel>>() {
        }.getType());
        // Added to whatever was read before, and the draw starts at once with no paging.
        commentNodes.addAll(nodes);
        onCommentsLoaded();
    }

    /**
     * Reads one page of comments, the one after the cursor (null: the first). A failed read is
     * tried again from the same cursor while tries are left.
     */
    public void fetchComments(String shortCode, String pageSize, int tries, String after) {
        // Views and resources need the fragment attached; a call after it left is dropped.
        if (!isAdded()) {
            return;
        }
        ApiClient.getApiService().getComments(new VariableModel(shortCode, pageSize, after)).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                if (!isAdded()) {
                    return;
                }
                ResponseModel body = response.body();
                // A missing layer anywhere in the body counts as a failed read and is retried.
                if (body == null || body.getData() == null || body.getData().getShortCodeMedia() == null
                        || body.getData().getShortCodeMedia().getEdgeMediaToComment() == null) {
                    retryComments(shortCode, pageSize, tries);
                    return;
                }
                EdgeMediaToCommentModel comments = body.getData().getShortCodeMedia().getEdgeMediaToComment();
                if (comments.getEdges() != null) {
                    for (EdgeModel edge : comments.getEdges()) {
                        if (edge.getNode() != null) {
                            commentNodes.add(edge.getNode());
                        }
                    }
                }
                txtProgress.setText(getString(R.string.during_giveaway_comments_loaded, commentNodes.size()));
                PageInfoModel pageInfo = comments.getPageInfo();
                // The limit is checked after a page is added, so the total can pass it by up to
                // one page, e.g. 9995 plus a page of 12 ends at 10007.
                if (pageInfo != null && pageInfo.isHasNextPage() && commentNodes.size() < commentLimit) {
                    // The next page starts with a full REQUEST_TRY_COUNT again; tries are not
                    // shared across pages.
                    AuthCallback nextPage = new AuthCallback(DuringGiveawayFragment.this, pageInfo, shortCode, pageSize, REQUEST_TRY_COUNT, after);
                    // Posted, not called, so the next read waits for the main thread and is
                    // removed with the other callbacks on destroy.
                    handler.post(nextPage::execute);
                } else {
                    onCommentsLoaded();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                if (isAdded()) {
                    retryComments(shortCode, pageSize, tries);
                }
            }
        });
    }

    /**
     * The page after endCursor; after is the cursor of the page just read.
     */
    public void fetchNextPage(String shortCode, String pageSize, int tries, String after, String endCursor) {
        // after is not used; only endCursor chooses the page read.
        fetchComments(shortCode, pageSize, tries, endCursor);
    }

    public void retryComments(String shortCode, String pageSize, int tries) {
        // While more than one try is left the read is tried again after RETRY_DELAY; with none
        // left, the outcome depends on whether anything was read.
        if (tries > 1) {
            PurchaseCallback retry = new PurchaseCallback(this, shortCode, pageSize, tries, 0);
            handler.postDelayed(retry::execute, RETRY_DELAY);
        } else if (commentNodes.isEmpty()) {
            // Nothing was read at all, so the draw cannot go on and the user is warned.
            DialogUtils.showConfirm(activity, getString(R.string.warning), getString(R.string.message_check_internet_connection), getString(R.string.ok), new DialogFinishListener(this, 0));
        } else {
            // The draw goes on with the comments read so far.
            onCommentsLoaded();
        }
    }

    /**
     * Builds the wheel from the comments read: one entry per commenter or one per comment, each
     * marked by whether it passes the filters, in random order; then the countdown starts.
     */
    public void onCommentsLoaded() {
        if (!isAdded()) {
            return;
        }
        lottieAnimationView.setVisibility(View.GONE);
        animationProgress.setVisibility(View.GONE);
        cardViewProgress.setVisibility(View.GONE);

        List<NodeModel> entries = new ArrayList<>();
        // Every comment is marked before grouping, so the grouping below can prefer a passing
        // comment.
        for (NodeModel node : commentNodes) {
            node.setSelect(passesFilters(node.getText()));
        }
        if (rule.isSelectParticipationEachCommenter()) {
            // A commenter takes part once, with a comment that passes the filters if one does.
            Set<NodeModel> commenters = new HashSet<>();
            for (NodeModel node : commentNodes) {
                if (node.isSelect() && commenters.add(node)) {
                    entries.add(node);
                }
            }
            for (NodeModel node : commentNodes) {
                if (commenters.add(node)) {
                    entries.add(node);
                }
            }
        } else {
            // Each comment is its own entry, so someone with three comments appears three times on
            // the wheel.
            entries.addAll(commentNodes);
        }
        // The random order decides the draw; commentNodes below keeps the same order.
        Collections.shuffle(entries);
        pendingNodes = entries;
        // Rebuilt as a new list in the shuffled order, keeping only passing entries; pendingNodes
        // stays the full set.
        commentNodes = new ArrayList<>();
        for (NodeModel node : entries) {
            if (node.isSelect()) {
                commentNodes.add(node);
            }
        }
        // With no eligible entry no wheel is built and the countdown never starts.
        if (commentNodes.isEmpty()) {
            handler.post(new DelayedAction(this, 0));
            return;
        }

        // With filters the wheel shows every entry, failing ones too, so finishRound must step
        // past them; without filters both lists hold the same entries.
        adapter = new DuringGiveawayAdapter(activity, hasFilters ? pendingNodes : commentNodes);
        infiniteAdapter = InfiniteScrollAdapter.wrap(adapter);
        giveawayScroll.setAdapter(infiniteAdapter);
        giveawayScroll.addOnItemChangedListener(new CurrentItemChangeListener(this));

        txtTitle.setText(getString(R.string.during_giveaway_real_winner, rankLabels.get(0)));
        txtCountDownTitle.setTexts(getResources().getStringArray(R.array.during_giveaway_countdown_titles));
        viewCountDown.setVisibility(View.VISIBLE);
        // The rule's seconds become milliseconds: 10 runs 10000 ms, 0 runs 5000 ms.
        int countDown = rule.getCountDown() != 0 ? rule.getCountDown() : DEFAULT_COUNT_DOWN;
        timer = new ViewCountDownTimer(this, countDown * 1000L).start();
    }

    /**
     * Keywords (one must be in the comment) and blocked words (none may be) are matched without
     * regard to case; hashtags and mentions are counted as #word and @word.
     */
    public boolean passesFilters(String text) {
        // A null text acts as an empty comment: it fails any keyword, passes every blocked word
        // and counts no hashtags or mentions.
        String comment = text != null ? text.toLowerCase(Locale.getDefault()) : "";
        if (rule.getKeywordList() != null && !rule.getKeywordList().isEmpty()) {
            boolean found = false;
            for (String keyword : rule.getKeywordList()) {
                found |= comment.contains(keyword.toLowerCase(Locale.getDefault()));
            }
            if (!found) {
                return false;
            }
        }
        if (rule.getBlockedTextList() != null) {
            for (String blocked : rule.getBlockedTextList()) {
                if (comment.contains(blocked.toLowerCase(Locale.getDefault()))) {
                    return false;
                }
            }
        }
        // Counted on the lowercased text. Example: "#win @a @b" with minimums 1 and 2 passes, but
        // with a mention minimum of 3 it fails.
        return count(HASHTAG, comment) >= rule.getMinimumHashtagCount() && count(MENTION, comment) >= rule.getMinimumMentionCount();
    }

    private static int count(Pattern pattern, String text) {
        int count = 0;
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * Spins the wheel for the next pick. When nobody is left who can win, the result opens with
     * the winners drawn so far.
     */
    public static void startRound(DuringGiveawayFragment fragment, boolean first) {
        // Refreshes the wheel first, so any change to the lists since the last round shows, even
        // when this is the last round.
        fragment.adapter.notifyDataSetChanged();
        if (fragment.commentNodes.isEmpty()) {
            // The result step runs 1.5 s later, after the last pick has been on screen.
            fragment.handler.postDelayed(new DelayedAction(fragment, 1), 1500L);
            return;
        }
        fragment.transitionTimeMillis = START_TRANSITION_TIME;
        fragment.timer = new ScrollCountDownTimer(fragment, SPIN_DURATION, SPIN_INTERVAL, first).start();
    }

    /**
     * Without filters the entry in the centre wins; with filters the wheel steps on until it
     * stands on an entry that passes them.
     */
    public void finishRound(boolean first) {
        if (hasFilters) {
            remainingSteps = 3;
            handler.post(new ScrollStartRunnable(this, first));
        } else {
            // getRealCurrentPosition gives the index inside the wrapped list, which without
            // filters is commentNodes, so it indexes commentNodes directly.
            selectedNode = commentNodes.get(infiniteAdapter.getRealCurrentPosition());
            handler.post(new WinnerSelectionTask(this, selectedNode, first));
        }
    }

    /**
     * Adds the entry the wheel stopped on to the winners, or to the reserves once the winners are
     * complete, with its place, and shows it.
     */
    public void updateWinners() {
        // The index must come from the list the wheel shows: pendingNodes with filters, the entry
        // kept by finishRound without.
        NodeModel winner = hasFilters ? pendingNodes.get(infiniteAdapter.getRealCurrentPosition()) : selectedNode;
        // Winners fill first; only then do reserves. Ranks are 0-based in each list, so with two
        // winners the first reserve gets rank 0, not 2.
        if (winners.size() < winnerCount) {
            winner.setRank(winners.size());
            winners.add(winner);
        } else {
            winner.setRank(reserveWinners.size());
            reserveWinners.add(winner);
        }
        txtUsername.setText(winner.getOwner() != null ? winner.getOwner().getUsername() : null);
        txtComment.setText(winner.getText());
        txtComment.setVisibility(View.VISIBLE);

        // Rebuilt from scratch each time: winners header, winners, and the reserve header only
        // once a reserve exists.
        winnerItems.clear();
        winnerItems.add(getString(R.string.during_giveaway_winners_title));
        winnerItems.addAll(winners);
        if (!reserveWinners.isEmpty()) {
            winnerItems.add(getString(R.string.during_giveaway_reserve_winners_title));
            winnerItems.addAll(reserveWinners);
        }
        winnerAdapter.notifyDataSetChanged();
        rcyWinners.scrollToPosition(winnerItems.size() - 1);
    }

    /**
     * The first winner is drawn: the giveaway's price (pro or basic) is taken from the coins and
     * the balance synced.
     */
    public void onWinnerSelected() {
        // Pro rules cost the pro price, all others the basic price, both read from AppPrefs.
        int price = rule.isPro() ? AppPrefs.getCoinsForPro(activity) : AppPrefs.getCoinsForBasic(activity);
        AppPrefs.setCoinCount(activity, AppPrefs.getCoinCount(activity) - price);
        ((GiveawayActivity) activity).loadGiveaway();
    }

    @Override
    public void onDestroy() {
        // Drops every posted or delayed step, so no helper runs against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
