package jp.solvebex.montbellofficialapp.map

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** With a location fix, the compass button turns the map to the phone's heading and keeps it turning. */
class MapCompassTest : MapAppTest() {

    private val sensors get() = app.getSystemService(SensorManager::class.java)

    @Test
    fun theCompassButtonTurnsTheMapWithThePhonesHeading() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        openMap("ショップを探す")
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 34.75; longitude = 135.495; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(here)
        await { map.cameraPosition.target == LatLng(34.75, 135.495) }

        // Facing east: the map stays north-up until the compass button is tapped, then turns to the heading and
        // keeps following it.
        head(-30f, 0f)
        assertEquals(0f, map.cameraPosition.bearing, 0.5f)
        tap(store.binding.compassButton)
        await { Math.abs(map.cameraPosition.bearing - 90f) < 1f }
        head(0f, -30f)
        await { Math.abs(map.cameraPosition.bearing - 180f) < 1f }
        assertEquals(LatLng(34.75, 135.495), map.cameraPosition.target)
    }

    /** The phone lies flat; the earth's field along its x and y axes ([x], [y]) gives its heading. */
    private fun head(x: Float, y: Float) {
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        send(Sensor.TYPE_MAGNETIC_FIELD, x, y, -40f)
        pass(300)
    }

    private fun send(type: Int, vararg values: Float) {
        val sensor = sensors.getDefaultSensor(type)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor)
    }
}
