/*
 * Shows a list of giveaway rules in a RecyclerView with five kinds of rows: a save toggle, a
 * free-text input, a single picker, a pair of number pickers and a start button. getItemViewType
 * maps each RuleModel to a numeric row code, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder copies the model into the row. The holders write user input back into the same
 * RuleModel objects and open pickers through the listener, which must be a RuleFragment.
 * onStartClicked then walks the whole list, builds a GiveawayRuleModel, checks the name, the
 * winner count and the coin balance, and hands the result to the fragment.
 */
package com.priverex.giveaway.ui.rule;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.GiveawayRuleModel;
import com.priverex.giveaway.model.RuleFreeTextModel;
import com.priverex.giveaway.model.RuleModel;
import com.priverex.giveaway.model.RuleMultipleSelectionModel;

import action.PermissionAction;

import app.main.AppPrefs;
import app.main.AppUtils;
import app.main.DialogUtils;

import callback.ScreenCaptureCallback;

import listener.CheckedChangeListener;

import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Row codes are 1000 for the save toggle, 1001 for free text, 1002 for the single picker, 1003 for
 * the two number pickers and 1004 for the start button; getItemViewType, onBindViewHolder and
 * onCreateViewHolder must agree on them.
 */
public final class RuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // VARIABLES
    public Context context;
    /**
     * The list is held by reference: holders read rows by layout position and write user input
     * straight into these models, and onStartClicked reads them back.
     */
    public List<RuleModel> ruleModels;
    /**
     * Typed as ScreenCaptureCallback, but every click handler that uses it casts it to
     * RuleFragment; a null listener makes those handlers do nothing.
     */
    public ScreenCaptureCallback listener;
    /**
     * Chooses which coin cost the start row shows; the pro flag used for the actual start check
     * comes from the fragment's arguments instead.
     */
    public final boolean pro;
    /**
     * Set while binding the join-chance picker row and read by onStartClicked; it only changes
     * when that row is bound with a selected join chance.
     */
    public boolean selectParticipationEachCommenter = false;

    /**
     * Stores the given list and listener as they are; a null list is allowed and shows no rows.
     */
    public RuleAdapter(Context context, List<RuleModel> ruleModels, boolean pro, ScreenCaptureCallback listener) {
        this.context = context;
        this.ruleModels = ruleModels;
        this.pro = pro;
        this.listener = listener;
    }

    /**
     * Every model's type must be non-null, since switching on a null enum throws. Any type other
     * than MULTIPLE_SELECTION, FREE_TEXT or SAVE becomes the start row.
     */
    @Override
    public int getItemViewType(int position) {
        switch (ruleModels.get(position).getType()) {
            default:
                return 1004;
            case MULTIPLE_SELECTION:
                // Two or more selection models give the two-picker row; one model, none or a null
                // list give the single picker. For example, a list of two models gives 1003 and a
                // list of one gives 1002.
                if (ruleModels.get(position).getMultipleSelectionModels() != null
                        && ruleModels.get(position).getMultipleSelectionModels().size() > 1) {
                    return 1003;
                } else {
                    return 1002;
                }
            case FREE_TEXT:
                return 1001;
            case SAVE:
                return 1000;
        }
    }

    // BIND VIEW HOLDER
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row code is recomputed from the same position, so each cast below matches the holder
        // that onCreateViewHolder made for that code.
        switch (getItemViewType(position)) {
            case 1000:
                SaveGivewayHolder saveGivewayHolder = (SaveGivewayHolder) holder;
                final RuleModel saveGiveawayModel = ruleModels.get(position);
                // The old listener is removed before setChecked, so restoring the stored state on
                // a recycled row does not fire a listener.
                saveGivewayHolder.switchSave.setOnCheckedChangeListener(null);
                // A null saveGiveaway is shown as off.
                saveGivewayHolder.switchSave.setChecked(saveGiveawayModel.getSaveGiveaway() != null ? saveGiveawayModel.getSaveGiveaway() : false);
                // The icon takes the recording colour only when saving is on; off and null both
                // give black.
                saveGivewayHolder.imgSave.setColorFilter(saveGiveawayModel.getSaveGiveaway() != null && saveGiveawayModel.getSaveGiveaway() ? ContextCompat.getColor(context, R.color.rule_recording) : Color.BLACK);
                saveGivewayHolder.switchSave.setOnCheckedChangeListener(new CheckedChangeListener(saveGivewayHolder, 1));
                break;

            case 1001:
                FreeTextHolder freeTextHolder = (FreeTextHolder) holder;
                RuleModel freeTextModel = ruleModels.get(position);
                freeTextHolder.txtTitle.setText(AppUtils.formatTitle(freeTextModel.getTitle()));
                if (freeTextModel.getFreeTextModel() != null) {
                    // The hint is built from the model's hint and the localized optional string;
                    // hint and text are only touched when the row has a free-text model.
                    freeTextHolder.edt.setHint(AppUtils.formatHint(freeTextModel.getFreeTextModel().getHint(), context.getString(R.string.optional)));
                    // Stored text is restored, or else the field is cleared so a recycled row does
                    // not keep another rule's text; either setText also runs the text watcher and
                    // so calls onFreeTextChanged.
                    if (!TextUtils.isEmpty(freeTextModel.getFreeTextModel().getText()))
                        freeTextHolder.edt.setText(freeTextModel.getFreeTextModel().getText());
                    else
                        freeTextHolder.edt.setText(null);
                }
                // onStartClicked sets isRequired for the name field, so after its
                // notifyDataSetChanged an empty name row shows the marker and the required
                // background here.
                freeTextHolder.viewRequired.setVisibility(freeTextModel.isRequired() ? View.VISIBLE : View.GONE);
                freeTextHolder.edt.setBackground(ContextCompat.getDrawable(context, freeTextModel.isRequired() ? R.drawable.bg_rule_required_edt : R.drawable.bg_rule_edt));
                // The info button appears only when the rule has non-empty info text, since its
                // click only toasts that text.
                freeTextHolder.imbInfo.setVisibility(!TextUtils.isEmpty(freeTextModel.getInfo()) ? View.VISIBLE : View.GONE);
                // After a failed start rebinds the list, the empty required field takes focus
                // here, ready for the keyboard that onStartClicked toggles; every other row clears
                // its focus.
                if (freeTextModel.isRequired())
                    freeTextHolder.edt.requestFocus();
                else
                    freeTextHolder.edt.clearFocus();
                break;

            case 1002:
                MultipleSelectionHolder multipleSelectionHolder = (MultipleSelectionHolder) holder;
                RuleModel multipleSelectionModel = ruleModels.get(position);
                multipleSelectionHolder.txtTitle.setText(AppUtils.formatTitle(multipleSelectionModel.getTitle()));
                // Without at least one selection model, only the title and the info button are
                // updated.
                if (multipleSelectionModel.getMultipleSelectionModels() != null && multipleSelectionModel.getMultipleSelectionModels().size() > 0) {
                    // The first model's hint is the default label and is overwritten below once a
                    // choice has been made.
                    multipleSelectionHolder.txtSelection.setText((multipleSelectionModel.getMultipleSelectionModels().get(0)).getHint());
                    // Join-chance choices are checked before countdown choices, so a model with
                    // both lists is shown as a join-chance picker.
                    if (multipleSelectionModel.getMultipleSelectionModels().get(0).getJoinChanceChoices() != null) {
                        if (multipleSelectionModel.getMultipleSelectionModels().get(0).getSelectedJoinChance() != null) {
                            // The flag is false when the selected choice's text equals the
                            // rule_participation_choose_2 string and true for any other selected
                            // choice; for example, binding the row with that exact option chosen
                            // gives false.
                            if ((String.valueOf(multipleSelectionModel.getMultipleSelectionModels().get(0).getSelectedJoinChance().getText())).equals(context.getString(R.string.rule_participation_choose_2)))
                                selectParticipationEachCommenter = false;
                            else
                                selectParticipationEachCommenter = true;
                            // A selected choice replaces the hint and uses the selected colour;
                            // with no selection, the hint keeps the hint colour.
                            multipleSelectionHolder.txtSelection.setText(String.valueOf(multipleSelectionModel.getMultipleSelectionModels().get(0).getSelectedJoinChance().getText()));
                            multipleSelectionHolder.txtSelection.setTextColor(ContextCompat.getColor(context, R.color.rule_selected_color));
                        } else
                            multipleSelectionHolder.txtSelection.setTextColor(ContextCompat.getColor(context, R.color.hint_color));
                    } else if (multipleSelectionModel.getMultipleSelectionModels().get(0).getCountDownChoices() != null) {
                        // The countdown picker follows the same rule: the selected option's text
                        // in the selected colour, or else the hint in the hint colour.
                        if (multipleSelectionModel.getMultipleSelectionModels().get(0).getSelectedCountDown() != null) {
                            multipleSelectionHolder.txtSelection.setText(String.valueOf(multipleSelectionModel.getMultipleSelectionModels().get(0).getSelectedCountDown().getText()));
                            multipleSelectionHolder.txtSelection.setTextColor(ContextCompat.getColor(context, R.color.rule_selected_color));
                        } else
                            multipleSelectionHolder.txtSelection.setTextColor(ContextCompat.getColor(context, R.color.hint_color));
                    }
                }
                multipleSelectionHolder.imbInfo.setVisibility(!TextUtils.isEmpty(multipleSelectionModel.getInfo()) ? View.VISIBLE : View.GONE);
                break;

            case 1003:
                DoubleMultipleSelectionHolder doubleMultipleSelectionHolder = (DoubleMultipleSelectionHolder) holder;
                RuleModel doubleMultipleSelectionModel = ruleModels.get(position);
                doubleMultipleSelectionHolder.txtTitle.setText(AppUtils.formatTitle(doubleMultipleSelectionModel.getTitle()));
                // Row code 1003 is only returned when the list is non-null with more than one
                // entry, so both size checks pass for this row.
                if (doubleMultipleSelectionModel.getMultipleSelectionModels().size() > 0) {
                    // Each label starts from its formatted hint and is replaced by the chosen
                    // number when there is one; for example, a selected number of 3 shows as 3 in
                    // the selected colour.
                    doubleMultipleSelectionHolder.txtSelection1.setText(AppUtils.formatHint(doubleMultipleSelectionModel.getMultipleSelectionModels().get(0).getHint(), context.getString(R.string.optional)));
                    // Only the first box's background follows its model's required flag, which
                    // onStartClicked sets for a winner picker with no number chosen or a count of
                    // zero.
                    doubleMultipleSelectionHolder.rlSelection1.setBackground(ContextCompat.getDrawable(context, doubleMultipleSelectionModel.getMultipleSelectionModels().get(0).isRequired() ? R.drawable.bg_rule_required_edt : R.drawable.bg_rule_edt));
                    if (doubleMultipleSelectionModel.getMultipleSelectionModels().get(0).getSelectedNumber() != null) {
                        doubleMultipleSelectionHolder.txtSelection1.setText(String.valueOf(doubleMultipleSelectionModel.getMultipleSelectionModels().get(0).getSelectedNumber()));
                        doubleMultipleSelectionHolder.txtSelection1.setTextColor(ContextCompat.getColor(context, R.color.rule_selected_color));
                    } else
                        doubleMultipleSelectionHolder.txtSelection1.setTextColor(ContextCompat.getColor(context, R.color.hint_color));
                }
                if (doubleMultipleSelectionModel.getMultipleSelectionModels().size() > 1) {
                    doubleMultipleSelectionHolder.txtSelection2.setText(AppUtils.formatHint(doubleMultipleSelectionModel.getMultipleSelectionModels().get(1).getHint(), context.getString(R.string.optional)));
                    if (doubleMultipleSelectionModel.getMultipleSelectionModels().get(1).getSelectedNumber() != null) {
                        doubleMultipleSelectionHolder.txtSelection2.setText(String.valueOf(doubleMultipleSelectionModel.getMultipleSelectionModels().get(1).getSelectedNumber()));
                        doubleMultipleSelectionHolder.txtSelection2.setTextColor(ContextCompat.getColor(context, R.color.rule_selected_color));
                    } else
                        doubleMultipleSelectionHolder.txtSelection2.setTextColor(ContextCompat.getColor(context, R.color.hint_color));
                }
                break;

            case 1004:
                StartGivewayHolder startGivewayHolder = (StartGivewayHolder) holder;
                // The start row shows the coin cost for the adapter's pro flag, read from AppPrefs
                // on each bind.
                startGivewayHolder.txtCoin.setText(String.valueOf(pro ? AppPrefs.getCoinsForPro(context) : AppPrefs.getCoinsForBasic(context)));
                break;
        }
    }

    // CREATE VIEW HOLDER
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown codes fall through to the start row, which matches the default case of
        // getItemViewType.
        switch (viewType) {
            case 1000:
                // Inflating with attachToRoot false lets the layout take its parameters from the
                // parent while RecyclerView attaches the view itself.
                return new SaveGivewayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_rule_save, parent, false));
            case 1001:
                return new FreeTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_rule_free_text, parent, false));
            case 1002:
                return new MultipleSelectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_rule_multiple_selection, parent, false));
            case 1003:
                return new DoubleMultipleSelectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_rule_double_multiple_selection, parent, false));
            case 1004:
            default:
                return new StartGivewayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_rule_start_giveaway, parent, false));
        }
    }

    // ITEM COUNT
    @Override
    public int getItemCount() {
        // A null list yields an empty adapter.
        return ruleModels != null ? ruleModels.size() : 0;
    }

    // ITEM VIEW HOLDERS
    public class SaveGivewayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_rule_save_switch)
        public SwitchCompat switchSave;
        @BindView(R.id.cell_rule_save_img)
        public ImageView imgSave;

        public SaveGivewayHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the holder's ViewBinding constructor, which fills the
            // annotated fields and attaches the click and text listeners; the fields stay null
            // until this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The holder is an inner class, not a static one, so it can read the adapter's ruleModels and
     * context directly.
     */
    public class FreeTextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_rule_free_txt_title)
        public TextView txtTitle;
        @BindView(R.id.cell_rule_free_edt)
        public EditText edt;
        @BindView(R.id.cell_rule_free_img_info)
        public ImageButton imbInfo;
        @BindView(R.id.cell_rule_free_required)
        public View viewRequired;

        public FreeTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every change to the field, including the setText calls made during binding.
         */
        @OnTextChanged(R.id.cell_rule_free_edt)
        public void onFreeTextChanged(CharSequence text) {
            // The model is found by layout position, so the text goes to the rule currently shown
            // in this row.
            RuleFreeTextModel freeTextModel = ruleModels.get(getLayoutPosition()).getFreeTextModel();
            // Rows without a free-text model ignore input.
            if (freeTextModel != null)
                freeTextModel.setText(text.toString().trim());
            // The marker is hidden as soon as any text is present and only comes back when a
            // required row is bound again.
            if (!TextUtils.isEmpty(text))
                viewRequired.setVisibility(View.GONE);
        }

        @OnClick(R.id.cell_rule_free_img_info)
        public void onInfoClicked() {
            // The info text is read from the row's model at click time, not when the row was
            // bound.
            String info = ruleModels.get(getLayoutPosition()).getInfo();
            // Replace any toast that is still showing
            if (DialogUtils.toast != null)
                DialogUtils.toast.cancel();
            // The toast is kept in the shared DialogUtils.toast, so the next info click from
            // either holder type can cancel it first.
            DialogUtils.toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
            DialogUtils.toast.show();
        }
    }

    /**
     * Holder for the single-picker row; both of its click handlers find the rule by layout
     * position.
     */
    public class MultipleSelectionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_rule_multiple_selection_txt_title)
        public TextView txtTitle;
        @BindView(R.id.cell_rule_multiple_selection_txt)
        public TextView txtSelection;
        @BindView(R.id.cell_rule_multiple_selection_img_info)
        public ImageButton imbInfo;

        public MultipleSelectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cell_rule_multiple_selection_rl)
        public void onSelectionClicked() {
            // A click does nothing without a listener, a model or at least one selection model.
            RuleModel ruleModel = ruleModels.get(getLayoutPosition());
            if (listener != null && ruleModel != null && ruleModel.getMultipleSelectionModels() != null
                    && ruleModel.getMultipleSelectionModels().size() > 0) {
                RuleMultipleSelectionModel ruleMultipleSelectionModel = ruleModel.getMultipleSelectionModels().get(0);
                // The first selection model goes to the fragment's sheet when it has join-chance
                // or countdown choices; a model with neither list opens nothing.
                if (ruleMultipleSelectionModel.getJoinChanceChoices() != null)
                    ((RuleFragment) listener).showSelectionSheet(ruleMultipleSelectionModel);
                else if (ruleMultipleSelectionModel.getCountDownChoices() != null)
                    ((RuleFragment) listener).showSelectionSheet(ruleMultipleSelectionModel);
            }
        }

        @OnClick(R.id.cell_rule_multiple_selection_img_info)
        public void onInfoClicked() {
            String info = ruleModels.get(getLayoutPosition()).getInfo();
            // Replace any toast that is still showing
            if (DialogUtils.toast != null)
                DialogUtils.toast.cancel();
            DialogUtils.toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
            DialogUtils.toast.show();
        }
    }

    /**
     * Holder for the two-picker row; each box opens a number sheet for its own selection model,
     * index 0 or index 1.
     */
    public class DoubleMultipleSelectionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_rule_double_multiple_selection_txt_title)
        public TextView txtTitle;
        @BindView(R.id.cell_rule_double_multiple_selection_txt_1)
        public TextView txtSelection1;
        @BindView(R.id.cell_rule_double_multiple_selection_txt_2)
        public TextView txtSelection2;
        @BindView(R.id.cell_rule_double_multiple_selection_rl_1)
        public RelativeLayout rlSelection1;

        public DoubleMultipleSelectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cell_rule_double_multiple_selection_rl_1)
        public void onSelection1Clicked() {
            // Needs at least one selection model, because the fragment's number sheet receives
            // model 0.
            RuleModel ruleModel = ruleModels.get(getLayoutPosition());
            if (listener != null && ruleModel != null && ruleModel.getMultipleSelectionModels() != null
                    && ruleModel.getMultipleSelectionModels().size() > 0) {
                RuleMultipleSelectionModel ruleMultipleSelectionModel = ruleModel.getMultipleSelectionModels().get(0);
                ((RuleFragment) listener).showNumberSelectionSheet(ruleMultipleSelectionModel);
            }
        }

        @OnClick(R.id.cell_rule_double_multiple_selection_rl_2)
        public void onSelection2Clicked() {
            RuleModel ruleModel = ruleModels.get(getLayoutPosition());
            // Needs at least two models, because the second box edits model 1.
            if (listener != null && ruleModel != null && ruleModel.getMultipleSelectionModels() != null
                    && ruleModel.getMultipleSelectionModels().size() > 1) {
                RuleMultipleSelectionModel ruleMultipleSelectionModel = ruleModel.getMultipleSelectionModels().get(1);
                ((RuleFragment) listener).showNumberSelectionSheet(ruleMultipleSelectionModel);
            }
        }
    }

    /**
     * Holder for the start row; its click handler builds and checks the whole giveaway request.
     */
    public class StartGivewayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_rule_start_txt_coin)
        public TextView txtCoin;

        public StartGivewayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The steps run in this order: collect every rule into a new GiveawayRuleModel, set the
         * pro flag, then check the name, the winner count and the coin balance. Only a request
         * that passes all three checks is stored on the fragment and started.
         */
        @OnClick(R.id.cell_rule_start_giveaway)
        public void onStartClicked() {
            // Without a listener the click is ignored.
            if (listener != null) {
                RuleFragment fragment = (RuleFragment) listener;
                // Rules are read through fragment.adapter, and nothing happens when the fragment
                // has no adapter.
                if (fragment.adapter != null) {
                    // A new request is built on each click, so values from an earlier attempt
                    // never carry over.
                    GiveawayRuleModel giveawayRuleModel = new GiveawayRuleModel();
                    // The flag reflects the join-chance row as it was last bound.
                    giveawayRuleModel.setSelectParticipationEachCommenter(fragment.adapter.selectParticipationEachCommenter);
                    // Each rule writes only the fields for its own type; a free-text rule with no
                    // free-text model, or a picker rule with no selection models, adds nothing.
                    for (RuleModel ruleModel : fragment.adapter.ruleModels) {
                        switch (ruleModel.getType()) {
                            case SAVE:
                                // A null save setting is sent as false.
                                giveawayRuleModel.setSaveGiveaway(ruleModel.getSaveGiveaway() != null ? ruleModel.getSaveGiveaway() : false);
                                break;
                            case FREE_TEXT:
                                if (ruleModel.getFreeTextModel() != null) {
                                    switch (ruleModel.getFreeTextModel().getType()) {
                                        // Keywords are separated by commas; each one is trimmed
                                        // and blanks are dropped, so " cat, dog,, " becomes [cat,
                                        // dog]. An empty or blank field leaves the list unset.
                                        case KEYWORD_FILTER:
                                            if (ruleModel.getFreeTextModel() != null && ruleModel.getFreeTextModel().getText() != null) {
                                                String keywordList = ruleModel.getFreeTextModel().getText().trim();
                                                if (!TextUtils.isEmpty(keywordList)) {
                                                    String[] keywordsArray = keywordList.split(",");
                                                    if (keywordsArray != null && keywordsArray.length > 0) {
                                                        ArrayList<String> keywords = new ArrayList<>();
                                                        for (String keyword : keywordsArray) {
                                                            keyword = keyword.trim();
                                                            if (!TextUtils.isEmpty(keyword.trim()))
                                                                keywords.add(keyword.trim());
                                                        }
                                                        giveawayRuleModel.setKeywordList(keywords);
                                                    }
                                                }
                                            }
                                            break;
                                        // Blocked texts go through the same split, trim and
                                        // drop-blank steps as keywords.
                                        case BLOCK:
                                            if (ruleModel.getFreeTextModel().getText() != null) {
                                                String blockList = ruleModel.getFreeTextModel().getText().trim();
                                                if (!TextUtils.isEmpty(blockList)) {
                                                    String[] blockedItemsArray = blockList.split(",");
                                                    if (blockedItemsArray != null && blockedItemsArray.length > 0) {
                                                        ArrayList<String> blockedItems = new ArrayList<>();
                                                        for (String item : blockedItemsArray) {
                                                            if (!TextUtils.isEmpty(item.trim()))
                                                                blockedItems.add(item.trim());
                                                        }
                                                        giveawayRuleModel.setBlockedTextList(blockedItems);
                                                    }
                                                }
                                            }
                                            break;
                                        case NAME:
                                            // A non-empty name is stored trimmed and clears the
                                            // row's required flag. An empty name marks the row
                                            // required, and the name check below turns that into a
                                            // rebind that shows the marker.
                                            if (!TextUtils.isEmpty(ruleModel.getFreeTextModel().getText())) {
                                                giveawayRuleModel.setGiveawayName(ruleModel.getFreeTextModel().getText().trim());
                                                ruleModel.setRequired(false);
                                            } else
                                                ruleModel.setRequired(true);
                                            break;
                                    }
                                }
                                break;
                            case MULTIPLE_SELECTION:
                                // With two or more selection models, model 0 holds the winner or
                                // hashtag number and model 1 holds the reserve-winner or mention
                                // number, each chosen by the model's type.
                                if (ruleModel.getMultipleSelectionModels() != null && ruleModel.getMultipleSelectionModels().size() > 1) {
                                    if (ruleModel.getMultipleSelectionModels().get(0) != null
                                            && ruleModel.getMultipleSelectionModels().get(0).getSelectedNumber() != null) {
                                        // A winner picker is marked required when its number is 0
                                        // or not chosen, and cleared otherwise; that flag drives
                                        // the first box's background on the next bind.
                                        if (ruleModel.getMultipleSelectionModels().get(0).getType() == RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER) {
                                            giveawayRuleModel.setWinnerCount(ruleModel.getMultipleSelectionModels().get(0).getSelectedNumber());
                                            ruleModel.getMultipleSelectionModels().get(0).setRequired(giveawayRuleModel.getWinnerCount() == 0);
                                        } else if (ruleModel.getMultipleSelectionModels().get(0).getType() == RuleMultipleSelectionModel.MultipleSelectionType.HASHTAG)
                                            giveawayRuleModel.setMinimumHashtagCount(ruleModel.getMultipleSelectionModels().get(0).getSelectedNumber());
                                    } else if (ruleModel.getMultipleSelectionModels().get(0).getType() == RuleMultipleSelectionModel.MultipleSelectionType.REAL_WINNER)
                                        ruleModel.getMultipleSelectionModels().get(0).setRequired(true);
                                    // Model 1 adds nothing when it has no selected number.
                                    if (ruleModel.getMultipleSelectionModels().get(1) != null) {
                                        if (ruleModel.getMultipleSelectionModels().get(1).getSelectedNumber() != null) {
                                            if (ruleModel.getMultipleSelectionModels().get(1).getType() == RuleMultipleSelectionModel.MultipleSelectionType.RESERVE_WINNER)
                                                giveawayRuleModel.setReserveWinnerCount(ruleModel.getMultipleSelectionModels().get(1).getSelectedNumber());
                                            else if (ruleModel.getMultipleSelectionModels().get(1).getType() == RuleMultipleSelectionModel.MultipleSelectionType.MENTION)
                                                giveawayRuleModel.setMinimumMentionCount(ruleModel.getMultipleSelectionModels().get(1).getSelectedNumber());
                                        }
                                    }
                                } else if (ruleModel.getMultipleSelectionModels() != null && ruleModel.getMultipleSelectionModels().size() > 0) {
                                    // With one selection model, a chosen join chance sets the join
                                    // type, or else a chosen countdown sets the countdown from the
                                    // option's getSecond value; a picker with nothing chosen
                                    // leaves its field unset.
                                    if (ruleModel.getMultipleSelectionModels().get(0).getJoinChanceChoices() != null) {
                                        if (ruleModel.getMultipleSelectionModels().get(0).getSelectedJoinChance() != null)
                                            giveawayRuleModel.setJoinType(ruleModel.getMultipleSelectionModels().get(0).getSelectedJoinChance().getType());
                                    } else if (ruleModel.getMultipleSelectionModels().get(0).getCountDownChoices() != null) {
                                        if (ruleModel.getMultipleSelectionModels().get(0).getSelectedCountDown() != null)
                                            giveawayRuleModel.setCountDown(ruleModel.getMultipleSelectionModels().get(0).getSelectedCountDown().getSecond());
                                    }
                                }
                                break;
                        }
                    }
                    // Pro is taken from the fragment's IS_PRO argument, which defaults to false,
                    // not from the adapter's pro field.
                    giveawayRuleModel.setPro(fragment.getArguments() != null && fragment.getArguments().getBoolean("IS_PRO", false));
                    // The name check comes first: an empty name skips every other check and goes
                    // to the else branch below.
                    if (!TextUtils.isEmpty(giveawayRuleModel.getGiveawayName())) {
                        // A winner count of 0 shows a warning and rebinds all rows, so the winner
                        // picker shows its required background.
                        if (giveawayRuleModel.getWinnerCount() == 0) {
                            String message = fragment.getString(R.string.message_giveaway_winner_count_can_not_be_zero);
                            DialogUtils.showMessage(fragment.activity, fragment.activity.getString(R.string.warning), message, fragment.activity.getString(R.string.ok));
                            fragment.adapter.notifyDataSetChanged();
                        } else {
                            // The balance must cover the cost of the chosen tier. Otherwise the
                            // insufficient-coin dialog is shown with a PermissionAction built from
                            // the fragment and 2 for pro or 3 for basic, and nothing starts.
                            if (giveawayRuleModel.isPro()) {
                                if (AppPrefs.getCoinCount(fragment.activity) < AppPrefs.getCoinsForPro(fragment.hostActivity)) {
                                    DialogUtils.showInsufficientCoinDialog(fragment.activity, new PermissionAction(fragment, 2));
                                    return;
                                }
                            } else {
                                if (AppPrefs.getCoinCount(fragment.hostActivity) < AppPrefs.getCoinsForBasic(fragment.hostActivity)) {
                                    DialogUtils.showInsufficientCoinDialog(fragment.activity, new PermissionAction(fragment, 3));
                                    return;
                                }
                            }
                            // The request is stored on the fragment before startGiveaway runs, so
                            // it is already in place when that call is made.
                            fragment.giveawayRule = giveawayRuleModel;
                            fragment.startGiveaway();
                        }
                    } else {
                        // With an empty name, rebinding shows the required marker on the name row
                        // and focuses that field, and then the list scrolls to the first row.
                        fragment.adapter.notifyDataSetChanged();
                        fragment.rcyRule.smoothScrollToPosition(0);
                        // The keyboard is toggled only when fragment.pending is false; any
                        // exception from the input manager is swallowed, so it cannot break the
                        // click.
                        if (!fragment.pending) {
                            try {
                                ((InputMethodManager) fragment.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                            } catch (Exception e) {
                                // keyboard could not be shown; nothing else to do
                            }
                        }
                    }
                }
            }
        }
    }
}
