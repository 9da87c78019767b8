// Stand-in for Google's ads SDK, which no registry here serves: the callbacks of an ad, which do
// nothing until a subclass overrides them.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
