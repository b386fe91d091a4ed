/*
 * Receives ad events with extra text, and status strings, for each request ID.
 */
package unnamed;

public interface EventCallback {
    void onEvent(String requestId, AdEvent event, String extra);

    void onStatus(String requestId, String status);
}
