package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.core.configuration.Configuration;
import com.unity3d.services.core.configuration.ConfigurationReader;
import com.unity3d.services.core.configuration.PrivacyConfigStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands out tokens to IUnityAdsTokenListener callbacks. Each request is answered once, by a stored
 * token, a native token, or null when its timeout fires first.
 */
public class TokenManager {

    private static TokenManager instance;
    /**
     * Holds requests not yet answered. completeRequest removes an entry, which is how a second
     * answer to the same request is ignored.
     */
    private final List<TokenRequest> pendingRequests = new LinkedList<>();
    /**
     * Timeouts and native token results are posted here. For the singleton this is the main
     * looper, so those completions run on the main thread.
     */
    final Handler handler;

    // These fields are guarded by this
    private boolean initFinished;
    private boolean configValid;
    private Configuration config;
    private final InitStateFormatter stateFormatter = new InitStateFormatter();
    private NativeTokenGenerator tokenGenerator;

    /**
     * Gets TokenManager singleton instance
     * @return token manager
     */
    public static TokenManager getInstance() {
        // Lazily built with no generator; setConfiguration creates one on the first valid
        // configuration.
        if (instance == null) {
            instance = new TokenManager(null, new Handler(Looper.getMainLooper()));
        }
        return instance;
    }

    public TokenManager(NativeTokenGenerator generator, Handler handler) {
        this.initFinished = false;
        this.configValid = false;
        this.config = new Configuration();
        this.handler = handler;
        this.tokenGenerator = generator;
    }


    /**
     * Request a token. Once a token is ready, the specified callback is called
     * @param callback - callback which is called once a token is ready
     */
    public synchronized void requestToken(final IUnityAdsTokenListener callback) {
        // Before or after a failed initialization, the caller gets null immediately and no request
        // is queued.
        if (SdkState.getInitializationState() == SdkState.InitializationState.INITIALIZED_FAILED) {
            // if initialization failed, return null token right away
            callback.onUnityAdsTokenReady(null);
            sendTokenMetrics(null, TokenType.TOKEN_REMOTE);
            return;
        }
        if (SdkState.getInitializationState() == SdkState.InitializationState.NOT_INITIALIZED) {
            callback.onUnityAdsTokenReady(null);
            sendTokenMetrics(null, TokenType.TOKEN_REMOTE);
            return;
        }
        // The request is queued and its timeout armed before the config check. Without a valid
        // config, it waits for setConfiguration, a flush, or the timeout.
        TokenRequest request = createRequest(callback);
        if (!configValid) return;
        processRequest(request);
    }

    /**
     * Each ad SDK module is allowed to set its own configuration to TokenManager
     * TokenManager will setup itself based on the config
     * @param config - SDK configuration
     */
    public synchronized void setConfiguration(Configuration config) {
        // An invalid config is still stored. It only clears configValid, so queued requests keep
        // waiting.
        this.config = config;
        this.configValid = isConfigValid(config);
        if(!configValid) return;

        // The generator is built only once. Later configurations do not replace it, even if the
        // experiment flags change.
        if (tokenGenerator == null) {
            DeviceInfoSource configLoader = new DeviceInfoSource(
                    new ConfigurationReader(),
                    PrivacyConfigStorage.getInstance()
            );
            ExecutorService executor = Executors.newSingleThreadExecutor();
            tokenGenerator = new AsyncNativeTokenGenerator(executor, configLoader);
            if (config.getExperiments().shouldNativeTokenAwaitPrivacy()) {
                // The privacy-waiting wrapper shares the same single-thread executor as the
                // generator it wraps.
                tokenGenerator = new PrivacyAwaitingTokenGenerator(executor, tokenGenerator, config.getPrivacyRequestWaitTimeout());
            }
        }
        // Iterates over a copy because processRequest can complete a request, which removes it
        // from pendingRequests. Changing the LinkedList while looping over it directly would throw
        // ConcurrentModificationException.
        List<TokenRequest> requestsCopy = new ArrayList<>(this.pendingRequests);
        for (TokenRequest request: requestsCopy) {
            processRequest(request);
        }
    }


    /**
     * Marks the initialization as finished; once the configuration is valid,
     * all pending requests are completed with the stored token
     * @param flagSource - triggers this moment
     */
    public synchronized void onPrivacyConsentReady(TokenType flagSource) {
        // Set even when the config is invalid, so later requests skip native generation and use
        // the stored token.
        this.initFinished = true;
        if (!configValid) return;
        flushPending(flagSource);

    }

    /**
     * Checks that the configuration and its experiments are present
     */
    private boolean isConfigValid(Configuration config) {
        return config != null && config.getExperiments() != null;
    }

    /**
     * if request is not started yet, it starts processing
     * If needed, TokenManager requests a native token
     */
    private void processRequest(TokenRequest request) {
        // The done flag means a request is processed at most once, even though setConfiguration
        // reprocesses every queued request.
        if (request.done) {
            return;
        }
        request.done = true;
        // Native generation happens only before initialization finishes and only when the
        // experiment enables it. Callers ensure configValid, so getExperiments() is non-null here.
        if (!this.initFinished && config.getExperiments().isNativeTokenEnabled()) {
            tokenGenerator.generateToken(new NativeTokenCallback(this, request));
        } else {
            final String token = TokenStorage.getToken();
            // With a null or empty stored token, the request stays pending until a flush or its
            // timeout.
            if (token != null && !token.isEmpty()) {
                completeRequest(request, token, TokenType.TOKEN_REMOTE);
            }
        }
    }

    /**
     * create a token request and store it in pending
     * @param callback - callback for a single token request
     * @return - created TokenRequest object
     */
    private synchronized TokenRequest createRequest(IUnityAdsTokenListener callback) {
        final TokenRequest request = new TokenRequest();
        request.listener = callback;
        // On timeout the request is completed with a null token and counted as a native metric.
        request.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                completeRequest(request, null, TokenType.TOKEN_NATIVE);
            }
        };
        this.pendingRequests.add(request);
        // Uses the timeout of the config current at creation. Before setConfiguration, that is the
        // default Configuration's timeout.
        handler.postDelayed(request.timeoutRunnable, this.config.getTokenTimeout());
        return request;
    }

    /**
     * Completes the token request and sends metrics
     * @param request - request to complete
     * @param token  - token
     * @param type - TokenType indicating if token is remote or native
     */
    final synchronized void completeRequest(TokenRequest request, String token, TokenType type) {
        // remove() is false when the request was already answered, for example a native token
        // arriving after the timeout. The listener is then skipped, but a metric is still sent.
        if (this.pendingRequests.remove(request)) {
            request.listener.onUnityAdsTokenReady(token);
            // Attempt to clean up handler
            try {
                handler.removeCallbacks(request.timeoutRunnable);
            } catch (Exception e) {
                DeviceLog.exception("Failed to remove callback from a handler", e);
            }
        }
        sendTokenMetrics(token, type);
    }

    /**
     * Completes all the pending token requests
     * with tokens, retrieved from TokenStorage
     * @param flagSource - indicates where the token flush was triggered from
     */
    private synchronized void flushPending(TokenType flagSource) {
        // Each completeRequest removes the head, so the loop makes progress. It stops at the first
        // null token; an empty token is still delivered.
        while (!this.pendingRequests.isEmpty()) {
            final String token = TokenStorage.getToken();
            if (token == null) break;
            completeRequest(this.pendingRequests.get(0), token, flagSource);
        }
    }

    /**
     * sends both native and remote tokens' metrics
     * @param token - token to check whether the token is null
     * @param type - TokenType indicating the token's origin
     */
    private void sendTokenMetrics(@Nullable String token, TokenType type) {
        switch (type) {
            case TOKEN_NATIVE:
                sendNativeMetric(token);
                break;
            case TOKEN_REMOTE:
                sendRemoteMetric(token);
                break;
            default:
                DeviceLog.error("Unknown token type passed to sendTokenMetrics");
                break;
        }
    }
    private Map<String, String> createMetricTags() {
        Map<String, String> map = new HashMap<>();
        SdkState.InitializationState state = SdkState.getInitializationState();
        map.put("state", stateFormatter.format(state));
        return map;
    }

    /**
     *  Sends native token metric
     * @param value - token to check whether the token is null
     */
    private void sendNativeMetric(String value) {
        if (value == null) {
            MetricSenderProvider.getInstance().sendMetric(TokenMetrics.nativeTokenNull(createMetricTags()));
        } else {
            MetricSenderProvider.getInstance().sendMetric(TokenMetrics.nativeTokenAvailable(createMetricTags()));
        }
    }

    /**
     * sends remote token metric
     * @param value - token to check whether the token is null
     */
    private void sendRemoteMetric(@Nullable String value) {
        // An empty remote token counts as null, while the native metric checks only for null.
        if (value == null || value.isEmpty()) {
            MetricSenderProvider.getInstance().sendMetric(TokenMetrics.remoteTokenNull(createMetricTags()));
        } else {
            MetricSenderProvider.getInstance().sendMetric(TokenMetrics.remoteTokenAvailable(createMetricTags()));

        }
    }

    // Represents a request for a token
    class TokenRequest {
        public IUnityAdsTokenListener listener;
        public Runnable timeoutRunnable;
        public boolean done;
    }

}
