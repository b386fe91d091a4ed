// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelmsg.WXMediaMessage: the message shared
// (its media object, e.g. an image).
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    /**
     * Declares nothing, unlike the real media object interface.
     */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
