/*
 * Runs GameHost with the standIns servers for the number of frames set in the system property
 * frames, 150 by default, and prints each change of M.GameScreen to standard error.
 */
package com.bratetro.game.BubblyBall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/**
 * Not a test: the README's start command. Starts the game as the launcher does, with the
 * stand-in servers up, and draws its frames through GameRenderer at its own pace, telling each
 * screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartInHost {
	@Test
	public void run() throws Exception {
		StandIns standIns = StandIns.start();
		try {
			GameHost host = new GameHost();
			int screen = -1;
			for (int i = 0; i < Integer.getInteger("frames", 150); i++) {
				// Unlike GameHost.frames, this does not reset startTime, so the renderer keeps its
				// own frame pacing.
				host.renderer.onDrawFrame(GameHost.GL);
				GameHost.idle();
				if (screen != M.GameScreen) {
					screen = M.GameScreen;
					System.err.println("frame " + i + ": screen " + screen);
				}
			}
		} finally {
			standIns.stop();
		}
	}
}
