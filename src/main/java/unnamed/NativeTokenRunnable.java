/*
 * Completes the pending request with the native token on the handler. If the timeout has already
 * completed the request, only the metric is sent.
 */
package unnamed;

class NativeTokenRunnable implements Runnable {
    final NativeTokenCallback callback;
    final String token;

    NativeTokenRunnable(NativeTokenCallback parent, String token) {
        this.callback = parent;
        this.token = token;
    }

    @Override
    public void run() {
        NativeTokenCallback c = this.callback;
        c.tokenManager.completeRequest(c.request, token, TokenType.TOKEN_NATIVE);
    }
}
