package unnamed;

import android.view.View;

import com.main.MainActivity;

// A tap on the bird plays the fly_bird sound.
public class BirdClickListener implements View.OnClickListener 
{
	private MainActivity activity;
	
	public BirdClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view) 
	{
		activity.mediaPlayer.start();
	}
}
