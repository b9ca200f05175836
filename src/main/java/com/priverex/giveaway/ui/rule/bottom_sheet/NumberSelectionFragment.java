/*
 * Lets the user pick a count for one giveaway rule (real winners, reserve winners, minimum
 * hashtags or minimum mentions), as given by the RuleMultipleSelectionModel stored under
 * "key_selection" in the arguments. onCreateView inflates the layout and binds views and click
 * handlers, and onActivityCreated then sets the title, the step buttons and the starting count
 * from the model. Every step or plus/minus press goes through changeSelectedCount, which keeps
 * selectedCount inside a range that depends on the type and redraws the quantity. The model is
 * changed only on confirm, which writes selectedCount back and asks the listener to refresh its
 * rules; cancel just dismisses.
 */
package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.RuleMultipleSelectionModel;
import com.priverex.giveaway.ui.rule.RuleFragment;

import app.main.FirebaseManager;

import base.BaseFragment;

import listener.RuleActionListener;

public class NumberSelectionFragment extends BaseFragment {

    /**
     * Views are assigned by the generated binding when onCreateView calls ButterKnife.bind, so
     * they are null before that call.
     */
    @BindView(R.id.number_selection_txt_title)
    public TextView txtTitle;
    @BindView(R.id.number_selection_txt_quantity)
    public TextView txtQuantity;
    @BindView(R.id.number_selection_btn_1)
    public Button btnSelection1;
    @BindView(R.id.number_selection_btn_2)
    public Button btnSelection2;
    @BindView(R.id.number_selection_btn_3)
    public Button btnSelection3;
    @BindView(R.id.number_selection_btn_4)
    public Button btnSelection4;
    @BindView(R.id.number_selection_btn_5)
    public Button btnSelection5;

    /**
     * Set from outside. onConfirmClicked casts it to RuleFragment to call refreshRules, and skips
     * that step when it is null.
     */
    public RuleActionListener listener;
    /**
     * Working count shown in txtQuantity. It is seeded in onActivityCreated from the model and
     * written back only by onConfirmClicked, so cancelling leaves the model as it was.
     */
    public int selectedCount = 0;

    /**
     * Logs a screen view on every resume, with a name chosen by the model type; nothing is logged
     * when the arguments or the model are absent.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getArguments() != null) {
            RuleMultipleSelectionModel selectionModel = (RuleMultipleSelectionModel)
                    getArguments().getSerializable("key_selection");
            if (selectionModel != null) {
                String screenName = "";
                if (selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER) {
                    screenName = "WinnerCountSelectionPage_n";
                } else if (selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER) {
                    screenName = "AlternateWinnerCountSelectionPage_n";
                } else if (selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.HASHTAG) {
                    screenName = "HashtagCountSelectionPage_n";
                } else if(selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.MENTION) {
                    screenName = "MentionCountSelectionPage_n";
                }
                FirebaseManager.instance.logScreenView(context, screenName);
            }
        }
    }

    /**
     * Last limit toast shown, kept so the next one can cancel it first and rapid presses past the
     * limit do not stack messages.
     */
    public Toast toast;

    // Winner counts stay within 0..50, hashtag and mention counts within 0..10
    public final void changeSelectedCount(int number) {
        // Does nothing when the arguments or the model are missing, so every step press is ignored
        // in that case.
        if (getArguments() != null) {
            RuleMultipleSelectionModel selectionModel = (RuleMultipleSelectionModel)
                    getArguments().getSerializable("key_selection");
            if (selectionModel != null) {
                if (selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER ||
                        selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER) {
                    // Out-of-range steps are rejected whole rather than clamped: at 48, a +5 step
                    // gives 53 > 50, so the toast shows and the count stays 48; at 0, a -1 step
                    // gives -1 and is rejected the same way.
                    if (selectedCount + number > 50 || selectedCount + number < 0) {
                        String message = getString(R.string.giveaway_reached_maximum_count);
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        selectedCount += number;
                        updateQuantityView();
                    }
                } else {
                    // Every type other than the two winner types takes this branch, and the
                    // message names hashtags for HASHTAG and mentions for any other type.
                    boolean isAboutHashtag = selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.HASHTAG;
                    // Example: with 9 hashtags, a +2 step gives 11 > 10 and is refused, while +1
                    // reaches 10 and is accepted.
                    if (selectedCount + number > 10 || selectedCount + number < 0) {
                        String message = getString(R.string.giveaway_hashtag_or_mention_reached_maximum_count,
                                getString(isAboutHashtag ? R.string.hashtag : R.string.mention));
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        selectedCount += number;
                        updateQuantityView();
                    }
                }
            }
        }
    }

    /**
     * Starts the scale animation before replacing the text, so the new number appears while the
     * view animates; txtQuantity must already be bound.
     */
    public final void updateQuantityView() {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_txt_scale);
        txtQuantity.startAnimation(anim);
        txtQuantity.setText(String.valueOf(selectedCount));
    }

    @OnClick(R.id.number_selection_imb_decrease)
    public void onDecreaseClicked() {
        // Steps of one share the range checks of changeSelectedCount, so decreasing stops at 0.
        changeSelectedCount(-1);
    }

    @OnClick(R.id.number_selection_imb_increase)
    public void onIncreaseClicked() {
        changeSelectedCount(1);
    }

    /**
     * The step size depends on the type: +5 for the winner types and +1 for hashtag and mention,
     * matching the label set in onActivityCreated.
     */
    @OnClick(R.id.number_selection_btn_1)
    public void onIncreaseClicked1() {
        if (getArguments() != null) {
            RuleMultipleSelectionModel selectionModel = (RuleMultipleSelectionModel)
                    getArguments().getSerializable("key_selection");
            if (selectionModel != null) {
                changeSelectedCount(selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER ||
                        selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER ? 5 : 1);
                return;
            }
        }
        // Reached only without arguments or a model, and changeSelectedCount then ignores the step
        // as well.
        changeSelectedCount(5);
    }

    /**
     * The step is +10 for winners and +2 otherwise; the fallback below behaves like the one in
     * onIncreaseClicked1.
     */
    @OnClick(R.id.number_selection_btn_2)
    public void onIncreaseClicked2() {
        if (getArguments() != null) {
            RuleMultipleSelectionModel selectionModel = (RuleMultipleSelectionModel)
                    getArguments().getSerializable("key_selection");
            if (selectionModel != null) {
                changeSelectedCount(selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER ||
                        selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER ? 10 : 2);
                return;
            }
        }
        changeSelectedCount(10);
    }

    /**
     * The step is +15 for winners and +3 otherwise.
     */
    @OnClick(R.id.number_selection_btn_3)
    public void onIncreaseClicked3() {
        if (getArguments() != null) {
            RuleMultipleSelectionModel selectionModel = (RuleMultipleSelectionModel)
                    getArguments().getSerializable("key_selection");
            if (selectionModel != null) {
                changeSelectedCount(selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER ||
                        selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER ? 15 : 3);
                return;
            }
        }
        changeSelectedCount(15);
    }

    /**
     * A fixed step with no type check. onActivityCreated shows this button only for the winner
     * types, where 20 fits the 0..50 range.
     */
    @OnClick(R.id.number_selection_btn_4)
    public void onIncreaseClicked4() {
        changeSelectedCount(20);
    }

    /**
     * At 30 winners, +25 gives 55, which changeSelectedCount refuses.
     */
    @OnClick(R.id.number_selection_btn_5)
    public void onIncreaseClicked5() {
        changeSelectedCount(25);
    }

    /**
     * Writes the count into the model taken from the arguments, then asks the listener to refresh.
     * The sheet is dismissed in every case, even when nothing was written.
     */
    @OnClick(R.id.number_selection_btn_confirm)
    public void onConfirmClicked() {
        if (listener != null && getArguments() != null) {
            RuleMultipleSelectionModel selectionModel = (RuleMultipleSelectionModel)
                    getArguments().getSerializable("key_selection");
            if (selectionModel != null) {
                selectionModel.setSelectedNumber(selectedCount);
                ((RuleFragment) listener).refreshRules();
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * Leaves the model untouched, so any steps taken since opening are dropped.
     */
    @OnClick(R.id.number_selection_btn_cancel)
    public void onCancelClicked() {
        dismissAllowingStateLoss();
    }

    /**
     * Runs after onCreateView has bound the views, which the setText and setVisibility calls below
     * need.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            RuleMultipleSelectionModel selectionModel = (RuleMultipleSelectionModel)
                    getArguments().getSerializable("key_selection");
            if (selectionModel != null) {
                if (selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER) {
                    txtTitle.setText(getString(R.string.giveaway_enter_real_winner_count));
                } else if (selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER) {
                    txtTitle.setText(getString(R.string.giveaway_enter_reserve_winner_count));
                } else if (selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.HASHTAG) {
                    txtTitle.setText(getString(R.string.giveaway_enter_minimum_hashtag_count));
                } else if (selectionModel.getType() == RuleMultipleSelectionModel.MultipleSelectionType.MENTION) {
                    txtTitle.setText(getString(R.string.giveaway_enter_minimum_mention_count));
                }

                // Buttons 4 and 5 carry the large fixed steps, so they are set to GONE for hashtag
                // and mention counts, whose range tops out at 10.
                btnSelection4.setVisibility((selectionModel.getType() ==
                        RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER ||
                        selectionModel.getType() ==
                                RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER)
                        ? View.VISIBLE : View.GONE);
                btnSelection5.setVisibility((selectionModel.getType() ==
                        RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER ||
                        selectionModel.getType() ==
                                RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER)
                        ? View.VISIBLE : View.GONE);

                // These labels must stay in step with the values passed in onIncreaseClicked1 to
                // onIncreaseClicked3.
                btnSelection1.setText((selectionModel.getType() ==
                        RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER ||
                        selectionModel.getType() ==
                                RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER) ? "+5" : "+1");
                btnSelection2.setText((selectionModel.getType() ==
                        RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER ||
                        selectionModel.getType() ==
                                RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER) ? "+10" : "+2");
                btnSelection3.setText((selectionModel.getType() ==
                        RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER ||
                        selectionModel.getType() ==
                                RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER) ? "+15" : "+3");

                // A null stored number starts the count at 0.
                selectedCount = selectionModel.getSelectedNumber() != null ?
                        selectionModel.getSelectedNumber() : 0;
            }
            // This sits outside the model check, so with arguments but no model it shows the
            // current selectedCount, which is 0 unless it was set before.
            txtQuantity.setText(String.valueOf(selectedCount));
        }
    }

    /**
     * Inflates without attaching to the container. ButterKnife.bind then runs the matching
     * _ViewBinding constructor, which fills the view fields and sets the click listeners.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_number_selection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
