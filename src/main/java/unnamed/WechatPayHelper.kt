/*
 * Sends pay and image-share requests through one WeChat API object created from the given context.
 * Each call hands a single request to sendReq.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat pay and share through the WeChat SDK. */
class WechatPayHelper(context: Context) {
    private val api = WXAPIFactory.createWXAPI(context, null)

    /**
     * Returns sendReq's result for the pay request.
     */
    fun pay(req: PayReq) = api.sendReq(req)

    /** Shares [bitmap] to a chat, or to Moments when [timeline]; nothing is sent without a bitmap. */
    fun shareImage(bitmap: Bitmap?, timeline: Boolean) {
        if (bitmap == null) return
        val req = SendMessageToWX.Req()
        // The transaction tag is unique to the millisecond.
        req.transaction = "img" + System.currentTimeMillis()
        // The bitmap goes into the message wrapped as an image object.
        req.message = WXMediaMessage(WXImageObject(bitmap))
        req.scene = if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }
}
