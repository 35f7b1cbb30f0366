/*
 * Inflates the activity_about layout on creation and holds no state or handlers, so everything the
 * screen shows comes from that layout.
 */
package com.about;

import android.app.Activity;
import android.os.Bundle;

import com.zaltalio.khmeralphabet.R;

// The About screen: the app's name and a short text about it.
public class activity_About extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
