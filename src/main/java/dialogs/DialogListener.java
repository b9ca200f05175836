/*
 * Shares one stateless instance; its empty onClick leaves the dialog's own handling, which closes
 * it on a button press, as the only effect.
 */
package dialogs;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog.
 */
public final class DialogListener implements DialogInterface.OnClickListener {
    public static final DialogListener INSTANCE = new DialogListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
