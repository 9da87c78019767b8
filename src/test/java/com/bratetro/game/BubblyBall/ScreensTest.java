/*
 * Taps through the screens at their buttons' world coordinates and checks M.GameScreen after each
 * tap. Also checks the sound toggle and which banner shows on which screen.
 */
package com.bratetro.game.BubblyBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens from the launcher on, as a player taps through them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends WithStandIns {
	private GameHost host;

	@Before
	public void setUp() {
		host = new GameHost();
	}

	@Test
	public void startShowsTheLogoThenTheInHouseAd() {
		// The logo holds for 50 frames, and the 51st shows the in-house ad.
		host.frames(50);
		assertEquals(M.GameLogo, M.GameScreen);
		host.frames(1);
		assertEquals(M.GameADD, M.GameScreen);
	}

	@Test
	public void skipLeadsToTheSplashAndPlayToTheMenu() {
		host.frames(51);
		host.tap(0.8f, -0.75f);
		assertEquals(M.GameSplash, M.GameScreen);
		host.frames(5);
		host.tap(0.6f, -0.65f);
		assertEquals(M.GameStart, M.GameScreen);
	}

	@Test
	public void menuOpensScoreAboutHelpAndHomeComesBack() {
		host.toMenu();
		// These are the menu buttons below Start, from top to bottom. Each screen returns to the
		// menu through Home at (0.8, -0.6) after two frames.
		float[] buttonY = { 0.0925f, -0.065f, -0.22f };
		int[] screens = { M.GameHighScore, M.GameAbout, M.GameHelp };
		for (int i = 0; i < screens.length; i++) {
			host.tap(-0.01f, buttonY[i]);
			assertEquals(screens[i], M.GameScreen);
			host.frames(2);
			host.tap(0.8f, -0.6f);
			assertEquals(M.GameStart, M.GameScreen);
		}
		host.tap(-0.01f, 0.25f);
		assertEquals(M.GameLoading, M.GameScreen);
	}

	@Test
	public void skipWorksOnceTheLoadingBarIsFull() {
		host.toMenu();
		host.tap(-0.01f, 0.25f);
		// 300 frames leave the bar short of full, so Skip is ignored; 45 more frames fill it.
		host.frames(300);
		host.tap(0.55f, -0.8f);
		assertEquals(M.GameLoading, M.GameScreen);
		host.frames(45);
		host.tap(0.55f, -0.8f);
		assertEquals(M.GamePlay, M.GameScreen);
	}

	@Test
	public void pauseStopsTheGameAndPlayResumesIt() {
		host.toPlay();
		// (-0.8, -0.85) pauses the game, and (-0.8, -0.6) resumes it.
		host.tap(-0.8f, -0.85f);
		assertEquals(M.GamePause, M.GameScreen);
		int score = host.renderer.score;
		host.frames(30);
		assertEquals(score, host.renderer.score);
		host.tap(-0.8f, -0.6f);
		assertEquals(M.GamePlay, M.GameScreen);
	}

	@Test
	public void soundButtonTogglesTheSound() {
		host.toMenu();
		assertTrue(M.soundOn);
		// The sound button at (0, -0.6) flips M.soundOn on each tap.
		host.tap(0f, -0.6f);
		assertEquals(false, M.soundOn);
		host.tap(0f, -0.6f);
		assertEquals(true, M.soundOn);
	}

	@Test
	public void bannersFollowTheScreen() {
		host.frames(51);
		// Neither banner shows during the logo and the ad. The menu shows the top banner, and
		// loading swaps it for the rectangle.
		assertEquals(View.INVISIBLE, host.start.adView.getVisibility());
		assertEquals(View.INVISIBLE, host.start.adViewRect.getVisibility());
		host.toMenu();
		host.frames(1);
		assertEquals(View.VISIBLE, host.start.adView.getVisibility());
		host.tap(-0.01f, 0.25f);
		host.frames(1);
		assertEquals(View.INVISIBLE, host.start.adView.getVisibility());
		assertEquals(View.VISIBLE, host.start.adViewRect.getVisibility());
	}
}
