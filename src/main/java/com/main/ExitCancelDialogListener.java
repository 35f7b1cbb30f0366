/*
 * Dismisses only the dialog that was clicked; the MainActivity argument is ignored, so nothing in
 * the activity changes.
 */
package com.main;

import android.content.DialogInterface;

// No in the dialog that close(View) opens: the dialog closes and the app stays.
public class ExitCancelDialogListener implements DialogInterface.OnClickListener 
{
	public ExitCancelDialogListener(MainActivity activity) { }

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}
}
