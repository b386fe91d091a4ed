/*
 * Chains the fine-location permission into a one-shot fix from CityStore and reports the outcome
 * through Callback. A denial or a non-zero errorCode ends in onError. A good fix is posted as a
 * LocationEvent on the default EventBus before onSuccess runs. One shared instance comes from
 * getInstance.
 */
package unnamed

import android.Manifest
import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.EventBus

/**
 * A precise fix on request: asks for the fine location permission, locates once and hands the fix
 * to the home pager (LocationEvent), which makes it the location city.
 */
class AccurateLocationManager private constructor() {
    interface Callback {
        fun onError(error: String)
        fun onSuccess()
    }

    fun request(activity: FragmentActivity, callback: Callback) {
        PermissionRequester.with(activity).permissions(Manifest.permission.ACCESS_FINE_LOCATION).request { allGranted, _, _ ->
            if (!allGranted) {
                // A denial stops here, so no fix is requested without the permission.
                callback.onError("no location permission")
                return@request
            }
            CityStore.requestLocation(activity) { location ->
                if (location.errorCode != 0) {
                    callback.onError("location failed: ${location.errorCode}")
                } else {
                    EventBus.getDefault().post(LocationEvent(location))
                    callback.onSuccess()
                }
            }
        }
    }

    companion object {
        private val instance = AccurateLocationManager()

        fun getInstance(): AccurateLocationManager = instance
    }
}
