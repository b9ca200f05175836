/*
 * Shows the choices of one RuleMultipleSelectionModel, read from the fragment's arguments under
 * "key_selection". onCreateView inflates the layout and binds the title and list views.
 * onActivityCreated then sets a title based on the selection type and attaches a SelectionAdapter
 * with this fragment as its host. onResume logs a screen view whose name depends on the same type.
 * The callback field is assigned from outside, and the adapter's confirm handler uses it to
 * refresh rules.
 */
package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.RuleMultipleSelectionModel;

import app.main.FirebaseManager;

import base.BaseFragment;

import listener.RuleActionListener;
import listener.SelectionHost;

public class SelectionFragment extends BaseFragment implements SelectionHost {

    /*
    ------------------------------------------------------
    Properties
    ------------------------------------------------------
    */

    public RuleActionListener callback;

    /*
    ------------------------------------------------------
    Bindings
    ------------------------------------------------------
    */

    @BindView(R.id.selection_rcy)
    public RecyclerView rcySelection;
    @BindView(R.id.selection_txt_title)
    public TextView txtTitle;

    /*
    ------------------------------------------------------
    Life Cycles
    ------------------------------------------------------
    */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selection, container, false);

        // Must run here so txtTitle and rcySelection are set before onActivityCreated uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without the serialized model, the title keeps its layout value and the list gets no
        // adapter.
        if (getArguments() != null && getArguments().getSerializable("key_selection") != null) {
            RuleMultipleSelectionModel selection = (RuleMultipleSelectionModel) getArguments().getSerializable("key_selection");
            if (selection != null) {
                // Title
                txtTitle.setText(getString(
                selection.getType() == RuleMultipleSelectionModel.MultipleSelectionType.COUNTDOWN ? R.string.giveaway_rule_countdown_title : R.string.rule_participation));

                // Passes this fragment as host, which lets the footer buttons reach callback and
                // dismiss the fragment.
                SelectionAdapter adapter = new SelectionAdapter(this.context, selection, this);
                // The list's own size does not depend on its adapter's contents, so RecyclerView
                // can skip remeasuring when items change.
                rcySelection.setHasFixedSize(true);
                rcySelection.setLayoutManager(new LinearLayoutManager(this.context));
                rcySelection.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Firebase
        if (getArguments() != null && getArguments().getSerializable("key_selection") != null) {
            RuleMultipleSelectionModel selection = (RuleMultipleSelectionModel) getArguments().getSerializable("key_selection");

            if (selection != null) {
                // Logs CountdownSelectionPage_n for countdown selections and
                // ParticipationSelectionPage_n for every other type, on each resume.
                FirebaseManager.instance.logScreenView(this.context,
                selection.getType() == RuleMultipleSelectionModel.MultipleSelectionType.COUNTDOWN ? "CountdownSelectionPage_n" : "ParticipationSelectionPage_n");
            }
        }
    }
}
