/*
 * Creates a low-importance channel when constructed and builds ongoing notifications on it. One
 * kind uses custom remote views for the normal and expanded layouts; the other uses the app name
 * and a fixed text. Both start from the same builder, so they share the small icon and the ongoing
 * flag.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.frkjwys.fulltimeweather.R

/** Builds the weather notification (its channel first, on Android 8 and later). */
class NotificationUtils(private val context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Channels exist only from Android 8; on older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not change the importance the
            // user's device already holds for it.
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    fun buildNotification(custom: RemoteViews, big: RemoteViews, contentIntent: PendingIntent): Notification =
        builder().setCustomContentView(custom).setCustomBigContentView(big).setContentIntent(contentIntent).build()

    fun buildDefaultNotification(): Notification =
        builder().setContentTitle(context.getString(R.string.app_name)).setContentText("实时天气").build()

    /**
     * Ongoing notifications cannot be swiped away by the user.
     */
    private fun builder() = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_launcher)
        .setOngoing(true)

    companion object {
        private const val CHANNEL_ID = "weather"
    }
}
