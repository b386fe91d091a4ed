/*
 * Supplies the image to share by reading the last bitmap held by AppRestarter.
 */
package com.jallenia.weather.ui.share

import android.graphics.Bitmap
import com.jallenia.base.base.BaseDao
import com.jallenia.base.base.BaseRepository
import unnamed.AppRestarter

class ShareRepository:BaseRepository<BaseDao>() {

    /**
     * 获取分享图片
     * @return [Bitmap] 需要分享的图片
     */
    fun getShareBitmap(): Bitmap {
        return AppRestarter.getLastBitmap()
    }

}
