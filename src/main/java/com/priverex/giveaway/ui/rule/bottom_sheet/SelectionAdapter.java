/*
 * Drives a list where the user picks one option for a rule from a RuleMultipleSelectionModel,
 * either a join-chance choice or a countdown choice. The constructor copies whichever choice list
 * the model has, along with its current pick. Each choice is shown as a row with a selected or
 * unselected icon, and a single footer row follows the choices. Tapping a row changes only the
 * adapter's pending pick and redraws the list. Confirm writes that pick into the model, asks the
 * host fragment's callback to refresh the rules and dismisses the host. Cancel dismisses it
 * without writing anything.
 */
package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.RuleCountDownModel;
import com.priverex.giveaway.model.RuleJoinChanceModel;
import com.priverex.giveaway.model.RuleMultipleSelectionModel;
import com.priverex.giveaway.ui.rule.RuleFragment;

import java.util.ArrayList;

import listener.RuleActionListener;
import listener.SelectionHost;

public final class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /*
    ------------------------------------------------------
    Constants
    ------------------------------------------------------
    */

    private static final int TYPE_SELECTION = 1000;
    /**
     * Positions below choices.size() use TYPE_SELECTION, and the one extra last position uses
     * TYPE_FOOTER.
     */
    private static final int TYPE_FOOTER = 1001;

    /*
    ------------------------------------------------------
    Properties
    ------------------------------------------------------
    */

    public ArrayList choices;
    /**
     * Used to resolve the even-row background color.
     */
    public Context context;
    public RuleMultipleSelectionModel selection;
    /**
     * Pending join-chance pick. It starts from the model's current selection and is copied into
     * the model only on confirm.
     */
    public RuleJoinChanceModel selectedJoinChance;
    /**
     * Pending countdown pick, with the same lifecycle as selectedJoinChance.
     */
    public RuleCountDownModel selectedCountDown;
    /**
     * The footer handlers cast this to SelectionFragment, so it must be that fragment.
     */
    public SelectionHost host;

    /*
    ------------------------------------------------------
    Constructors
    ------------------------------------------------------
    */

    public SelectionAdapter(Context context, RuleMultipleSelectionModel selection, SelectionHost host) {
        this.context = context;
        this.host = host;
        this.selection = selection;
        this.choices = new ArrayList<>();

        // If the model has both lists, the join-chance list wins. If it has neither, choices stays
        // empty and the list shows only the footer row.
        if (selection.getJoinChanceChoices() != null) {
            this.choices.addAll(selection.getJoinChanceChoices());
            this.selectedJoinChance = selection.getSelectedJoinChance();

        } else if (selection.getCountDownChoices() != null) {
            this.choices.addAll(selection.getCountDownChoices());
            this.selectedCountDown = selection.getSelectedCountDown();
        }
    }

    /*
    ------------------------------------------------------
    RecyclerView Functions
    ------------------------------------------------------
    */

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_SELECTION gets the footer layout and holder.
        if (viewType == TYPE_SELECTION) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_selection, parent, false);

            holder = new SelectionHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_selection_footer, parent, false);

            holder = new FooterHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        // Footer rows need no binding because their button clicks are wired when the holder is
        // built.
        if (viewType == TYPE_SELECTION) {
            SelectionHolder holder = (SelectionHolder) viewHolder;

            Object object = this.choices.get(position);
            holder.setData(object);

            // Rows alternate backgrounds: positions 0, 2, 4 get the select_number_cancel_bg color
            // and positions 1, 3 get white.
            if (holder.getAdapterPosition() % 2 == 0) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(
                        this.context, R.color.select_number_cancel_bg));
            } else {
                holder.itemView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer. For example, three choices give a count of 4, with the
        // footer at position 3.
        return this.choices != null ? this.choices.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With three choices, positions 0 to 2 are selection rows and position 3, the first one
        // not below size, is the footer.
        return this.choices.size() > position ? TYPE_SELECTION : TYPE_FOOTER;
    }

    /*
    ------------------------------------------------------
    Inner Classes
    ------------------------------------------------------
    */

    public class SelectionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_selection_img)
        public ImageView imgSelection;
        @BindView(R.id.cell_selection_txt)
        public TextView txtSelection;

        public SelectionHolder(View itemView) {
            super(itemView);
            // Binding fills imgSelection and txtSelection and routes taps on the row to
            // onItemClicked.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Compares the row's choice with the pending pick by getType for join-chance and by
         * getSecond for countdown. A matching value shows the selected icon even when the two
         * objects are different instances.
         */
        void setData(Object object) {
            // Join Chance
            if (object instanceof RuleJoinChanceModel) {
                RuleJoinChanceModel model = (RuleJoinChanceModel) object;

                txtSelection.setText(model.getText());

                if (selectedJoinChance != null && selectedJoinChance.getType() == model.getType()) {
                    imgSelection.setImageResource(R.drawable.ic_selection_selected);
                } else {
                    imgSelection.setImageResource(R.drawable.ic_selection_unselected);
                }
            }
            // CountDown
            else if (object instanceof RuleCountDownModel) {
                RuleCountDownModel model = (RuleCountDownModel) object;

                txtSelection.setText(model.getText());
                if (selectedCountDown != null && selectedCountDown.getSecond() == model.getSecond()) {
                    imgSelection.setImageResource(R.drawable.ic_selection_selected);
                } else {
                    imgSelection.setImageResource(R.drawable.ic_selection_unselected);
                }
            }
        }

        @OnClick(R.id.cell_selection_main)
        public void onItemClicked() {
            // Reads the tapped choice at the holder's current position and picks which pending
            // field to set, checking the lists in the same order as the constructor.
            // notifyDataSetChanged rebinds every row, so the previously picked row switches back
            // to the unselected icon.
            Object object = choices.get(getAdapterPosition());
            // Join Chance
            if (selection.getJoinChanceChoices() != null) {
                selectedJoinChance = (RuleJoinChanceModel) object;

                notifyDataSetChanged();
            }
            // CountDown
            else if (selection.getCountDownChoices() != null) {
                selectedCountDown = (RuleCountDownModel) object;

                notifyDataSetChanged();
            }
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
            // Binding wires the confirm and cancel buttons to the two handlers below.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cell_selection_btn_cancel)
        public void onCancelClicked() {
            // Dismisses without touching the model, so any pending pick made by tapping rows is
            // discarded.
            if (host != null) {
                ((SelectionFragment) host).dismissAllowingStateLoss();
            }
        }

        @OnClick(R.id.cell_selection_btn_confirm)
        public void onConfirmClicked() {
            // At most one pending pick is non-null, because both the constructor and onItemClicked
            // set only the field that matches the model's list. If neither is set, nothing is
            // written.
            if (selectedJoinChance != null) {
                selection.setSelectedJoinChance(selectedJoinChance);

            } else if (selectedCountDown != null) {
                selection.setSelectedCountDown(selectedCountDown);
            }

            // The callback is asked to refresh only after the model has been updated. The sheet is
            // dismissed whether or not a callback is set.
            if (host != null) {
                SelectionFragment fragment = (SelectionFragment) host;
                RuleActionListener listener = fragment.callback;
                if (listener != null) {
                    ((RuleFragment) listener).refreshRules();
                }

                fragment.dismissAllowingStateLoss();
            }
        }
    }
}
