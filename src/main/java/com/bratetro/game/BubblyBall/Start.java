/*
 * Runs a fullscreen GL game screen and ties the activity's lifecycle to the renderer. onCreate
 * stores the display size in M, builds GameRenderer, parses the saved high score and adds two ad
 * banners. Touches go to the renderer's root. onPause pauses rendering and hands the high score to
 * M.WriteSettings for the next onCreate. Twitter sign-in has two steps: loginToTwitter keeps a
 * request token in static fields and opens the authentication page, then onNewIntent trades the
 * returned verifier for an access token in private preferences, which tweet uses later.
 */
package com.bratetro.game.BubblyBall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * The launcher activity: shows GameRenderer in a GLSurfaceView with the banner ads over it, and
 * holds the menu's Exit, Facebook and Twitter actions.
 */
public class Start extends Activity {
	static final String TWITTER_CONSUMER_KEY = "YOUR_CONSUMER_KEY";
	static final String TWITTER_CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";
	/** Twitter sends the user back here; the manifest routes this Uri to Start. */
	static final String TWITTER_CALLBACK_URL = "oauth://bubblyball";
	static final String PREF_NAME = "twitter";
	static final String PREF_KEY_OAUTH_TOKEN = "oauth_token";
	static final String PREF_KEY_OAUTH_SECRET = "oauth_token_secret";
	static final String PREF_KEY_TWITTER_LOGIN = "isTwitterLogedIn";

	/**
	 * Static, so getContext() reaches it from classes that have no Context of their own, such as
	 * AccelerometerManager.
	 */
	private static Start mContext;
	/**
	 * Both are static so that the request token from loginToTwitter is still there when the
	 * callback arrives through onNewIntent.
	 */
	private static Twitter twitter;
	private static RequestToken requestToken;

	GameRenderer mRenderer;
	GLSurfaceView mGLView;
	AdView adView, adViewRect, adView2;

	/** The Start whose onCreate ran last. */
	public static Start getContext() {
		return mContext;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Set before the renderer and views are built, so any code reached through getContext()
		// from here on sees this activity.
		mContext = this;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// GameHost maps world coordinates to touch pixels with these same two values.
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHeight = dm.heightPixels;
		// The in-house ad's link and the Twitter calls are fetched on the UI thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

		mRenderer = new GameRenderer(this);
		setContentView(R.layout.game);
		mGLView = findViewById(R.id.vortexview);
		// Keeps the textures that Mesh loads once.
		mGLView.setPreserveEGLContextOnPause(true);
		mGLView.setRenderer(mRenderer);
		// The text from M.ReadSettings is trimmed and parsed, so a value that does not parse
		// throws NumberFormatException here. onPause passes the score back as a decimal string
		// under the same key.
		mRenderer.Hscore = Integer.parseInt(M.ReadSettings(this, M.score).trim());

		adView = newAdView(M.MY_AD_UNIT_IDBD, AdSize.BANNER, R.id.addgame);
		adViewRect = newAdView(M.MY_AD_UNIT_IDR, AdSize.MEDIUM_RECTANGLE, R.id.addgameRect);
	}

	private AdView newAdView(String adUnitId, AdSize adSize, int containerId) {
		AdView view = new AdView(this);
		view.setAdUnitId(adUnitId);
		view.setAdSize(adSize);
		((ViewGroup) findViewById(containerId)).addView(view);
		view.loadAd(new AdRequest.Builder().build());
		return view;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The renderer's answer tells Android whether the touch was consumed.
		return mRenderer.root.TouchEvent(event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
		M.BgStop();
		// Written on every pause; PlayTest shows a fresh Start reading the same value back.
		M.WriteSettings(this, M.score, "" + mRenderer.Hscore);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the GL rendering that onPause stopped.
		mGLView.onResume();
	}

	/** The menu's Exit: shows the interstitial, which restores the sound setting, and ends. */
	public void exitWithAd() {
		Intent intent = new Intent(this, InterstitialActivity.class);
		// SharingAndAdsTest shows the interstitial writing this extra back into M.soundOn.
		intent.putExtra("Key", M.soundOn);
		startActivity(intent);
		finish();
	}

	/** Opens Facebook's share page for the game's link. */
	public void FB() {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(M.Link))));
	}

	private SharedPreferences twitterPrefs() {
		return getSharedPreferences(PREF_NAME, MODE_PRIVATE);
	}

	private static ConfigurationBuilder twitterConfig() {
		ConfigurationBuilder builder = new ConfigurationBuilder();
		builder.setOAuthConsumerKey(TWITTER_CONSUMER_KEY);
		builder.setOAuthConsumerSecret(TWITTER_CONSUMER_SECRET);
		return builder;
	}

	/**
	 * Stays false until onNewIntent has stored an access token.
	 */
	public boolean isTwitterLoggedInAlready() {
		return twitterPrefs().getBoolean(PREF_KEY_TWITTER_LOGIN, false);
	}

	/** Gets a request token and opens its authentication page; onNewIntent takes the answer. */
	public void loginToTwitter() {
		twitter = new TwitterFactory(twitterConfig().build()).getInstance();
		try {
			requestToken = twitter.getOAuthRequestToken(TWITTER_CALLBACK_URL);
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestToken.getAuthenticationURL())));
		} catch (TwitterException e) {
			// On failure no browser opens and the login flag stays unset.
			Toast.makeText(this, "Twitter login failed", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Uri uri = intent.getData();
		// Intents with other data, and callbacks that arrive before any loginToTwitter, are
		// ignored.
		if (uri != null && uri.toString().startsWith(TWITTER_CALLBACK_URL) && requestToken != null) {
			try {
				AccessToken accessToken = twitter.getOAuthAccessToken(requestToken,
						uri.getQueryParameter("oauth_verifier"));
				// apply updates the in-memory preferences at once, so isTwitterLoggedInAlready
				// returns true straight after.
				twitterPrefs().edit()
						.putString(PREF_KEY_OAUTH_TOKEN, accessToken.getToken())
						.putString(PREF_KEY_OAUTH_SECRET, accessToken.getTokenSecret())
						.putBoolean(PREF_KEY_TWITTER_LOGIN, true)
						.apply();
				Toast.makeText(this, "Logged in to Twitter", Toast.LENGTH_SHORT).show();
			} catch (TwitterException e) {
				Toast.makeText(this, "Twitter login failed", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/** Posts the high score and the game's link, and tells the outcome. */
	public void tweet() {
		SharedPreferences prefs = twitterPrefs();
		AccessToken accessToken = new AccessToken(prefs.getString(PREF_KEY_OAUTH_TOKEN, ""),
				prefs.getString(PREF_KEY_OAUTH_SECRET, ""));
		// A new instance for each tweet, signed with the token that onNewIntent stored.
		Twitter t = new TwitterFactory(twitterConfig().build()).getInstance(accessToken);
		try {
			t.updateStatus("My high score in Bubbly Ball is " + mRenderer.Hscore + " " + M.Link);
			Toast.makeText(this, "Tweeted your high score", Toast.LENGTH_SHORT).show();
		} catch (TwitterException e) {
			Toast.makeText(this, "Tweet failed", Toast.LENGTH_SHORT).show();
		}
	}
}
