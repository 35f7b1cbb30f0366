// Stand-in for the mobile ads SDK's AdListener: there is no ad network here.
package com.google.android.gms.ads;

public abstract class AdListener 
{
	public void onAdLoaded() { }

	public void onAdFailedToLoad(int errorCode) { }
}
