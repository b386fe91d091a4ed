/*
 * Device-info provider that writes the SIM country code from TelephonyManager into the given JSON
 * object under "sim_region".
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSimRegionProvider extends DeviceInfoProvider {

    public final Context context;

    public DeviceSimRegionProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean fillData(JSONObject jo) throws JSONException {
        // 获得telephonyManager
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 获取 SIM 国家/地区代码（例如 "us"）
        String simCountryIso = telephonyManager.getSimCountryIso();
        // The code is stored as returned, which is an empty string when no SIM country is
        // available, and true is returned in every case.
        JsonUtils.put(jo, "sim_region", simCountryIso);
        return true;
    }
}
