/*
 * Shows a cancelable dialog with a randomly built four-part code, keeps that code in a capped
 * string set in shared preferences, and copies it to the clipboard in its click handler. The
 * constructor inflates, sizes and binds the window, logs a screen view, then generates, displays
 * and stores the code before attaching a DialogShowListener. The handler reads the code back from
 * the bound text view, so it relies on the constructor having set that text.
 */
package com.priverex.giveaway.ui.dialog;

import app.main.FirebaseManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class PromoCodeDialog extends Dialog {

    public final Context context;

    @BindView(R.id.dialog_promo_code_txt_code)
    TextView generatedCode;

    @BindView(R.id.dialog_promo_code_btn_copy)
    Button copyButton;

    public PromoCodeDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_promo_code);

        final Window window = getWindow();
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setLayout((metrics.widthPixels * 12) / 13, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        ButterKnife.bind(this, this);

        FirebaseManager.instance.logScreenView(context, "AlertModalPage");

        Random random = new Random();
        // Ranges: first is 10000 to 90000, second 10000 to 39999, and third 40000 to 90000, all
        // inclusive.
        final int first = random.nextInt(80001) + 10000;

        random = new Random();
        final int second = random.nextInt(30000) + 10000;

        random = new Random();
        final int third = random.nextInt(50001) + 40000;

        random = new Random(first);
        // Because this generator is seeded with first, the fourth part is fixed by first, second
        // and third; it lies between second and third inclusive, and the bound is always positive
        // because third is at least 40000 and second at most 39999.
        final int four = random.nextInt((third - second) + 1) + second;


        final String code = first + "-" + second + "-" + third + "-" + four;
        generatedCode.setText(code);


        SharedPreferences preferences = context.getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE);
        ArrayList<String> codes = new ArrayList<>(preferences.getStringSet("PREF_PROMO_CODE_SET", new HashSet<>()));

        // Keeps at most ten stored codes: at ten or more, one entry is dropped before adding,
        // namely whichever came first in the copied set's iteration order. Duplicates collapse
        // when the list is turned back into a set.
        if (codes.size() >= 10) {
            codes.remove(0);
            codes.add(code);
        } else {
            codes.add(code);
        }

        Set<String> toSet = new HashSet<>(codes);
        preferences = context.getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet("PREF_PROMO_CODE_SET", toSet).apply();
        editor.commit();

        setOnShowListener(new DialogShowListener(this, 3));
    }

    @OnClick
    public void onFollowClicked() {
        final ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData myClip = ClipData.newPlainText("Copied Text", generatedCode.getText().toString());
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(context, context.getString(R.string.promo_code_copied), Toast.LENGTH_SHORT).show();
        dismiss();
    }

}
