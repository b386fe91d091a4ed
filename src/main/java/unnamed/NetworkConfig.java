/*
 * Mutable holder of network upload settings. Timeouts, retry count and thread count have setters.
 * The upload URL, app secret, max file size, batch size, channel, disabled events, enabled flag
 * and debug flag have getters only, so they keep their initial values: null, 5 MB, 0, an empty
 * list, true and false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkConfig {

    private String uploadUrl;
    private String appSecret;
    /**
     * 60 * 1000 = 60000, used as the default for both the connect and read timeouts.
     */
    private int connectTimeout = 60 * 1000;
    private int maxRetryCount = 5;
    private int readTimeout = 60 * 1000;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private long maxFileSize = 5 * 1024 * 1024; // 5MB
    private int batchSize;
    private int threadCount = 2;
    private String channel;
    private List<String> disabledEvents = new ArrayList<>();
    private boolean enabled = true;
    private boolean debugMode = false;

    public static NetworkConfig create() {
        return new NetworkConfig();
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public int getThreadCount() {
        return threadCount;
    }

    /**
     * Callers get a read-only view of the internal list, so any attempt to change it through the
     * view throws UnsupportedOperationException.
     */
    public List<String> getDisabledEvents() {
        return Collections.unmodifiableList(disabledEvents);
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
