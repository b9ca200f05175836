/*
 * Shows the language choices in a vertical list filled by ChangeLanguageAdapter, with a label
 * under it giving the app name and the installed version name. onCreate has to call
 * ButterKnife.bind right after setContentView, because the list and label fields stay null until
 * then. The back button reaches onBackClicked through the binding, and onBackClicked only finishes
 * the activity.
 */
package com.priverex.giveaway.ui.main.setting.change_language;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;

import base.BaseActivity;

public class ChangeLanguageActivity extends BaseActivity {
    @BindView(R.id.change_language_rcy)
    public RecyclerView rcyChangeLanguage;
    @BindView(R.id.change_language_txt_version)
    public TextView txtVersion;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        // Sets rcyChangeLanguage and txtVersion and wires the back button; every later line in
        // onCreate depends on these fields.
        ButterKnife.bind(this);

        getWindow().setStatusBarColor(Color.WHITE);
        rcyChangeLanguage.setHasFixedSize(true);
        rcyChangeLanguage.setLayoutManager(new LinearLayoutManager(this));
        ChangeLanguageAdapter changeLanguageAdapter = new ChangeLanguageAdapter(this);
        rcyChangeLanguage.setAdapter(changeLanguageAdapter);
        try {
            // Flag 0 asks for no extra package data, since only versionName is read. For version
            // 1.2 the label reads "<app name> v1.2". If the lookup throws, the label keeps its
            // layout text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            txtVersion.setText(String.format("%s v%s", getString(R.string.app_name), version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void onBackClicked() {
        finish();
    }
}
