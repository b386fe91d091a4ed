/*
 * Wraps DPSdk. init starts the SDK, and the news widget is created only once the SDK reports
 * itself inited.
 */
package unnamed

import android.app.Application
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget

/** The content SDK's widgets: news feed (null until the SDK started) and short videos. */
object DPSdkHelper {
    fun init(app: Application) = DPSdk.init(app)

    fun getDpWidget(): IDPWidget? = if (DPSdk.isInited()) DPSdk.createNewsWidget() else null

    fun getVideoWidget(): IDPWidget = DPSdk.createVideoWidget()
}
