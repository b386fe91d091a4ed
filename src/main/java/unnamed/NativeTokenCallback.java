/*
 * Receives a native token, possibly off the handler's thread, and posts the completion to the
 * TokenManager handler so that completeRequest runs there.
 */
package unnamed;

class NativeTokenCallback implements NativeTokenListener {
    final TokenManager tokenManager;
    final TokenManager.TokenRequest request;

    NativeTokenCallback(TokenManager tokenManager, TokenManager.TokenRequest request) {
        this.tokenManager = tokenManager;
        this.request = request;
    }

    @Override
    public void onNativeTokenGenerated(String token) {
        tokenManager.handler.post(new NativeTokenRunnable(this, token));
    }
}
