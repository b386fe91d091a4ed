/*
 * A mutable set of ad request settings, built with chained setters. Instances come only from
 * create or copyOf. create leaves every string and sizeInfo null, the three flags false and
 * timestampMs zero. copyOf duplicates an existing instance field by field. Each setter assigns one
 * field and returns the same object, so create().setAdUnitId(id).setTestMode(true) builds a
 * request in one expression. The fields are public, so callers can also read or write them
 * directly.
 */
package unnamed;

import androidx.annotation.Nullable;

public class AdRequestParams {
    public String adUnitId;
    public String bidToken;
    public String requestId;
    public String mediaUrl;
    public String clickUrl;
    public String placement;
    public String format;
    public String extraString;

    public boolean testMode = false;
    public boolean debug = false;
    public boolean cached = false;

    public String errorMessage;
    public long timestampMs;

    public SizeInfo sizeInfo;

    /**
     * The constructor is private, so create and copyOf are the only entry points, and a null
     * source keeps the defaults. The copy is shallow: sizeInfo is shared by reference, so changing
     * its public fields through the copy also changes them in the source.
     */
    private AdRequestParams(@Nullable AdRequestParams copyFrom) {
        if (copyFrom != null) {
            this.adUnitId = copyFrom.adUnitId;
            this.requestId = copyFrom.requestId;
            this.bidToken = copyFrom.bidToken;
            this.testMode = copyFrom.testMode;
            this.mediaUrl = copyFrom.mediaUrl;
            this.clickUrl = copyFrom.clickUrl;
            this.placement = copyFrom.placement;
            this.format = copyFrom.format;
            this.extraString = copyFrom.extraString;
            this.debug = copyFrom.debug;
            this.cached = copyFrom.cached;
            this.errorMessage = copyFrom.errorMessage;
            this.timestampMs = copyFrom.timestampMs;
            this.sizeInfo = copyFrom.sizeInfo;
        }
    }

    public static AdRequestParams create() {
        return new AdRequestParams(null);
    }

    /**
     * Passing null gives the same result as create.
     */
    public static AdRequestParams copyOf(@Nullable AdRequestParams from) {
        return new AdRequestParams(from);
    }

    public AdRequestParams setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    public AdRequestParams setSizeInfo(SizeInfo sizeInfo) {
        this.sizeInfo = sizeInfo;
        return this;
    }
    public AdRequestParams setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
        return this;
    }

    public AdRequestParams setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public AdRequestParams setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdRequestParams setTimestampMs(long timestampMs) {
        this.timestampMs = timestampMs;
        return this;
    }

    public AdRequestParams setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public AdRequestParams setBidToken(String token) {
        this.bidToken = token;
        return this;
    }

    public AdRequestParams setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public AdRequestParams setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
        return this;
    }

    public AdRequestParams setFormat(String format) {
        this.format = format;
        return this;
    }

    public AdRequestParams setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public AdRequestParams setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    /**
     * The constructor takes width, type, height and label in that order. Width and height are both
     * int, so swapping them still compiles.
     */
    public static class SizeInfo {
        public int width;
        public String type;
        public int height;
        public String label;

        public SizeInfo(int width, String type, int height, String label) {
            this.width = width;
            this.type = type;
            this.height = height;
            this.label = label;
        }
    }
}
