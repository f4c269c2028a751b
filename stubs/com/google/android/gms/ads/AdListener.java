// Stand-in for the ads SDK's AdListener, which can't be had here: the one callback this project uses.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
