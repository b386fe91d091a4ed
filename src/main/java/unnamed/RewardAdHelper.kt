/*
 * Shows a rewarded video through SQAdManager. The first lambda counts the video for the current
 * day in shared preferences, and the second runs the caller's callback.
 */
package unnamed

import android.app.Activity
import com.jallenia.ad.SQAdManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.TimeUtil

/**
 * The withdraw page's daily videos: each watched video counts in SharedPreferences "video_count"
 * for the day in "video_time" (a new day starts again at 0); [callback] runs after the video.
 */
object RewardAdHelper {
    fun show(activity: Activity, callback: () -> Unit) {
        SQAdManager.showRewardVideo(activity, {
            val today = TimeUtil.getCurrDayString()
            // A stored day other than today resets the count. For example, a count of 2 saved on
            // an earlier day becomes 1 after today's first video, not 3.
            val count = if (CacheUtil.getSharedPreferences("video_time") == today) CacheUtil.getSharedPreferencesInt("video_count", 0) else 0
            CacheUtil.updateSharedPreferences("video_time", today)
            CacheUtil.updateSharedPreferencesInt("video_count", count + 1)
        }) { callback() }
    }
}
