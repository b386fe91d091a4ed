/*
 * Subclasses the imported WebChromeClient without overriding anything, so every callback keeps its
 * inherited behavior.
 */
package unnamed;

import com.tencent.smtt.sdk.WebChromeClient;

public final class EmptyWebChromeClient extends WebChromeClient {
}
