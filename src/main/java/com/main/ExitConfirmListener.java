/*
 * Calls finish() on the MainActivity given at construction, whatever the which argument says; the
 * dialog is not dismissed here.
 */
package com.main;

import android.content.DialogInterface;

// Yes in the dialog that close(View) opens: the app closes.
public class ExitConfirmListener implements DialogInterface.OnClickListener 
{
	private MainActivity activity;
	
	public ExitConfirmListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		activity.finish();
	}
}
