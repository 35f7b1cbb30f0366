/*
 * Only passes R.array.vowels to the protected constructor; clicks behave exactly as the first
 * button's.
 */
package com.main;

import com.zaltalio.khmeralphabet.R;

// The second button (a) opens the vowels.
public class SecondButtonClickListener extends FirstButtonClickListener 
{
	public SecondButtonClickListener(MainActivity activity) 
	{
		super(activity, R.array.vowels);
	}
}
