/*
 * Rewrites request URLs, swapping a host for its replacement from a TncResult host map, and stops
 * swapping once that replacement has failed too often. Error counts live in one map keyed by
 * replacement host. recordNetError raises a count, resetHostErrorCount zeroes a count already
 * present, and reset clears them all. rewriteUrl checks those counts before each swap, so callers
 * should report outcomes against the rewritten host.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class TncReplaceManager {

    /**
     * Counts failures per replacement host, meaning per value of hostReplaceMap, not per original
     * host.
     */
    private Map<String, Integer> hostErrorCounts = new HashMap<>();

    /**
     * Translates the original host to its replacement before looking up its count. Three or more
     * recorded errors block the swap, and a count never recorded counts as under the limit.
     */
    private boolean isHostOverFailureLimit(String host, TncResult tncResult) {
        host = tncResult.hostReplaceMap.get(host);
        if (hostErrorCounts.get(host) == null) {
            return false;
        }
        boolean isOver = hostErrorCounts.get(host) >= 3;
        return isOver;
    }

    /**
     * Resets only hosts that already have a count, so a success on a host never counted adds no
     * entry.
     */
    public void resetHostErrorCount(String host) {
        LogUtil.debug("TNCReplaceManager", "onNetSuccess", "host:", host);
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (!hostErrorCounts.containsKey(host)) {
            LogUtil.info("TNCReplaceManager", "onNetSuccess", "host not in hostReplaceMap");
            return;
        }
        hostErrorCounts.put(host, 0);
        LogUtil.info("TNCReplaceManager", "onNetSuccess", "host error count reset");
    }

    /**
     * Returns this so calls can be chained.
     */
    public TncReplaceManager reset() {
        hostErrorCounts.clear();
        return this;
    }

    /**
     * Counts an error only for hosts that appear as replacement values in the map. The first error
     * stores 1, and each later one adds one.
     */
    public void recordNetError(String host, TncResult tncResult) {
        LogUtil.debug("TNCReplaceManager", "onNetError", "host:", host);
        if (tncResult == null || TextUtils.isEmpty(host)) {
            return;
        }
        if (tncResult.hostReplaceMap == null || !tncResult.hostReplaceMap.containsValue(host)) {
            LogUtil.info("TNCReplaceManager", "onNetError", "host not in hostReplaceMap");
            return;
        }
        if (hostErrorCounts.get(host) == null) {
            hostErrorCounts.put(host, 1);
        } else {
            int count = hostErrorCounts.get(host);
            hostErrorCounts.put(host, ++count);
        }
        LogUtil.debug("TNCReplaceManager", "onNetError", "host error count", hostErrorCounts.get(host));
    }

    public String rewriteUrl(String url, TncResult tncResult) {
        LogUtil.debug("TNCReplaceManager", "filterUrl", "TNC host: ", url);
        if (tncResult == null || TextUtils.isEmpty(url) || url.contains("/get_domains/v4")) {
            LogUtil.info("TNCReplaceManager", "filterUrl", "TNC host ignore");
            return url;
        }

        URL targetUrl = null;
        try {
            targetUrl = new URL(url);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // A malformed URL, a scheme other than http or https, or an empty host returns the URL
        // unchanged.
        if (targetUrl == null || TextUtils.isEmpty(targetUrl.getProtocol()) ||
            !("http".equals(targetUrl.getProtocol()) || "https".equals(targetUrl.getProtocol())) ||
            TextUtils.isEmpty(targetUrl.getHost())) {
            LogUtil.info("TNCReplaceManager", "filterUrl", "TNC host is bad");
            return url;
        }
        String protocol = targetUrl.getProtocol();
        String host = targetUrl.getHost();

        if (tncResult.hostReplaceMap == null || !tncResult.hostReplaceMap.containsKey(host)) {
            LogUtil.info("TNCReplaceManager", "filterUrl", "TNC host not match 1");
            return url;
        }
        String rReHost = tncResult.hostReplaceMap.get(host);
        if (TextUtils.isEmpty(rReHost)) {
            LogUtil.info("TNCReplaceManager", "filterUrl", "TNC host not match 2");
            return url;
        }
        if (isHostOverFailureLimit(host, tncResult)) {
            LogUtil.info("TNCReplaceManager", "filterUrl", "TNC host number of failures over limit");
            return url;
        }

        LogUtil.debug("TNCReplaceManager", "filterUrl", "match, origin:", url);
        String originPrefix = TextUtils.concat(protocol, "://", host).toString();
        String targetPrefix = TextUtils.concat(protocol, "://", rReHost).toString();
        if (url.startsWith(originPrefix)) {
            url = url.replaceFirst(originPrefix, targetPrefix);
        }
        LogUtil.debug("TNCReplaceManager", "filterUrl", "match, target:", url);

        return url;
    }
}
