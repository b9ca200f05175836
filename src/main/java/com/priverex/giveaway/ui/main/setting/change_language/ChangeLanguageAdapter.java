/*
 * Lists language names from one string array and pairs each row, by index, with a code from a
 * second array. languageCodes must therefore hold at least as many entries as languages, in the
 * same order. Binding a row shows its check mark when its code matches the current choice: the
 * saved language, else the device language, else "en". Tapping a row opens a ChangeLanguageDialog
 * with that row's name and code.
 */
package com.priverex.giveaway.ui.main.setting.change_language;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.giveaway.R;
import com.priverex.giveaway.ui.dialog.ChangeLanguageDialog;

import app.main.AppPrefs;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ChangeLanguageAdapter extends RecyclerView.Adapter<ChangeLanguageAdapter.ChangeLanguageHolder> {

    public final List<String> languages;
    public final List<String> languageCodes;
    public final String defaultLanguage;
    public Context context;

    public ChangeLanguageAdapter(Context _context) {
        context = _context;
        languages = Arrays.asList(_context.getResources().getStringArray(R.array.change_language_languages));
        languageCodes = Arrays.asList(_context.getResources().getStringArray(R.array.change_language_languages_codes));
        // Read once, when the adapter is built; a German default locale gives "de". A locale
        // change after that is not seen by this adapter.
        defaultLanguage = Locale.getDefault().getLanguage().toLowerCase();
    }

    @NonNull
    @Override
    public final ChangeLanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_change_language, parent, false);
        return new ChangeLanguageHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ChangeLanguageHolder holder, int position) {
        holder.txtLanguage.setText(languages.get(holder.getAdapterPosition()));

        // Mark the saved language, else the device language if offered, else English
        if (!TextUtils.isEmpty(AppPrefs.getSelectedLanguage(context))) {
            // Exact, case-sensitive match: a saved "EN" marks no row, because the codes are
            // compared as stored. AppPrefs is read twice for each bound row.
            holder.imgCheck.setVisibility(languageCodes.get(holder.getAdapterPosition()).equals(AppPrefs.getSelectedLanguage(context)) ? View.VISIBLE : View.GONE);
        } else {
            // Example: with no saved choice and device language "fr", the "fr" row is marked if
            // the code array holds "fr"; otherwise only the "en" row is marked.
            if (languageCodes.contains(defaultLanguage)) {
                holder.imgCheck.setVisibility(languageCodes.get(holder.getAdapterPosition()).equals(defaultLanguage) ? View.VISIBLE : View.GONE);
            } else {
                holder.imgCheck.setVisibility(languageCodes.get(holder.getAdapterPosition()).equals("en") ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The row count comes from the name array alone.
        return languages.size();
    }

    public class ChangeLanguageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cell_change_language_txt)
        public TextView txtLanguage;
        @BindView(R.id.cell_change_language_img)
        public ImageView imgCheck;

        public ChangeLanguageHolder(View itemView) {
            super(itemView);
            // The binding and the listener are set once per holder. Because RecyclerView reuses
            // holders, onClick reads getLayoutPosition at click time instead of storing an index.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // context is cast to Activity, which holds because ChangeLanguageActivity builds the
            // adapter with itself. No dialog opens once the activity is finishing.
            if (((Activity) context).isFinishing() || context == null) {
                return;
            }
            Dialog dialog = new ChangeLanguageDialog(context, languages.get(getLayoutPosition()), languageCodes.get(getLayoutPosition()));
            if (!dialog.isShowing() && !((Activity) context).isFinishing()) {
                dialog.show();
            }
        }
    }
}
