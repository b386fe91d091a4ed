/*
 * Checks runtime permissions. For any that are missing, it registers a one-shot launcher on the
 * activity's result registry, runs the system request, and reports the granted and denied lists.
 * Request holds the permission list between with(), permissions() and request().
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/** Runtime permissions: `with(activity).permissions(...).request { allGranted, granted, denied -> }`. */
object PermissionRequester {
    /**
     * Gives each registry key a fresh number, so overlapping requests do not replace each other's
     * callback.
     */
    private val seq = AtomicInteger()

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun with(activity: FragmentActivity) = Request(activity)

    /**
     * requireActivity throws if the fragment is not attached.
     */
    fun with(fragment: Fragment) = Request(fragment.requireActivity())

    class Request(private val activity: FragmentActivity) {
        private var permissions: List<String> = emptyList()

        fun permissions(vararg permissions: String) = apply { this.permissions = permissions.toList() }

        /** Asks for the missing ones; answers at once when all are granted already. */
        fun request(callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit) {
            val (granted, missing) = permissions.partition { isGranted(activity, it) }
            // When nothing is missing, including an empty list, the callback runs at once on the
            // calling thread with allGranted true.
            if (missing.isEmpty()) return callback(true, granted, emptyList())
            // lateinit lets the result lambda unregister the launcher it belongs to.
            lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
            // This register overload takes no lifecycle owner, so it works after onCreate, but the
            // launcher must be unregistered by hand.
            launcher = activity.activityResultRegistry.register(
                "permission_request_" + seq.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher.unregister()
                // Rechecks every permission asked for, so those granted earlier count as granted.
                // For example, asking for camera and location with camera already held and
                // location refused gives (false, [camera], [location]).
                val (yes, no) = permissions.partition { isGranted(activity, it) || result[it] == true }
                callback(no.isEmpty(), yes, no)
            }
            launcher.launch(missing.toTypedArray())
        }
    }
}
