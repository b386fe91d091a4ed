// Stand-in for AMap's com.amap.api.location.AMapLocationClient, the device's locator: each
// startLocation() reports once, on the main thread, the place named by the settings
// location_longitude, location_latitude, location_province, location_city, location_district and
// location_adcode (string resources in res/values/settings.xml; a system property of the same name
// overrides one). Without a longitude and latitude it reports ERROR_CODE_FAILURE_LOCATION.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.frkjwys.fulltimeweather.R;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Each call reports once, whatever the option says, unlike the real client, which keeps
     * reporting every interval until stopped unless onceLocation is set.
     */
    public void startLocation() {
        handler.post(this::report);
    }

    private String setting(String name, int resId) {
        String value = System.getProperty(name);
        return (value != null ? value : context.getString(resId)).trim();
    }

    private void report() {
        AMapLocationListener l = listener;
        if (l == null) return;
        AMapLocation location;
        try {
            location = new AMapLocation(AMapLocation.LOCATION_SUCCESS,
                    Double.parseDouble(setting("location_longitude", R.string.location_longitude)),
                    Double.parseDouble(setting("location_latitude", R.string.location_latitude)),
                    setting("location_province", R.string.location_province),
                    setting("location_city", R.string.location_city),
                    setting("location_district", R.string.location_district),
                    setting("location_adcode", R.string.location_adcode));
        } catch (NumberFormatException noPlace) {
            location = new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, 0, 0, "", "", "", "");
        }
        l.onLocationChanged(location);
    }
}
