// Stand-in for Google's ads SDK, which no registry here serves: the two ad sizes the game asks for.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

	/** In dp. */
	final int width, height;

	/**
	 * Private here, unlike the SDK's public custom-size constructor.
	 */
	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
