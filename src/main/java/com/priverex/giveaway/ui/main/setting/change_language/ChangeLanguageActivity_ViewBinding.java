/*
 * Sets ChangeLanguageActivity's two view fields from the inflated layout and gives the back image
 * button a BackClickListener, so that its clicks reach onBackClicked. findRequiredView throws with
 * the field or method name when an id is missing, and castView throws when the view has another
 * class.
 */
package com.priverex.giveaway.ui.main.setting.change_language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
    public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target, View source) {
        target.txtVersion = Utils.castView(Utils.findRequiredView(source, R.id.change_language_txt_version, "field 'txtVersion'"), R.id.change_language_txt_version, "field 'txtVersion'", TextView.class);
        target.rcyChangeLanguage = Utils.castView(Utils.findRequiredView(source, R.id.change_language_rcy, "field 'rcyChangeLanguage'"), R.id.change_language_rcy, "field 'rcyChangeLanguage'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.change_language_imb_back, "method 'onBackClicked'").setOnClickListener(new BackClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
