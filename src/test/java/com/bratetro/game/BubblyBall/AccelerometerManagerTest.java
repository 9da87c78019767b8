/*
 * Checks shake detection, and checks that startListening takes the readings away from the game, so
 * the ball stays where it was.
 */
package com.bratetro.game.BubblyBall;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerManagerTest extends WithStandIns {

	@Test
	public void aSuddenChangeIsAShakeAndOnlyTheLastListenerHears() {
		GameHost host = new GameHost();
		host.toPlay();
		List<String> heard = new ArrayList<>();
		AccelerometerManager.startListening(new AccelerometerListener() {
			@Override
			public void onAccelerationChanged(float x, float y, float z) {
				heard.add("tilt " + x);
			}

			@Override
			public void onShake(float force) {
				heard.add("shake " + force);
			}
		});
		float before = host.renderer.Player.x;
		host.tilt(1f);
		host.tilt(3f);
		host.tilt(23f);
		// The sums go 10.8, 12.8, 32.8. The step of 2 stays under 15, while the step of 20 is a
		// shake, reported before its tilt.
		assertEquals("[tilt 1.0, tilt 3.0, shake 20.0, tilt 23.0]", heard.toString());
		assertEquals(before, host.renderer.Player.x, 0f);
	}
}
