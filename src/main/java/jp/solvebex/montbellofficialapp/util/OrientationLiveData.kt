/*
 * Publishes the device's heading as LiveData while it has observers, listening to the
 * accelerometer and the magnetometer only between onActive and onInactive. Each event overwrites
 * that sensor's latest reading. Once both sensors have reported, the two readings become a
 * rotation matrix, and then azimuth, pitch and roll in radians plus a heading in degrees.
 */
package jp.solvebex.montbellofficialapp.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.LiveData

/**
 * 端末の向きを届けるLiveData。加速度センサーと磁気センサーから求め、degree は北を0とした方位（0〜360度）。
 * 磁気センサーの無い端末では magneticField が null で、値は届かない。
 */
class OrientationLiveData(context: Context) : LiveData<Orientation>(), SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    val magneticField: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * The flags stay true after the first reading of each sensor, even across onInactive, so after
     * listening resumes the older reading of the other sensor is used until it updates.
     */
    private var hasGravity = false
    private var hasGeomagnetic = false

    override fun onActive() {
        accelerometer?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        magneticField?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onInactive() {
        // One call removes this listener from both sensors.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> { event.values.copyInto(gravity, 0, 0, 3); hasGravity = true }
            Sensor.TYPE_MAGNETIC_FIELD -> { event.values.copyInto(geomagnetic, 0, 0, 3); hasGeomagnetic = true }
        }
        if (!hasGravity || !hasGeomagnetic) return
        val rotation = FloatArray(9)
        // getRotationMatrix returns false when the two readings give no usable matrix, and then no
        // value is posted.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        val angles = FloatArray(3)
        SensorManager.getOrientation(rotation, angles)
        // Azimuth arrives in −π..π radians, so adding 360 and taking modulo 360 folds −90° to 270°
        // and leaves 90° at 90°.
        val degree = ((Math.toDegrees(angles[0].toDouble()) + 360.0) % 360.0).toFloat()
        value = Orientation(angles[0], angles[1], angles[2], degree)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
