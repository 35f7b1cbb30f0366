package unnamed;

import android.content.DialogInterface;

import com.main.MainActivity;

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
