// Stand-in for the ads SDK's InterstitialAd, which can't be had here: a load fetches nothing and
// tells the listener that it loaded; a show shows nothing. Each logs its ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial requested for " + adUnitId);
		if(adListener != null)
			adListener.onAdLoaded();
	}

	public void show() {
		Log.i("Ads", "interstitial shown (empty) for " + adUnitId);
	}
}
