/*
 * Toggles rlAd, looked up again in MainActivity's view tree on each callback, so the layout must
 * hold that id before any ad result arrives.
 */
package com.main;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.zaltalio.khmeralphabet.R;

// Shows the rlAd strip when the banner loads, and hides it when none loads, so that no empty
// strip stays.
public class BannerAdListener extends AdListener 
{
	private MainActivity activity;
	
	public BannerAdListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() 
	{
		activity.findViewById(R.id.rlAd).setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) 
	{
		activity.findViewById(R.id.rlAd).setVisibility(View.GONE);
	}
}
