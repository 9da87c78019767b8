/*
 * Receives tilt readings on three axes and shake events with a force.
 */
package com.bratetro.game.BubblyBall;

public interface AccelerometerListener {

	public void onAccelerationChanged(float x, float y, float z);
	public void onShake(float force);

}
