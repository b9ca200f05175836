/*
 * Shows a promo-code entry dialog sized to six sevenths of the screen width with a transparent
 * window background. The constructor keeps the context and a PurchaseCallback in public fields and
 * binds the code field. PromoDialog_ViewBinding reads those fields when the confirm button is
 * clicked.
 */
package com.priverex.giveaway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.giveaway.R;
import com.priverex.giveaway.listener.PurchaseCallback;

public class PromoDialog extends Dialog {

    public Context context;

    public PurchaseCallback callback;

    @BindView(R.id.dialog_promo_edt)
    public EditText edtPromo;

    /**
     * The context must be an Activity, because its window manager is reached through a cast. On a
     * wider screen, such as 1080 px, the dialog width is 6 * 1080 / 7 = 925 px after integer
     * division.
     */
    public PromoDialog(Context context, PurchaseCallback callback) {
        super(context);

        this.context = context;
        this.callback = callback;

        setContentView(R.layout.dialog_promote);

        Window window = getWindow();
        DisplayMetrics metrics =  context.getResources().getDisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        window.setLayout(6 * metrics.widthPixels / 7,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Without a transparent window background, the default dialog frame would show around the
        // layout's own drawable.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Binding has to come after setContentView so the decor view already contains
        // dialog_promo_edt.
        ButterKnife.bind(this, getWindow().getDecorView());
    }
}
