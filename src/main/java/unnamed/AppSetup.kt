/*
 * One start-up hook that passes the application to DPSdkHelper.init.
 */
package unnamed

import android.app.Application

/** Start-up of the content SDK (news and short-video widgets). */
object AppSetup {
    fun init(app: Application) {
        DPSdkHelper.init(app)
    }
}
