/*
 * Sets a row holder's text and check-mark fields from its row view. ButterKnife.bind in the
 * ChangeLanguageHolder constructor runs this once per inflated row, so both fields are set before
 * any onBindViewHolder. A missing id or a wrong view class throws an error naming the field.
 */
package com.priverex.giveaway.ui.main.setting.change_language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class ChangeLanguageAdapter$ChangeLanguageHolder_ViewBinding implements Unbinder {
    public ChangeLanguageAdapter$ChangeLanguageHolder_ViewBinding(ChangeLanguageAdapter.ChangeLanguageHolder target, View source) {
        target.txtLanguage = Utils.castView(Utils.findRequiredView(source, R.id.cell_change_language_txt, "field 'txtLanguage'"), R.id.cell_change_language_txt, "field 'txtLanguage'", TextView.class);
        target.imgCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_change_language_img, "field 'imgCheck'"), R.id.cell_change_language_img, "field 'imgCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
