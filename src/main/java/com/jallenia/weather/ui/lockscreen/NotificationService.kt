/*
 * Keeps a foreground service with a status-bar weather notification. On each start it posts a
 * notification and goes foreground. Each WeatherSummaryEvent rebuilds the collapsed and expanded
 * RemoteViews from the event's real-time and daily data, then reposts. Until the first event
 * arrives, a default notification is used. The shared fields are the two views, which are set only
 * by updateRemoteViews, and the last built notification. EventBus registration in onCreate is
 * undone in onDestroy.
 */
package com.jallenia.weather.ui.lockscreen

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.widget.RemoteViews
import com.jallenia.base.data.bean.WeatherHomeBean
import com.jallenia.base.util.TimeUtil
import com.jallenia.weather.ui.main.MainActivity
import com.frkjwys.fulltimeweather.R
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.CityStore
import unnamed.LunarInfo
import unnamed.NotificationUtils
import unnamed.TimeAvoidRepository
import unnamed.WeatherSummaryEvent
import unnamed.WeatherIconUtils

class NotificationService : Service() {
    /**
     * Last notification built by showNotification; both startForeground calls pass this value
     * right after showNotification sets it.
     */
    private var notification: Notification? = null
    private var notificationUtils: NotificationUtils? = null
    /**
     * Whether this is initialized tells showNotification if weather data has arrived;
     * updateRemoteViews assigns mBigRemoteViews before this, so both are ready once this is.
     */
    private lateinit var mCustomRemoteViews: RemoteViews
    private lateinit var mBigRemoteViews: RemoteViews

    /**
     * Builds new RemoteViews on each call instead of changing the old ones, but posts nothing;
     * callers must call showNotification afterwards.
     */
    private fun updateRemoteViews(
        realTime: WeatherHomeBean.RealTimeBean,
        daily: WeatherHomeBean.ItemDailyBean
    ) {

        mBigRemoteViews = RemoteViews(
            packageName,
            R.layout.weather_notification_big_layout
        )
        mCustomRemoteViews = RemoteViews(
            packageName,
            R.layout.weather_notification_custom_layout
        )

        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("listen_weather", true)
        // Extras are ignored when PendingIntents are matched, so FLAG_UPDATE_CURRENT overwrites
        // the extras of any existing MainActivity intent with request code 0; the body's tap
        // takes request code 1 for that reason.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Both layouts bind the same intent, with listen_weather set to true, to
        // ll_listen_weather.
        mBigRemoteViews.setOnClickPendingIntent(R.id.ll_listen_weather, pendingIntent)
        mCustomRemoteViews.setOnClickPendingIntent(R.id.ll_listen_weather, pendingIntent)

        //大图
        mBigRemoteViews.setTextViewText(R.id.tv_date, TimeUtil.date2String(Date(), "MM月dd日"))
        // The date and lunar text use the time of the update, so they change only when a new event
        // arrives.
        val lunarInfo = LunarInfo.fromDate(Date())
        mBigRemoteViews.setTextViewText(R.id.tv_lunar, lunarInfo.month + "月" + lunarInfo.day)

        mBigRemoteViews.setTextViewText(R.id.tv_yi, TimeAvoidRepository.joinText(lunarInfo.yi))
        mBigRemoteViews.setTextViewText(R.id.tv_ji, TimeAvoidRepository.joinText(lunarInfo.ji))

        val weatherIcon = WeatherIconUtils.getSkyconIcon(realTime.skycon)
        mBigRemoteViews.setImageViewResource(R.id.iv_weather, weatherIcon)
        mCustomRemoteViews.setImageViewResource(R.id.iv_weather, weatherIcon)

        mBigRemoteViews.setTextViewText(R.id.tv_place, CityStore.getLocationCity().areaName)
        mBigRemoteViews.setTextViewText(R.id.tv_temprature, "${realTime.temperature}°")

        mCustomRemoteViews.setTextViewText(R.id.tv_place, CityStore.getLocationCity().areaName)
        mCustomRemoteViews.setTextViewText(R.id.tv_temprature, "${realTime.temperature}°")

        val aqiDesc = WeatherIconUtils.getAqiText(realTime.aqiEnum)
        // The AQI description and number are joined with no separator.
        mBigRemoteViews.setTextViewText(R.id.tv_air_quality, aqiDesc + realTime.aqi)
        mBigRemoteViews.setTextViewText(
            R.id.tv_temperature_range,
            "${daily.minTemperature}~${daily.maxTemperature}°"
        )

        mCustomRemoteViews.setTextViewText(R.id.tv_air_quality, aqiDesc + realTime.aqi)
        mCustomRemoteViews.setTextViewText(
            R.id.tv_temperature_range,
            "${daily.minTemperature}~${daily.maxTemperature}°"
        )

        // If the morning text is A and the afternoon text is B, the result is "A转B"; if both are
        // A, it stays "A".
        var skyText = WeatherIconUtils.getSkyconText(daily.morningSkyconNum)
        val afternoonSky = WeatherIconUtils.getSkyconText(daily.afternoonSkyconNum)
        // 判断早上和下午的天气状况
        if (skyText != afternoonSky) {
            skyText =
                skyText + "转" + afternoonSky
        }

        mBigRemoteViews.setTextViewText(R.id.tv_weather, skyText)
        mCustomRemoteViews.setTextViewText(R.id.tv_weather, skyText)
    }

    /**
     * Binding is not supported; the service runs only as a started service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The default @Subscribe is not sticky, so events posted before this registration never
        // reach the service.
        EventBus.getDefault().register(this)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        showNotification()
        // Uses the same id as the notify call, so the foreground notification replaces the posted
        // one instead of adding a second.
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    private fun showNotification() {
        // 处理状态栏通知
        if (notificationUtils == null) notificationUtils = NotificationUtils(this)
        val activityIntent =
            Intent(this, MainActivity::class.java)
        val contentIntent = PendingIntent.getActivity(
            this,
            1,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // 尚未收到天气数据时使用默认通知
        notification = if (::mCustomRemoteViews.isInitialized) {
            // Until the first WeatherSummaryEvent fills in the views, the default notification
            // is shown instead.
            notificationUtils!!.buildNotification(
                mCustomRemoteViews,
                mBigRemoteViews,
                contentIntent
            )
        }else{
            notificationUtils!!.buildDefaultNotification()
        }
        // Posting under NOTIFICATION_ID replaces any earlier notification from this service.
        notificationUtils!!.notificationManager.notify(
            NOTIFICATION_ID,
            notification
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Passing true also removes the notification.
        stopForeground(true)
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posted the event. It
     * rebuilds the views, reposts, and refreshes the foreground notification.
     */
    @Subscribe
    fun onUpdateNotificationEvent(event: WeatherSummaryEvent) {
        updateRemoteViews(event.realTime, event.daily)
        showNotification()
        startForeground(NOTIFICATION_ID, notification)
    }
    companion object {
        /**
         * Shared by notify and both startForeground calls, so only one notification is ever shown.
         */
        const val NOTIFICATION_ID = 101
    }
}
