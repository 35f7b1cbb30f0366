/*
 * Adds no behaviour: it inherits the dismissal of ExitCancelDialogListener unchanged.
 */
package com.main;

// No in the dialog that the Back key opens: the dialog closes and the app stays.
public class ExitCancelListener extends ExitCancelDialogListener 
{
	public ExitCancelListener(MainActivity activity) 
	{
		super(activity);
	}
}
