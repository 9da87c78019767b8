/*
 * Drives the real Start and GameRenderer inside Robolectric. The constructor gives the device an
 * accelerometer, creates and resumes Start, then calls the renderer's surface callbacks directly.
 * After that, tests alternate two actions: frames, which draw with a GL10 that ignores everything
 * and then run posted main-looper work, and taps, which turn world coordinates into pixel touch
 * events. toMenu and toPlay replay a player's taps so that a test can start from a given screen,
 * which tests check through M.GameScreen.
 */
package com.bratetro.game.BubblyBall;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * The phone for the tests: starts Start as the launcher does, draws its frames through
 * GameRenderer with a GL10 that draws nothing, and taps the screen at world coordinates.
 */
class GameHost {
	/**
	 * The proxy answers every GL call with null, so void calls do nothing and nothing is drawn.
	 */
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	final ActivityController<Start> controller;
	final Start start;
	final GameRenderer renderer;

	GameHost() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(Start.class);
		// The device's accelerometer, there before the game asks for it.
		SensorManager sensors = (SensorManager) controller.get().getSystemService(android.content.Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(sensors);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			shadow.addSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
		start = controller.setup().get();
		renderer = start.mRenderer;
		// Called on the test thread with the proxy GL and the screen size that onCreate stored in
		// M.
		renderer.onSurfaceCreated(GL, null);
		renderer.onSurfaceChanged(GL, (int) M.ScreenWidth, (int) M.ScreenHeight);
	}

	/** Draws n frames without the renderer's 30 fps pause, and runs what they posted. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			renderer.startTime = 0;
			renderer.onDrawFrame(GL);
		}
		idle();
	}

	/** Waits up to 10 s for the in-house ad, fetched beside the UI thread, to be width px wide. */
	void awaitAd(int width) throws InterruptedException {
		// 200 tries of 50 ms make the 10 s. If the width never matches, the method returns quietly
		// and the caller's assertion fails.
		for (int i = 0; i < 200 && renderer.mTexAdd.width() != width / 480f; i++) {
			Thread.sleep(50);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger down and up at world coordinates x, y (-1..1, y up). */
	void tap(float x, float y) {
		// Example: (0.8, -0.75) becomes 90% of the width across and 87.5% of the height down,
		// since pixel y grows downward.
		float px = (x / 2f + 0.5f) * M.ScreenWidth;
		float py = (0.5f - y / 2f) * M.ScreenHeight;
		long now = SystemClock.uptimeMillis();
		start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		start.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
		idle();
	}

	void tilt(float x) {
		SensorManager sensors = (SensorManager) start.getSystemService(android.content.Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, 0f, 9.8f }).build());
	}

	Intent nextStarted() {
		return shadowOf(start).getNextStartedActivity();
	}

	/** Logo, in-house ad, Skip, splash, Play: the menu. */
	void toMenu() {
		// 51 frames pass the 50-frame logo. Skip at (0.8, -0.75) opens the splash, and Play at
		// (0.6, -0.65) opens the menu.
		frames(51);
		tap(0.8f, -0.75f);
		frames(1);
		tap(0.6f, -0.65f);
	}

	/** Menu Start, the loading bar filled, Skip: playing. */
	void toPlay() {
		toMenu();
		tap(-0.01f, 0.25f);
		// 345 frames fill the bar; after only 300, Skip is still ignored.
		frames(345);
		tap(0.55f, -0.8f);
	}
}
