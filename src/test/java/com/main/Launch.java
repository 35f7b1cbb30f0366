/*
 * Reuses MainActivityTest.start() so the media info is in place, and renders with native graphics
 * so the image holds real pixels; it asserts nothing, its only output being the PNG file and one
 * printed line.
 */
package com.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.zaltalio.khmeralphabet.R;

// The start: does the host's part (`mvn test -Dtest=Launch`). It starts MainActivity as the
// launcher does, lets the scene run two seconds, saves the screen to target/screen.png and
// prints the title that the action bar shows.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch 
{
	@Test
	public void start() throws Exception 
	{
		MainActivity activity = MainActivityTest.start().get();
		// The main looper is paused, so time only passes here; idleFor runs every task posted for
		// the next two seconds, including each re-posted ScrollRunnable step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) 
		{
			// PNG is lossless, so the quality 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		TextView title = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.tv);
		System.out.println("Title: " + title.getText() + "; screen saved to target/screen.png");
	}
}
