/*
 * Shows a full-screen interstitial ad as soon as one loads, then closes itself. When the ad closes
 * or fails to load, it copies the Key extra into M.soundOn, sets M.Adclosed and finishes.
 * Construction also builds a Start and a GameRenderer from Start's static context before onCreate
 * runs.
 */
package com.bratetro.game.BubblyBall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** Displays an interstitial ad. */
public class InterstitialActivity extends Activity {
	private InterstitialAd mInterstitial;
	private Button mShowButton;
	private ProgressBar spinner;
	private boolean soundOn;
	private int no;
	boolean exit;
	GameRenderer rend;
	
	/**
	 * Runs before onCreate. The new Start is discarded, and the renderer gets whatever
	 * Start.getContext() returns. GameRenderer's constructor casts that context to Start,
	 * registers for accelerometer updates and loads all assets.
	 */
	public InterstitialActivity() {

		new Start();
		Context context= Start.getContext();
		rend = new GameRenderer(context);
		
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interstitial);
		spinner=findViewById(R.id.progressBar1);
		// The Key extra, default true, is copied into M.soundOn once the ad closes or fails.
		soundOn = getIntent().getBooleanExtra("Key", true);
		
			mInterstitial = new InterstitialAd(this);
			mInterstitial.setAdUnitId(getResources().getString(
					R.string.ad_unit_id));
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitial.loadAd(adRequest);
			// The listener shows the ad from onAdLoaded itself, so it appears as soon as it loads
			// without going through displayInterstitial.
			mInterstitial.setAdListener(new ToastAdListener(this) {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					System.out.println("11111111111111111111111111111111111111111111");
					mInterstitial.show();

				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					M.soundOn = soundOn;
					M.Adclosed = true;
					finish();
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					M.soundOn = soundOn;
					M.Adclosed = true;
					finish();
				}

			});
		 

	}

	public void load(View view) {
		spinner.setVisibility(View.VISIBLE);
	}


	 public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (mInterstitial.isLoaded()) {
			mInterstitial.show();
			
		}
	}
	/**
	 * Back finishes without setting M.Adclosed or M.soundOn.
	 */
	@Override public void onBackPressed() {
		finish();
	}
	

	}
