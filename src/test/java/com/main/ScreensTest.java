/*
 * Checks where MainActivity's buttons and menu items lead: each action is read back as the next
 * Intent recorded by the shadow activity, and when that Intent names one of the app's screens, the
 * screen is built from the same Intent and inspected; PaintActivity is also fed touch events and
 * drawn into a bitmap.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.about.activity_About;
import com.letters.activity_Letters;
import com.zaltalio.khmeralphabet.R;

import paints.PaintActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest 
{
	private MainActivity activity = MainActivityTest.start().get();
	
	/**
	 * getNextStartedActivity removes the oldest unread start, so each call consumes exactly one
	 * Intent.
	 */
	private Intent menu(int id) 
	{
		shadowOf(activity).clickMenuItem(id);
		return shadowOf(activity).getNextStartedActivity();
	}
	
	private static void touch(View view, int action, float x, float y) 
	{
		// Dispatched straight to the view, so x and y are in the view's own coordinates; downTime
		// and metaState are 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}
	
	@Test
	public void buttonsOpenTheirLetters() 
	{
		// Pairs of button id and expected cell count: 33, 24 and 10. The letter screen is built
		// from the very Intent the click started, so the array id really travels through the
		// extra.
		int[][] buttons = { { R.id.firstButton, 33 }, { R.id.secondButton, 24 }, { R.id.thirdButton, 10 } };
		for (int[] button : buttons) 
		{
			activity.findViewById(button[0]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(activity_Letters.class.getName(), intent.getComponent().getClassName());
			
			activity_Letters letters = Robolectric.buildActivity(activity_Letters.class, intent).setup().get();
			assertEquals(button[1], ((GridView) letters.findViewById(R.id.letters)).getAdapter().getCount());
		}
	}
	
	@Test
	public void otherAppsViewsTheSearchLink() 
	{
		Intent intent = menu(R.id.menu_about_other);
		
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the search path is checked, not the host or the publisher name.
		assertTrue(intent.getDataString().contains("store/search?q=pub:"));
	}
	
	@Test
	public void shareOffersTheSubjectAndText() 
	{
		Intent chooser = menu(R.id.menu_share);
		// The share Intent sits inside the chooser under EXTRA_INTENT, where Intent.createChooser
		// puts it.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
	}
	
	@Test
	public void paintKeepsAStrokeDrawnByTouch() 
	{
		Intent intent = menu(R.id.menu_paint);
		assertEquals(PaintActivity.class.getName(), intent.getComponent().getClassName());
		
		PaintActivity paint = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
		View canvas = ((ViewGroup) paint.findViewById(android.R.id.content)).getChildAt(0);
		// A stroke from (20, 40) to (200, 40): pixel (100, 40) lies on it, and (100, 80) is 40 px
		// away, beyond the 6 px half width of the 12 px stroke.
		touch(canvas, MotionEvent.ACTION_DOWN, 20, 40);
		touch(canvas, MotionEvent.ACTION_MOVE, 200, 40);
		touch(canvas, MotionEvent.ACTION_UP, 200, 40);
		
		Bitmap drawn = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		canvas.draw(new Canvas(drawn));
		assertEquals(Color.BLUE, drawn.getPixel(100, 40));
		assertEquals(Color.WHITE, drawn.getPixel(100, 80));
	}
	
	@Test
	public void aboutShowsTheAppName() 
	{
		Intent intent = menu(R.id.menu_about);
		assertEquals(activity_About.class.getName(), intent.getComponent().getClassName());
		
		activity_About about = Robolectric.buildActivity(activity_About.class, intent).setup().get();
		// The layout root is the content frame's first child, and its own first child is the
		// TextView expected to show the app name.
		ViewGroup page = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.app_name), ((TextView) page.getChildAt(0)).getText().toString());
	}
}
