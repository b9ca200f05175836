/*
 * Both outcomes carry no arguments, so the caller learns only success or failure.
 */
package listener;

/**
 * Outcome of the check whether the advertised app got installed.
 */
public interface DownloadCallback {
    void onInstalled();

    void onFailed();
}
