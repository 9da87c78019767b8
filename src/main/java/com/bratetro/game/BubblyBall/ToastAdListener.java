/*
 * Receives ad lifecycle callbacks and shows each one as a short Toast on the given Context.
 */
package com.bratetro.game.BubblyBall;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * An AdListener that tells each ad event in a Toast.
 */
public class ToastAdListener extends AdListener {
	private Context mContext;

	public ToastAdListener(Context context) {
		this.mContext = context;
	}

	@Override
	public void onAdLoaded() {
		Toast.makeText(mContext, "onAdLoaded()", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// The error code is shown as a bare number.
		Toast.makeText(mContext, "onAdFailedToLoad(" + errorCode + ")", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAdClosed() {
		Toast.makeText(mContext, "onAdClosed()", Toast.LENGTH_SHORT).show();
	}
}
