/*
 * Reads a string-array resource id from the launching Intent, loads that array and shows it in a
 * GridView, one simple_list_item_1 cell per string.
 */
package com.letters;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.zaltalio.khmeralphabet.R;

// A letter screen: the letters of one group (the string-array given in the Intent) as a grid.
public class activity_Letters extends Activity 
{
	public static final String LETTERS = "letters";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letters);
		
		// An Intent without the extra falls back to the consonants.
		String[] letters = getResources().getStringArray(getIntent().getIntExtra(LETTERS, R.array.consonants));
		GridView grid = findViewById(R.id.letters);
		grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, letters));
	}
}
