/*
 * Shared by both dialogs, so one implementer can serve either.
 */
package callbacks;

/**
 * The two buttons of CustomDialogFragment and AppDownloadDialog: onOk for the main button,
 * onCancel for cancel.
 */
public interface AdCallback {
    void onOk();

    void onCancel();
}
