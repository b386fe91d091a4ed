// Stand-in for the WeChat SDK's com.tencent.mm.opensdk.modelmsg.WXImageObject: an image to share.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public Bitmap bitmap;

    /**
     * Keeps the bitmap itself, while the real object stores compressed image bytes.
     */
    public WXImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
