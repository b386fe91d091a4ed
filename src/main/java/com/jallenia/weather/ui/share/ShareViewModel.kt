/*
 * Holds the share image and builds the picture sent to WeChat. getShareBitmap() loads the stored
 * bitmap into shareData. Each share method captures the bottom view, stacks it under that image
 * with addBitmap, and passes the result to WechatPayHelper. shareFriendsCircle passes true and
 * shareWeChat passes false.
 */
package com.jallenia.weather.ui.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlin.math.max
import unnamed.WechatPayHelper

class ShareViewModel:BaseViewModel<ShareRepository>() {

    /**
     * Observed by ShareActivity and read back by the share methods; it stays null until
     * getShareBitmap() sets it.
     */
    val shareData = MutableLiveData<Bitmap>()


    fun getShareBitmap(){
        // viewModelScope runs on the main thread, so value can be set directly instead of through
        // postValue.
        viewModelScope.launch {
            shareData.value = mRepository.getShareBitmap()
        }
    }

    /**
     * The width is the wider input and the height is their sum: 1080x1600 over 1080x200 gives
     * 1080x1800. A narrower image leaves transparent space on its right. Returns null if either
     * input is recycled.
     */
    private fun addBitmap(bitmap1: Bitmap, bitmap2: Bitmap): Bitmap? {
        if (!bitmap1.isRecycled && !bitmap2.isRecycled) {
            val resultBitmap = Bitmap.createBitmap(
                max(bitmap1.width, bitmap2.width),
                bitmap1.height + bitmap2.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(bitmap1, 0f, 0f, null)
            // Drawing at y = bitmap1.height puts the second image directly below the first.
            canvas.drawBitmap(bitmap2, 0f, bitmap1.height.toFloat(), null)
            return resultBitmap
        }
        return null
    }


    fun shareFriendsCircle(context: Context,bottomView: View){
        val wechat = WechatPayHelper(context)
        val shareBitmap = getShareBitmap(bottomView)
        wechat.shareImage(shareBitmap, true)
    }

    fun shareWeChat(context: Context,bottomView: View){
        val wechat = WechatPayHelper(context)
        val shareBitmap = getShareBitmap(bottomView)
        wechat.shareImage(shareBitmap, false)
    }

    /**
     * 获取分享图片
     * @return [Bitmap] 需要分享的图片
     */
    private fun getShareBitmap(bottomView:View): Bitmap? {
        // 获取需要分享的图片
        shareData.value.let {
            if (it != null && !it.isRecycled){
                // 创建一个空的 Bitmap，用于保存选中的 View 的截图
                val bitmap = Bitmap.createBitmap(bottomView.width, bottomView.height, Bitmap.Config.ARGB_8888)
                val screenshotCanvas = Canvas(bitmap)
                bottomView.draw(screenshotCanvas)
                return addBitmap(it, bitmap)
            }else{
                // A null result reaches shareImage unchanged.
                return null
            }
        }
    }
}
