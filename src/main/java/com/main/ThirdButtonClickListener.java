/*
 * Only passes R.array.numerals to the protected constructor; clicks behave exactly as the first
 * button's.
 */
package com.main;

import com.zaltalio.khmeralphabet.R;

// The third button (1) opens the numerals.
public class ThirdButtonClickListener extends FirstButtonClickListener 
{
	public ThirdButtonClickListener(MainActivity activity) 
	{
		super(activity, R.array.numerals);
	}
}
