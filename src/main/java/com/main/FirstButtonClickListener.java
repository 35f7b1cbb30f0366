/*
 * Each click starts activity_Letters with the stored string-array id as its extra, then asks
 * MainActivity for an interstitial; subclasses differ only in the id they pass to the protected
 * constructor.
 */
package com.main;

import android.content.Intent;
import android.view.View;

import com.letters.activity_Letters;
import com.zaltalio.khmeralphabet.R;

// The first button (k) opens the consonants; the second and third pass their own group.
public class FirstButtonClickListener implements View.OnClickListener 
{
	private MainActivity activity;
	private int letters;
	
	public FirstButtonClickListener(MainActivity activity) 
	{
		this(activity, R.array.consonants);
	}

	protected FirstButtonClickListener(MainActivity activity, int letters) 
	{
		this.activity = activity;
		this.letters = letters;
	}

	@Override
	public void onClick(View view) 
	{
		Intent intent = new Intent(activity, activity_Letters.class);
		intent.putExtra(activity_Letters.LETTERS, letters);
		activity.startActivity(intent);
		// Must come right after startActivity to replace the default animation for this launch.
		activity.overridePendingTransition(R.anim.animation_right_to_in, R.anim.animation_right_to_out);
		
		activity.show_ads_interstitail();
	}
}
