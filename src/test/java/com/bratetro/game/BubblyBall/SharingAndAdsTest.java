package com.bratetro.game.BubblyBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;

/** The in-house ad, the interstitial on Exit, and sharing on Facebook and Twitter. */
@RunWith(RobolectricTestRunner.class)
public class SharingAndAdsTest {
	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
	}

	@After
	public void tearDown() {
		if (standIns != null) {
			standIns.stop();
		}
	}

	@Test
	public void inHouseAdShowsTheServedImageAndOpensTheServedLink() {
		GameHost host = new GameHost();
		assertEquals(440 / 480f, host.renderer.mTexAdd.width(), 1e-6f);
		host.frames(51);
		host.tap(0f, 0.3f);
		assertEquals("market://details?id=com.example.othergame", host.nextStarted().getDataString());
		assertEquals(M.GameADD, M.GameScreen);
	}

	@Test
	public void withoutTheAdHostTheGameShowsItsOwnAdAndStoreLink() throws Exception {
		standIns.stop();
		standIns = null;
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		}
		try {
			GameHost host = new GameHost();
			assertEquals(400 / 480f, host.renderer.mTexAdd.width(), 1e-6f);
			host.frames(51);
			host.tap(0f, 0.3f);
			assertEquals("https://play.google.com/store/apps/details?id=com.bratetro.game.jellybellyblast",
					host.nextStarted().getDataString());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	public void exitShowsTheInterstitialWhichClosesAndRestoresTheSound() {
		GameHost host = new GameHost();
		host.toMenu();
		host.tap(0f, -0.6f);
		host.tap(-0.01f, -0.378f);
		Intent intent = host.nextStarted();
		assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
		assertFalse(intent.getBooleanExtra("Key", true));
		assertTrue(host.start.isFinishing());

		ActivityController<InterstitialActivity> ad = Robolectric.buildActivity(InterstitialActivity.class, intent).setup();
		GameHost.idle();
		assertFalse(M.setValue);
		assertTrue(M.Adclosed);
		assertTrue(ad.get().isFinishing());
	}

	@Test
	public void facebookOpensTheSharePage() {
		GameHost host = new GameHost();
		host.toMenu();
		host.tap(-0.875f, -0.535f);
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(M.Link),
				host.nextStarted().getDataString());
	}

	@Test
	public void twitterLogsInThenTweetsTheHighScore() {
		GameHost host = new GameHost();
		host.renderer.Hscore = 42;
		host.toMenu();
		host.tap(0.875f, -0.535f);
		Uri authentication = host.nextStarted().getData();
		assertEquals("/oauth/authenticate", authentication.getPath());
		assertFalse(host.start.isTwitterLoggedInAlready());

		host.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(Start.TWITTER_CALLBACK_URL
				+ "?oauth_token=" + authentication.getQueryParameter("oauth_token") + "&oauth_verifier=1234")));
		assertTrue(host.start.isTwitterLoggedInAlready());

		host.tap(0.875f, -0.535f);
		assertEquals(1, standIns.tweets.size());
		assertTrue(standIns.tweets.get(0).contains("42"));
		assertTrue(standIns.tweets.get(0).contains(M.Link));
	}
}
