/*
 * Receives a loaded ad with its type, then start and close notices.
 */
package unnamed;

public interface AdLoadCallback {
    void onAdLoaded(String type, LoadedAd ad);
    void onAdStarted();
    void onAdClosed();
}
