/*
 * Passes accelerometer readings from the device's sensor service to a single
 * AccelerometerListener, chosen by the latest startListening call. One SensorEventListener is
 * registered on the SensorManager of the current Start. Each reading is compared with the one
 * before it to detect a shake, then passed on as a tilt. The listener and the previous reading are
 * static and shared by every caller. Calls need a Start that has run onCreate, because the sensor
 * service is looked up through Start.getContext().
 */
package com.bratetro.game.BubblyBall;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hands the accelerometer of Start.getContext() to one AccelerometerListener at a time.
 */
public class AccelerometerManager {
	/** A change of the summed axes above this, in m/s^2 between two readings, is a shake. */
	private static final float SHAKE_THRESHOLD = 15f;

	private static AccelerometerListener listener;
	private static SensorManager sensorManager;
	private static float lastX, lastY, lastZ;
	private static boolean hasReading = false;

	private static final SensorEventListener sensorEventListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			// Example: with y 0 and z 9.8, x going from 3 to 23 moves the sum from 12.8 to 32.8,
			// so onShake(20) runs before that reading's tilt.
			if (hasReading) {
				float force = Math.abs(x + y + z - lastX - lastY - lastZ);
				if (force > SHAKE_THRESHOLD) {
					listener.onShake(force);
				}
			}
			lastX = x;
			lastY = y;
			lastZ = z;
			hasReading = true;
			listener.onAccelerationChanged(x, y, z);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};

	private static SensorManager manager() {
		return (SensorManager) Start.getContext().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Whether the device of Start.getContext() has an accelerometer. */
	public static boolean isSupported() {
		return manager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}

	/** Sends the readings to accelerometerListener instead of the listener before it. */
	public static void startListening(AccelerometerListener accelerometerListener) {
		// The earlier registration may sit on the manager of an earlier Start, so it is removed
		// from that stored manager.
		if (sensorManager != null) {
			sensorManager.unregisterListener(sensorEventListener);
		}
		sensorManager = manager();
		listener = accelerometerListener;
		// Cleared so that the first reading for a new listener is never compared with one taken
		// for the previous listener.
		hasReading = false;
		sensorManager.registerListener(sensorEventListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
}
