/*
 * Drives MainActivity under Robolectric with native graphics; every test gets a fresh activity
 * from start(), which Launch and ScreensTest reuse. The main looper is paused, so tests run the
 * scene loop by advancing its clock, and they call the activity's step methods, cloud, mediaPlayer
 * and battery directly to check edge cases.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.about.activity_About;
import com.google.android.gms.ads.AdView;
import com.zaltalio.khmeralphabet.R;

import globall.globall_2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest 
{
	/**
	 * JUnit makes a new instance per test, so these initializers launch a separate activity for
	 * each test.
	 */
	private ActivityController<MainActivity> controller = start();
	private MainActivity activity = controller.get();
	
	// Starts MainActivity as the launcher does, on a device that knows the app's media.
	static ActivityController<MainActivity> start() 
	{
		// ShadowMediaPlayer refuses data sources it has no info for; this provider gives every
		// source a 300 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		return Robolectric.buildActivity(MainActivity.class).setup();
	}
	
	private View view(int id) 
	{
		return activity.findViewById(id);
	}
	
	// Clicks a button of the dialog that is showing, and lets the dialog act on it.
	private static void answer(int button) 
	{
		// Dialog buttons dismiss through a message posted to the main looper, so without idle()
		// the dialog would still report showing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private static boolean blank(Bitmap bitmap) 
	{
		// Compares with a newly created bitmap of the same size and config, in which every pixel
		// is transparent.
		return bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()));
	}
	
	@Test
	public void startsWithTitleIconsBannerAndMenu() 
	{
		TextView title = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.tv);
		assertEquals(activity.getString(R.string.app_name), title.getText().toString());
		
		// Each letter icon is expected at 36 by 36 pixels with something painted.
		for (int id : new int[] { R.id.battery_k, R.id.battery_a, R.id.battery_1 }) 
		{
			Bitmap icon = ((BitmapDrawable) ((ImageView) view(id)).getDrawable()).getBitmap();
			assertEquals(36, icon.getWidth());
			assertEquals(36, icon.getHeight());
			assertFalse(blank(icon));
		}
		
		// No ad network: the banner sits in rlAd, which hides since no ad loads.
		ViewGroup rlAd = (ViewGroup) view(R.id.rlAd);
		assertTrue(rlAd.getChildAt(0) instanceof AdView);
		assertEquals(View.GONE, rlAd.getVisibility());
		
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(4, menu.size());
	}
	
	@Test
	public void loopMovesTheSceneAndKeepsTheCloudOverPause() 
	{
		View bird = view(R.id.bird), front = view(R.id.about_front), panel1 = view(R.id.panel1);
		float cloudX = activity.cloud.getX(), birdX = bird.getX(), frontX = front.getX(), panelY = panel1.getY();
		
		// One refreshDelay of looper time is expected to run exactly one step: cloud, bird and
		// panel1 move 1 pixel, the front figure 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.refreshDelay));
		
		assertEquals(cloudX + 1, activity.cloud.getX(), 0);
		assertEquals(birdX + 1, bird.getX(), 0);
		assertEquals(frontX + 2, front.getX(), 0);
		assertEquals(panelY + 1, panel1.getY(), 0);
		
		// Moving the cloud while paused checks that resume restores it from globall_2.cloud_x, the
		// x the last loop step saved.
		controller.pause();
		activity.cloud.setX(0);
		controller.resume();
		assertEquals(cloudX + 1, activity.cloud.getX(), 0);
		
		// Full teardown is expected to reset globall_2.cloud_x to 0.
		controller.pause().stop().destroy();
		assertEquals(0, globall_2.cloud_x, 0);
	}
	
	@Test
	public void tappingTheBirdPlaysTheSoundOfAFreshPlayerEachResume() 
	{
		// The player from before the pause is expected to be released to END, so the bird tap must
		// start the new player.
		MediaPlayer first = activity.mediaPlayer;
		controller.pause().resume();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		
		view(R.id.bird).performClick();
		
		assertTrue(activity.mediaPlayer.isPlaying());
	}
	
	@Test
	public void closeImageAsksAndOnlyYesFinishes() 
	{
		view(R.id.close).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		
		view(R.id.close).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void onlyBackAsksAndYesFinishes() 
	{
		// The Menu key is expected to be left unhandled and to open no dialog.
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void handlersOpenAboutAndShowBlue() 
	{
		view(R.id.about_front).performClick();
		assertEquals(activity_About.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		
		view(R.id.container).performClick();
		assertEquals("blue", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void sceneTurnsAndWrapsAtItsEdges() 
	{
		View cloud = activity.cloud, bird = view(R.id.bird), front = view(R.id.about_front), back = view(R.id.about_back), panel1 = view(R.id.panel1);
		
		// From 319 one step reaches the right edge at 320, and the cloud is expected to wrap to
		// minus its width, fully off screen.
		cloud.setX(319);
		activity.cloud_run_1();
		assertEquals(-cloud.getWidth(), cloud.getX(), 0);
		
		// Worked with bird width w: the first step takes x from 320 + 2w - 1 to 320 + 2w, which
		// wraps it to -2w, and the other 249 steps add 1 each, ending at -2w + 249; over these
		// steps the bird's y is expected to span 25 and panel1's 100.
		bird.setX(320 + 2 * bird.getWidth() - 1);
		float birdTop = bird.getY(), birdBottom = birdTop, panelTop = panel1.getY(), panelBottom = panelTop;
		for (int i = 0; i < 250; i++) 
		{
			activity.bird_run_1();
			activity.R_con_1();
			birdTop = Math.min(birdTop, bird.getY());
			birdBottom = Math.max(birdBottom, bird.getY());
			panelTop = Math.min(panelTop, panel1.getY());
			panelBottom = Math.max(panelBottom, panel1.getY());
		}
		assertEquals(-2 * bird.getWidth() + 249, bird.getX(), 0);
		assertEquals(25, birdBottom - birdTop, 0);
		assertEquals(100, panelBottom - panelTop, 0);
		
		// Front at 320 - w - 2 reaches the right edge in one step of 2, and is then expected to
		// hide, reset to 0 and show the back figure.
		front.setX(320 - front.getWidth() - 2);
		activity.about_run();
		assertEquals(View.INVISIBLE, front.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals(0, front.getX(), 0);
		
		// Back at x 2 is expected to reach the left edge in one step, then hide and move to x 320
		// minus its width.
		back.setX(2);
		activity.about_run();
		assertEquals(View.VISIBLE, front.getVisibility());
		assertEquals(View.INVISIBLE, back.getVisibility());
		assertEquals(320 - back.getWidth(), back.getX(), 0);
	}
	
	@Test
	public void batteryWithAColourThatDoesNotParseIsBlank() 
	{
		// A colour string that does not parse is expected to give a transparent bitmap rather than
		// an exception.
		assertTrue(blank(activity.battery("k", "orange-ish", Typeface.DEFAULT)));
	}
}
