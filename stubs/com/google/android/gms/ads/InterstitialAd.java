// Stand-in for the mobile ads SDK's interstitial: there is no ad network here, so no ad ever
// loads and there is never one to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd 
{
	public InterstitialAd(Context context) { }

	public void setAdUnitId(String adUnitId) { }

	public void loadAd(AdRequest request) { }

	/**
	 * Always false here, unlike the SDK after loading.
	 */
	public boolean isLoaded() 
	{
		return false;
	}

	public void show() { }
}
