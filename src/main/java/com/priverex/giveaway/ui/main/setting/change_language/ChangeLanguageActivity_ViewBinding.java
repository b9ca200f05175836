package com.priverex.giveaway.ui.main.setting.change_language;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import h2.c_2;

/**
 * Binds the version text and the language list to the activity, and routes back button clicks to
 * onBackClicked. All three ids must exist in the source view.
 */
public class ChangeLanguageActivity_ViewBinding implements Unbinder {
    public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target, View source) {
        target.txtVersion = c_2.a(c_2.b(source, R.id.change_language_txt_version, "field 'txtVersion'"), R.id.change_language_txt_version, "field 'txtVersion'", TextView.class);
        target.rcyChangeLanguage = c_2.a(c_2.b(source, R.id.change_language_rcy, "field 'rcyChangeLanguage'"), R.id.change_language_rcy, "field 'rcyChangeLanguage'", RecyclerView.class);
        c_2.b(source, R.id.change_language_imb_back, "method 'onBackClicked'").setOnClickListener(new BackClickListener(target));
    }
}
