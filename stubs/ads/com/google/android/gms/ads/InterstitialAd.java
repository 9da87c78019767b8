// Stand-in for Google's ads SDK, which no registry here serves. loadAd answers later on the main
// thread: loaded when an ad unit id is set, failed otherwise. show() closes the ad at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	/** The SDK's code for a request that is not valid, here one with no ad unit id. */
	private static final int ERROR_CODE_INVALID_REQUEST = 1;

	private String adUnitId;
	private AdListener adListener = new AdListener() {
	};
	private boolean loaded;

	/**
	 * The context is ignored here, while the SDK's interstitial uses it to display the ad.
	 */
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = adUnitId != null;
				if (loaded) {
					adListener.onAdLoaded();
				} else {
					adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			adListener.onAdClosed();
		}
	}
}
