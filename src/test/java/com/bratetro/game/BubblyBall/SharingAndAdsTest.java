/*
 * Exercises the network-facing parts against the standIns servers from WithStandIns. These are the
 * in-house ad that Start fetches, its fallback when no server answers or the answer comes late,
 * the Exit interstitial, and the Facebook and Twitter buttons. The standard proxy system
 * properties steer the game's HTTP connections, and a twitter4j property moves the request-token
 * address.
 */
package com.bratetro.game.BubblyBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The in-house ad, the interstitial on Exit, and sharing on Facebook and Twitter. */
@RunWith(RobolectricTestRunner.class)
public class SharingAndAdsTest extends WithStandIns {

	@Test
	public void inHouseAdShowsTheServedImageAndOpensTheServedLink() throws Exception {
		GameHost host = new GameHost();
		// The served image is 440 px wide, and width() reports that value divided by 480.
		host.awaitAd(440);
		assertEquals(440 / 480f, host.renderer.mTexAdd.width(), 1e-6f);
		host.frames(51);
		host.tap(0f, 0.3f);
		// Tapping the ad at (0, 0.3) opens the served link but leaves the game on the ad screen.
		assertEquals("market://details?id=com.example.othergame", host.nextStarted().getDataString());
		assertEquals(M.GameADD, M.GameScreen);
	}

	@Test
	public void withoutTheServersTheAdIsTheGamesOwnAndTwitterTellsTheFailure() throws Exception {
		standIns.stop();
		standIns = null;
		String[] properties = { "http.proxyHost", "http.proxyPort", "twitter4j.oauth.requestTokenURL" };
		// The socket is closed when the try ends, so its port refuses connections and both the ad
		// fetch and the request-token call fail at once.
		try (ServerSocket closed = new ServerSocket(0)) {
			String[] values = { "127.0.0.1", "" + closed.getLocalPort(),
					"http://127.0.0.1:" + closed.getLocalPort() + "/oauth/request_token" };
			for (int i = 0; i < properties.length; i++) {
				System.setProperty(properties[i], values[i]);
			}
		}
		try {
			GameHost host = new GameHost();
			host.awaitAd(400);
			// With no answer, the game uses its own 400 px ad image and its own link.
			assertEquals(400 / 480f, host.renderer.mTexAdd.width(), 1e-6f);
			host.frames(51);
			host.tap(0f, 0.3f);
			assertEquals("https://play.google.com/store/apps/details?id=com.bratetro.game.jellybellyblast",
					host.nextStarted().getDataString());

			host.tap(0.8f, -0.75f);
			host.tap(0.6f, -0.65f);
			// Skip, Play, then the Twitter button. The failed request token leaves no browser
			// opened and no login stored.
			host.tap(0.875f, -0.535f);
			assertEquals("Twitter login failed", ShadowToast.getTextOfLatestToast());
			assertNull(host.nextStarted());
			assertFalse(host.start.isTwitterLoggedInAlready());
		} finally {
			for (String property : properties) {
				System.clearProperty(property);
			}
		}
	}

	@Test
	public void aSlowAdHostDoesNotHoldUpTheStart() throws Exception {
		CountDownLatch started = new CountDownLatch(1);
		AtomicBoolean answeredAfterStart = new AtomicBoolean();
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				// The server holds its answer until the test has a Start, so answeredAfterStart is
				// true only if setup did not wait for the ad.
				answeredAfterStart.set(started.await(10, TimeUnit.SECONDS));
			} catch (InterruptedException e) {
			}
			// A 404 with no body makes the game fall back to its own 400 px ad.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		slow.start();
		System.setProperty("http.proxyPort", "" + slow.getAddress().getPort());
		try {
			GameHost host = new GameHost();
			started.countDown();
			host.awaitAd(400);
			assertTrue(answeredAfterStart.get());
			assertEquals(400 / 480f, host.renderer.mTexAdd.width(), 1e-6f);
		} finally {
			slow.stop(0);
		}
	}

	@Test
	public void exitShowsTheInterstitialWhichClosesAndRestoresTheSound() {
		GameHost host = new GameHost();
		host.toMenu();
		host.tap(0f, -0.6f);
		// Sound is turned off first, so the extra can be seen carrying false; then Exit is tapped
		// at (-0.01, -0.378).
		host.tap(-0.01f, -0.378f);
		Intent intent = host.nextStarted();
		assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
		assertFalse(intent.getBooleanExtra("Key", true));
		assertTrue(host.start.isFinishing());

		// Running the interstitial with the same intent writes the extra back to M.soundOn, sets
		// M.Adclosed and finishes the interstitial.
		ActivityController<InterstitialActivity> ad = Robolectric.buildActivity(InterstitialActivity.class, intent).setup();
		GameHost.idle();
		assertFalse(M.soundOn);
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
		// The same button starts the login while no token is stored, and tweets once one is
		// stored.
		host.tap(0.875f, -0.535f);
		Uri authentication = host.nextStarted().getData();
		assertEquals("/oauth/authenticate", authentication.getPath());
		assertFalse(host.start.isTwitterLoggedInAlready());

		// Plays the browser's redirect back to the app, with the request token and a verifier in
		// the callback Uri.
		host.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(Start.TWITTER_CALLBACK_URL
				+ "?oauth_token=" + authentication.getQueryParameter("oauth_token") + "&oauth_verifier=1234")));
		assertTrue(host.start.isTwitterLoggedInAlready());

		host.tap(0.875f, -0.535f);
		assertEquals(1, standIns.tweets.size());
		assertTrue(standIns.tweets.get(0).contains("42"));
		assertTrue(standIns.tweets.get(0).contains(M.Link));
	}
}
