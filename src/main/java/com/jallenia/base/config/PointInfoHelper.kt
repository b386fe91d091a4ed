/*
 * One shared PointInfoBean that every screen reads and may replace.
 */
package com.jallenia.base.config

import com.jallenia.base.data.bean.PointInfoBean

/** The account's points and money as last reported by the server; screens update it in place. */
object PointInfoHelper {
    var pointInfo: PointInfoBean = PointInfoBean()
}
