/*
 * Turns accelerometer and magnetometer readings into a compass heading. start registers this
 * listener for both sensors, and onSensorChanged keeps the latest vector of each in shared arrays.
 * Once both have arrived, every new reading yields a rotation matrix and then an azimuth, which
 * goes to the single listener. stop unregisters both sensors.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** The phone's heading in degrees (0 = north, clockwise), from the accelerometer and the magnetic field sensor. */
class CompassSensor(context: Context) : SensorEventListener {
    fun interface CompassListener {
        fun onAngleChanged(angle: Float)
    }

    private val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var listener: CompassListener? = null
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasMagnetic = false

    fun setOnAngleChangedListener(listener: CompassListener) {
        this.listener = listener
    }

    fun start() {
        manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
        manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { manager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    fun stop() {
        manager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // The values are copied out because the framework may reuse the event object after
            // this call.
            Sensor.TYPE_ACCELEROMETER -> { System.arraycopy(event.values, 0, gravity, 0, 3); hasGravity = true }
            Sensor.TYPE_MAGNETIC_FIELD -> { System.arraycopy(event.values, 0, geomagnetic, 0, 3); hasMagnetic = true }
        }
        // Nothing is computed until at least one reading of each sensor has arrived.
        if (!hasGravity || !hasMagnetic) return
        val r = FloatArray(9)
        // No heading is sent when the matrix cannot be computed, e.g. in free fall.
        if (SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(r, orientation)
            // The azimuth comes back in -π..π radians; adding 360 and taking the remainder maps
            // e.g. -90° to 270°, while 30° stays 30°.
            listener?.onAngleChanged((Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
