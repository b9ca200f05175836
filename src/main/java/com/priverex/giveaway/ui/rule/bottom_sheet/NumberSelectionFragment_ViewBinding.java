package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import h2.c_2;

/**
 * Binds the fragment's view fields and click handlers to views in fragment_number_selection. Every
 * id used here must exist in that layout.
 */
public class NumberSelectionFragment_ViewBinding implements Unbinder {
  public NumberSelectionFragment_ViewBinding(final NumberSelectionFragment target, View source) {
    target.txtTitle = c_2.a(c_2.b(source, R.id.number_selection_txt_title, "field 'txtTitle'"), R.id.number_selection_txt_title, "field 'txtTitle'", TextView.class);
    target.txtQuantity = c_2.a(c_2.b(source, R.id.number_selection_txt_quantity, "field 'txtQuantity'"), R.id.number_selection_txt_quantity, "field 'txtQuantity'", TextView.class);
    View view;
    // The five step buttons are each stored in a field and also given a listener that calls the
    // matching handler.
    view = c_2.b(source, R.id.number_selection_btn_1, "field 'btnSelection1' and method 'onIncreaseClicked1'");
    target.btnSelection1 = c_2.a(view, R.id.number_selection_btn_1, "field 'btnSelection1'", Button.class);
    view.setOnClickListener(new IncreaseButton1ClickListener(target));
    view = c_2.b(source, R.id.number_selection_btn_2, "field 'btnSelection2' and method 'onIncreaseClicked2'");
    target.btnSelection2 = c_2.a(view, R.id.number_selection_btn_2, "field 'btnSelection2'", Button.class);
    view.setOnClickListener(new IncreaseButton2ClickListener(target));
    view = c_2.b(source, R.id.number_selection_btn_3, "field 'btnSelection3' and method 'onIncreaseClicked3'");
    target.btnSelection3 = c_2.a(view, R.id.number_selection_btn_3, "field 'btnSelection3'", Button.class);
    view.setOnClickListener(new IncreaseButton3ClickListener(target));
    view = c_2.b(source, R.id.number_selection_btn_4, "field 'btnSelection4' and method 'onIncreaseClicked4'");
    target.btnSelection4 = c_2.a(view, R.id.number_selection_btn_4, "field 'btnSelection4'", Button.class);
    view.setOnClickListener(new IncreaseButton4ClickListener(target));
    view = c_2.b(source, R.id.number_selection_btn_5, "field 'btnSelection5' and method 'onIncreaseClicked5'");
    target.btnSelection5 = c_2.a(view, R.id.number_selection_btn_5, "field 'btnSelection5'", Button.class);
    view.setOnClickListener(new IncreaseButton5ClickListener(target));
    // Decrease, increase, confirm and cancel only get a click listener. The fragment keeps no
    // field for them.
    view = c_2.b(source, R.id.number_selection_imb_decrease, "method 'onDecreaseClicked'");
    view.setOnClickListener(new DecreaseClickListener(target));
    view = c_2.b(source, R.id.number_selection_imb_increase, "method 'onIncreaseClicked'");
    view.setOnClickListener(new IncreaseClickListener(target));
    view = c_2.b(source, R.id.number_selection_btn_confirm, "method 'onConfirmClicked'");
    view.setOnClickListener(new ConfirmClickListener(target));
    view = c_2.b(source, R.id.number_selection_btn_cancel, "method 'onCancelClicked'");
    view.setOnClickListener(new CancelClickListener(target));
  }
}
