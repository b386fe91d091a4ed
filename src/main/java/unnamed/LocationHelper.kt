/*
 * Wraps an AMap location client. initLocationClient must run first: it creates the client and
 * applies a single-shot, high-accuracy option with reverse geocoding. After that a listener can be
 * attached and startLocating requests the fix. Both fields are lateinit, so calling the other
 * methods before initialization throws.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class LocationHelper {

    private lateinit var locationClient: AMapLocationClient
    private lateinit var locationOption: AMapLocationClientOption


    /**
     * 初始化AMapLocationClientOption对象
     */
    private fun createLocationOption(): AMapLocationClientOption {
        (AMapLocationClientOption()).run {
            //可选，设置定位模式为高精度模式
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //可选，设置是否gps优先
            isGpsFirst = false
            //可选，设置网络请求超时时间为30秒
            httpTimeOut = 30000
            //可选，设置定位间隔为2秒
            interval = 2000
            //可选，设置是否返回逆地理地址信息
            isNeedAddress = true
            //可选，设置是否单次定位
            isOnceLocation = true
            //可选，设置是否等待wifi刷新
            isOnceLocationLatest = true
            //可选， 设置网络请求的协议为HTTP
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
            //可选，设置是否使用传感器
            isSensorEnable = true
            //可选，设置是否开启wifi扫描
            isWifiScan = true
            //可选，设置是否使用缓存定位
            isLocationCacheEnable = true
            //可选，设置逆地理信息的语言为默认语言
            geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT

            // This return leaves createLocationOption itself and hands back the configured option;
            // run's own result is never used.
            return this
        }

    }

    /**
     * 设置定位监听
     */
    fun setLocationListener(listener: AMapLocationListener) {
        // Delegates straight to the client, so it is valid only after initLocationClient has
        // assigned it.
        locationClient.setLocationListener(listener)
    }

    /**
     * 启动定位
     */
    fun startLocating() {
        // Locates with whatever option initLocationClient applied; results reach the listener
        // registered on the client.
        locationClient.startLocation()
    }

    /**
     * 初始化定位client
     */
    fun initLocationClient(appContext: Context) {
        //初始化client
        locationClient = AMapLocationClient(appContext)
        //设置定位参数
        locationOption = createLocationOption()
        // The option is applied to the client here, after the client has been created, and is also
        // kept in locationOption.
        locationClient.setLocationOption(locationOption)
    }
}
