/*
 * Builds non-cancelable alert dialogs from strings, and every helper goes through showAlert. The
 * narrower helpers fill in localized titles, messages and the OK or Cancel labels from resources,
 * and they decide which buttons appear. A button is added only when its label is non-empty, so
 * passing null text leaves that button out.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.priverex.giveaway.R;

public final class DialogUtils {
    public static Toast toast;

    /**
     * Because the dialog is non-cancelable, only a button closes it. If both labels are empty, the
     * dialog has no buttons and the user cannot dismiss it.
     */
    public static void showAlert(Context context, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        // The context must be an Activity or this cast throws. The dialog is not shown when that
        // activity is finishing.
        if (!((Activity) context).isFinishing()) {
            builder.show();
        }
    }

    public static void showMessage(Context context, String title, String message, String buttonText) {
        // With no negative label this dialog has one button, and tapping it only closes the
        // dialog.
        showAlert(context, title, message, buttonText, null, null, null);
    }

    public static void showConfirm(Context context, String title, String message, String buttonText, DialogInterface.OnClickListener onClickListener) {
        // Like showMessage, but the single button runs onClickListener.
        showAlert(context, title, message, buttonText, null, onClickListener, null);
    }

    public static void showWarning(Context context, String message) {
        showMessage(context, context.getString(R.string.warning), message, context.getString(R.string.ok));
    }

    public static void showOkDialog(Context context, String title, String message, DialogInterface.OnClickListener onClickListener) {
        showConfirm(context, title, message, context.getString(R.string.ok), onClickListener);
    }

    public static void showInsufficientCoinDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        // Shows one OK button with fixed insufficient-coin text, and tapping it runs
        // onClickListener.
        showConfirm(context, context.getString(R.string.purchase_insufficient_coin_title), context.getString(R.string.purchase_insufficient_coin_desc), context.getString(R.string.ok), onClickListener);
    }

    public static void showPermissionDialog(Context context, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Shows two buttons: OK runs positiveListener and Cancel runs negativeListener.
        showAlert(context, context.getString(R.string.info), context.getString(R.string.message_file_need_permission), context.getString(R.string.ok), context.getString(R.string.cancel), positiveListener, negativeListener);
    }
}
