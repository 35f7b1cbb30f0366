// Stand-in for the mobile ads SDK's banner view: there is no ad network here, so every load
// answers its listener that no ad is available.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View 
{
	private AdListener listener;
	
	public AdView(Context context) 
	{
		super(context);
	}

	public void setAdSize(AdSize adSize) { }

	public void setAdUnitId(String adUnitId) { }

	public void setAdListener(AdListener adListener) 
	{
		listener = adListener;
	}

	/**
	 * Fails at once with no fill here; the SDK fetches asynchronously.
	 */
	public void loadAd(AdRequest request) 
	{
		if (listener != null) 
		{
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	public void resume() { }

	public void pause() { }

	public void destroy() { }
}
