/*
 * The four step methods run in a fixed order on MainActivity's handler, and each run saves the
 * cloud's x before rescheduling, so the saved value is at most one step old.
 */
package com.main;

import globall.globall_2;

// The scene loop: each run moves the cloud, the bird, the walking character and panel1 one step,
// then posts itself again after MainActivity.refreshDelay ms.
public class ScrollRunnable implements Runnable 
{
	private MainActivity activity;
	
	public ScrollRunnable(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void run() 
	{
		activity.cloud_run_1();
		activity.bird_run_1();
		activity.about_run();
		activity.R_con_1();
		
		// onResume puts the cloud back at this place.
		globall_2.cloud_x = activity.cloud.getX();
		
		activity.handler.postDelayed(this, MainActivity.refreshDelay);
	}
}
