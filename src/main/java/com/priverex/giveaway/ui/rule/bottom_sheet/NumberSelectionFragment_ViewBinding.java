/*
 * Connects the inflated fragment_number_selection layout to NumberSelectionFragment. It looks up
 * each view by id, stores the title, the quantity and the five step buttons in the fragment's
 * fields, and attaches one debouncing listener per clickable view that forwards to the matching
 * fragment method. The constructor does all of this in one pass, so every field and handler is set
 * once it returns.
 */
package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class NumberSelectionFragment_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws with the given description when an id is missing from the layout, and
   * castView throws when the view is not of the expected class, so a layout change that drops or
   * retypes a view fails here at bind time.
   */
  public NumberSelectionFragment_ViewBinding(final NumberSelectionFragment target, View source) {
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.number_selection_txt_title, "field 'txtTitle'"), R.id.number_selection_txt_title, "field 'txtTitle'", TextView.class);
    target.txtQuantity = Utils.castView(Utils.findRequiredView(source, R.id.number_selection_txt_quantity, "field 'txtQuantity'"), R.id.number_selection_txt_quantity, "field 'txtQuantity'", TextView.class);
    // One local is reused for each view that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.number_selection_btn_1, "field 'btnSelection1' and method 'onIncreaseClicked1'");
    target.btnSelection1 = Utils.castView(view, R.id.number_selection_btn_1, "field 'btnSelection1'", Button.class);
    view.setOnClickListener(new IncreaseButton1ClickListener(target));
    view = Utils.findRequiredView(source, R.id.number_selection_btn_2, "field 'btnSelection2' and method 'onIncreaseClicked2'");
    target.btnSelection2 = Utils.castView(view, R.id.number_selection_btn_2, "field 'btnSelection2'", Button.class);
    view.setOnClickListener(new IncreaseButton2ClickListener(target));
    view = Utils.findRequiredView(source, R.id.number_selection_btn_3, "field 'btnSelection3' and method 'onIncreaseClicked3'");
    target.btnSelection3 = Utils.castView(view, R.id.number_selection_btn_3, "field 'btnSelection3'", Button.class);
    view.setOnClickListener(new IncreaseButton3ClickListener(target));
    // Buttons 4 and 5 are bound and given listeners whatever the type; hiding them is left to
    // onActivityCreated.
    view = Utils.findRequiredView(source, R.id.number_selection_btn_4, "field 'btnSelection4' and method 'onIncreaseClicked4'");
    target.btnSelection4 = Utils.castView(view, R.id.number_selection_btn_4, "field 'btnSelection4'", Button.class);
    view.setOnClickListener(new IncreaseButton4ClickListener(target));
    view = Utils.findRequiredView(source, R.id.number_selection_btn_5, "field 'btnSelection5' and method 'onIncreaseClicked5'");
    target.btnSelection5 = Utils.castView(view, R.id.number_selection_btn_5, "field 'btnSelection5'", Button.class);
    view.setOnClickListener(new IncreaseButton5ClickListener(target));
    // The decrease, increase, confirm and cancel views get only a listener and no field, so the
    // fragment holds no reference to them.
    view = Utils.findRequiredView(source, R.id.number_selection_imb_decrease, "method 'onDecreaseClicked'");
    view.setOnClickListener(new DecreaseClickListener(target));
    view = Utils.findRequiredView(source, R.id.number_selection_imb_increase, "method 'onIncreaseClicked'");
    view.setOnClickListener(new IncreaseClickListener(target));
    view = Utils.findRequiredView(source, R.id.number_selection_btn_confirm, "method 'onConfirmClicked'");
    view.setOnClickListener(new ConfirmClickListener(target));
    view = Utils.findRequiredView(source, R.id.number_selection_btn_cancel, "method 'onCancelClicked'");
    view.setOnClickListener(new CancelClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
