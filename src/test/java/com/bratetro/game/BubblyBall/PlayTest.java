/*
 * Starts every test on the playing screen. Tests move the renderer's Player by setting its fields
 * and drawing frames, then read the game's state back.
 */
package com.bratetro.game.BubblyBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ball in play: tilt, strips, gifts, the end of a game and the high score. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends WithStandIns {
	private GameHost host;
	private Ninja ball;

	@Before
	public void setUp() {
		host = new GameHost();
		host.toPlay();
		ball = host.renderer.Player;
	}

	@Test
	public void tiltMovesTheBallWithinTheScreen() {
		ball.x = 0f;
		host.tilt(2f);
		// Each reading moves x by -0.05 times its x value: 2 gives -0.1, then -4 adds 0.2.
		assertEquals(-0.1f, ball.x, 1e-6f);
		host.tilt(-4f);
		assertEquals(0.1f, ball.x, 1e-6f);
		host.tilt(-100f);
		// -100 would move x by 5; instead x stops at 1 - width()/2.
		assertEquals(1f - host.renderer.mImg_BallMove[0].width() / 2, ball.x, 1e-6f);
	}

	@Test
	public void theBallBouncesOnAStrip() {
		Sweet strip = host.renderer.mSweet[0];
		// 0.3 to the left of the strip's x lies on the strip, while 0.25 to the right of it, used
		// in the next test, lies in the gap.
		ball.x = strip.x - 0.3f;
		ball.y = strip.y + 0.9f;
		ball.vy = 0f;
		for (int i = 0; i < 20 && !strip.touched; i++) {
			host.frames(1);
		}
		assertTrue(strip.touched);
		assertTrue(ball.vy > 0f);
		float landed = ball.y;
		host.frames(1);
		assertTrue(ball.y > landed);
	}

	@Test
	public void theBallStillBouncesWhileAllThreeBounceSoundsPlay() {
		// Three bounce sounds already playing must not keep the bounce from happening.
		for (int i = 0; i < 3; i++) {
			M.sound1(host.start, R.drawable.bounce);
		}
		theBallBouncesOnAStrip();
	}

	@Test
	public void theBallFallsThroughTheGap() {
		Sweet strip = host.renderer.mSweet[0];
		ball.x = strip.x + 0.25f;
		ball.y = strip.y + 0.9f;
		ball.vy = 0f;
		for (int i = 0; i < 20 && ball.y > strip.y - 0.2f; i++) {
			host.frames(1);
		}
		assertFalse(strip.touched);
		assertTrue(ball.y < strip.y - 0.2f);
	}

	@Test
	public void catchingTheGreenClockSpeedsTheGameUp() {
		Sweet strip = host.renderer.mSweet[0];
		// Gift 0 is placed where the ball already is, so one frame catches it.
		strip.gift = 0;
		float r = host.renderer.mImg_BallMove[0].width() / 2f;
		ball.x = strip.x + 0.25f - r;
		ball.y = strip.y - r;
		host.frames(1);
		assertEquals(0.06f, host.renderer.PlayerSpeed, 0f);
		assertEquals(0, host.renderer.msg.pos);
		assertEquals(20, strip.gift);
	}

	@Test
	public void leavingTheScreenEndsTheGameAndHomeSlidesBackToTheMenu() {
		// 1.19 plus the speed of 0.1 takes the ball off the screen in one frame.
		ball.y = 1.19f;
		ball.vy = 0.1f;
		host.frames(1);
		assertEquals(M.GameOver, M.GameScreen);
		host.frames(2);
		host.tap(0.8f, -0.6f);
		assertEquals(M.GameRetry2Start, M.GameScreen);
		// Home slides back over 41 frames, so after 40 the menu is not yet there.
		host.frames(40);
		assertEquals(M.GameRetry2Start, M.GameScreen);
		host.frames(1);
		assertEquals(M.GameStart, M.GameScreen);
		assertEquals(0, host.renderer.score);
	}

	@Test
	public void theHighScoreComesBackInANewStart() {
		assertEquals(0, host.renderer.Hscore);
		ball.y = 0.5f;
		// 21 frames at this height score at least 3. The pause saves the score, and a fresh
		// GameHost reads it back.
		host.frames(21);
		assertTrue(host.renderer.Hscore >= 3);
		host.controller.pause();
		assertEquals(host.renderer.Hscore, new GameHost().renderer.Hscore);
	}
}
