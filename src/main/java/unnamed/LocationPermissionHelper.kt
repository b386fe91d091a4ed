/*
 * Guides the user to location access. It first requires GPS to be on, then checks fine location;
 * when that is missing, it shows a tip dialog and requests fine and coarse location. On success it
 * runs the callback, optionally after a settings dialog. After a denial with no rationale, it
 * offers a dialog that leads to app settings. Dialogs are kept in the object's fields so later
 * calls can dismiss them.
 */
package unnamed

import android.Manifest
import android.app.Dialog
import androidx.core.app.ActivityCompat
import com.jallenia.base.util.AppUtil
import com.jallenia.base.util.LocationUtil
import com.jallenia.base.util.Utils
import com.jallenia.weather.AdBaseActivity

object LocationPermissionHelper {
    private var permissionDialog: Dialog? = null
    private var rationaleDialog: Dialog? = null
    private var settingsDialog: Dialog? = null

    /**
     * 检查位置权限和GPS状态
     * @param showSettings 是否在权限获取成功后显示设置对话框
     * @param activity AdBaseActivity实例
     * @param callback 权限获取成功后的回调
     */
    fun checkLocationPermission(showSettings: Boolean, activity: AdBaseActivity<*,*>, callback: () -> Unit) {
        // 首先检查GPS是否开启
        if (!LocationUtil.isLocationEnabled()) {
            // With GPS off, the permission check is skipped and the callback is not run here; type
            // 1 makes the dialog's deny action open GPS settings.
            showPermissionDialog(1, showSettings, activity, callback) // 1表示GPS未开启
            return
        }
        
        // Only fine location is tested, so a coarse-only grant still takes the request path.
        if (PermissionRequester.isGranted(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (showSettings) {
                showSettingsDialog(activity)
            }
            callback()
        } else {
            // The tip stays visible while the system request runs and is dismissed in
            // onPermissionResult.
            permissionDialog = AppDialogs.showPermissionTipDialog(
                title = "定位权限使用说明：",
                content = "用于提供精准的天气信息",
                activity = activity
            )
            PermissionRequester.with(activity)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request { allGranted, grantedList, deniedList ->
                    onPermissionResult(activity, callback, showSettings, allGranted, grantedList, deniedList)
                }
        }
    }

    private fun showSettingsDialog(activity: AdBaseActivity<*,*>?) {
        // Skips when the activity is null or unusable; a rationale dialog still showing is
        // dismissed first, so only one stays up.
        if (activity != null && !ActivityStatus.isUnavailable(activity)) {
            if (rationaleDialog?.isShowing == true) {
                rationaleDialog?.dismiss()
            }
            rationaleDialog = AppDialogs.showOpenNotificationDialog(activity) {
                AppUtil.toSelfSettingActivity(activity)
            }
        }
    }

    private fun onPermissionResult(activity: AdBaseActivity<*,*>, callback: () -> Unit, showSettings: Boolean, allGranted: Boolean, grantedList: kotlin.collections.List<String>, deniedList: kotlin.collections.List<String>) {
        if (allGranted) {
            if (showSettings) {
                showSettingsDialog(activity)
            }
            callback()
            permissionDialog?.dismiss()
        } else {
            permissionDialog?.dismiss()
            // A false result, as after "don't ask again", leaves only the app details page, hence
            // type 2; otherwise nothing more is shown.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                showPermissionDialog(2, showSettings, activity, callback)
            }
        }
    }


    /**
     * Type picks the deny action: 1 opens GPS settings, 2 the app details page, 3 restarts the
     * whole check, and other values do nothing. onAllow always shows the settings dialog.
     */
    fun showPermissionDialog(type: Int, showSettings: Boolean, activity: AdBaseActivity<*,*>, callback: () -> Unit) {
        settingsDialog = AppDialogs.showLocationPermissionDialog(
            activity,
            object : AppDialogs.PermissionListener {
                override fun onAllow() {
                    showSettingsDialog(activity)
                }

                override fun onDeny() {
                    when(type){
                        1 -> {
                            LocationUtil.openGpsSettings(activity)
                        }
                        2 -> {
                            // 打开应用详情页面
                            AppUtil.toSelfSettingActivity(activity)
                        }
                        3 -> {
                            // 重试权限申请
                            checkLocationPermission(showSettings, activity, callback)
                        }
                    }
                }
            }
        )
    }




}
