/*
 * Starts MainActivity's mediaPlayer field as it is at the moment of the tap, so a player replaced
 * on resume is the one that plays.
 */
package com.main;

import android.view.View;

// A tap on the bird plays the fly_bird sound.
public class BirdClickListener implements View.OnClickListener 
{
	private MainActivity activity;
	
	public BirdClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		activity.mediaPlayer.start();
	}
}
