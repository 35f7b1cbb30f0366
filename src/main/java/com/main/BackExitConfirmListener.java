/*
 * Adds no behaviour: every click goes to ExitConfirmListener, which finishes the activity.
 */
package com.main;

// Yes in the dialog that the Back key opens: the app closes, as with the close image.
public class BackExitConfirmListener extends ExitConfirmListener 
{
	public BackExitConfirmListener(MainActivity activity) 
	{
		super(activity);
	}
}
