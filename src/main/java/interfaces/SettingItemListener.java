/*
 * Generic over the row type T, so the list can report any item class it shows.
 */
package interfaces;

/**
 * Told by the settings list which row was tapped; the privacy and terms rows end in the two
 * page openers.
 */
public interface SettingItemListener<T> {
    void onSettingItemClicked(T item);

    void showTermsOfUse();

    void showPrivacyPolicy();
}
