// Stand-in for Google's ads SDK, which no registry here serves: a view of the ad's size that shows
// a plain grey placeholder once an ad with an ad unit id has loaded. It fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain View here, whereas the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
	}

	/** Answers later on the main thread, as a real request would. */
	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adUnitId != null) {
					setBackgroundColor(Color.GRAY);
				}
			}
		});
	}
}
