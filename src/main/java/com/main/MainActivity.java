/*
 * Runs the app's animated main menu screen. onCreate wires the views and starts layout-driven
 * animations for the logo and three panels, frame animations for a bird and a walking "about"
 * figure, three square buttons showing letter bitmaps, a banner ad, an interstitial ad and a
 * custom action bar title. The step methods cloud_run_1, about_run, bird_run_1 and R_con_1 each
 * move one view by one or two pixels per call and keep their direction and progress in fields, so
 * their motion depends on being called repeatedly. updateRunnable is posted to handler in onResume
 * and removed in onPause and onDestroy, and those callbacks start and stop the animations and
 * sound that onCreate sets up. The cloud's x position is restored from globall_2.cloud_x on resume
 * and reset to 0 on destroy.
 */
package com.main;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.about.activity_About;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zaltalio.khmeralphabet.R;

import globall.globall_2;

import java.util.ArrayList;
import java.util.List;

import paints.PaintActivity;

public class MainActivity extends Activity 
{
	public static int 				refreshDelay = 50;
	
	private ImageView 				logo,
									bird,
									firstButton,
									secondButton,
									thirdButton,
									batteryK,
									batteryA,
									battery1,
									aboutFront,
									aboutBack;
	
	private RelativeLayout 			panel1,
									panel2,
									panel3,
									container;
	
	public ImageView 				cloud;
	
	private int 					screenWidth,
									screenHeight,
									iconSize;
	
	private boolean 				started 	= false;
	
	public MediaPlayer 				mediaPlayer;
	private int[] 					soundResIds = { R.raw.fly_bird };
	
	private AnimationDrawable 		birdAnimation;
	
	private int 					delayMillis = 1000;
    public Handler 					handler 	= new Handler();
    /**
     * Built with this activity as its argument; onResume posts it to handler and onPause and
     * onDestroy remove it, so it is only queued between resume and pause.
     */
    public Runnable 				updateRunnable = new ScrollRunnable(this);

	/**
	 * True while aboutFront walks right; false while aboutBack walks left. It starts true, which
	 * matches onCreate hiding aboutBack.
	 */
	private boolean 				aboutMovingRight = true;
	private AnimationDrawable 		aboutGoAnimation,
									aboutBackAnimation;
	
	/**
	 * Eight frames shown 200 ms each by chang_about_go, a 1.6 s loop; aboutBackFrames below gets
	 * the same timing from chang_about_back.
	 */
	private int[] 					aboutGoFrames = 
	{ 
		R.drawable.about_go1,  
		R.drawable.about_go2,  
		R.drawable.about_go3,  
		R.drawable.about_go4,  
		R.drawable.about_go5,  
		R.drawable.about_go6,  
		R.drawable.about_go7,  
		R.drawable.about_go8 
	};
	
	private int[] 					aboutBackFrames = 
	{
		R.drawable.about_back1,  
		R.drawable.about_back2, 
		R.drawable.about_back3, 
		R.drawable.about_back4, 
		R.drawable.about_back5, 
		R.drawable.about_back6, 
		R.drawable.about_back7, 
		R.drawable.about_back8 
	};
	
	/**
	 * Direction and progress of the bird's vertical bob in bird_run_1; birdStep stays between 0
	 * and 25.
	 */
	private boolean 				birdMovingDown;
    private boolean 				layoutMovingDown;
    private int 					birdStep = 0;
    /**
     * Progress of panel1's vertical sway in R_con_1, kept between 0 and 100 while layoutMovingDown
     * gives the direction.
     */
    private int 					layoutStep = 0;

	/**
	 * While true, onKeyUp consumes the back key and asks for confirmation; the else branch there
	 * sets it back to true.
	 */
	private boolean ignoreBack = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // Any exception in setup is swallowed, so a failure partway leaves later fields such as
        // bannerAd unassigned.
        try
    	{
    		logo = findViewById(R.id.logo);
    		animation_set_setting_main(logo, R.anim.animation_set_logo);
    		logo.setVisibility(View.VISIBLE);

    		cloud = findViewById(R.id.cloud);
    		bird = findViewById(R.id.bird);
    		aboutBack = findViewById(R.id.about_back);
    		aboutFront = findViewById(R.id.about_front);
    		container = findViewById(R.id.container);
    		firstButton = findViewById(R.id.firstButton);
    		secondButton = findViewById(R.id.secondButton);
    		thirdButton = findViewById(R.id.thirdButton);
    		batteryK = findViewById(R.id.battery_k);
    		batteryA = findViewById(R.id.battery_a);
    		battery1 = findViewById(R.id.battery_1);
    		panel1 = findViewById(R.id.panel1);
    		panel2 = findViewById(R.id.panel2);
    		panel3 = findViewById(R.id.panel3);
    		
    		// Only created and given its unit id here; onResume and show_ads_interstitail issue
    		// the load requests.
    		interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_id));
    		
    		ActionBar actionBar = getActionBar();
 			actionBar.setDisplayShowTitleEnabled(false);
 			
 			View customView = LayoutInflater.from( this ).inflate( R.layout.activity_menu_actionbar, null );
 			TextView tvT = customView.findViewById( R.id.tv );
 			// A TextView set to marquee only scrolls while selected, so this lets a long title
 			// scroll if the layout asks for it.
 			tvT.setSelected( true );
 			actionBar.setCustomView( customView );
 			actionBar.setDisplayShowCustomEnabled( true );
 			
 			tvT.setText(getResources().getString(R.string.app_name));
    		
    		// Both frame animations are built and started now, and the field each one sets is what
    		// onResume and onPause start and stop later.
    		chang_about_go(aboutGoFrames, aboutFront);
            chang_about_back(aboutBackFrames, aboutBack);

    		aboutBack.setVisibility(View.INVISIBLE);
    		
    		// Each frame is cast to BitmapDrawable, so the drawables must be bitmaps or the cast
    		// throws. The two frames at 150 ms each give a 300 ms flap loop.
    		List<BitmapDrawable> con = new ArrayList<BitmapDrawable>();
            int[] birdFrames = new int[] 
        	{
        		R.drawable.bird1,
        		R.drawable.bird2
        	};

    		for (int i = 0; i <= 1; i++) 
    		{
                con.add((BitmapDrawable) getResources().getDrawable(birdFrames[i]));
            }

            birdAnimation = new AnimationDrawable();
            birdAnimation.setOneShot(false);

            for (int i = 0; i < con.size(); i++) 
            {
                birdAnimation.addFrame(con.get(i), 150);
            }

            bird.setImageDrawable(birdAnimation);
            // With restart set to true, the animation is also reset to its first frame as it
            // becomes visible.
            birdAnimation.setVisible(true, true);
            birdAnimation.start();
    		
    		mediaPlayer = MediaPlayer.create(this, R.raw.fly_bird);
    		bird.setOnClickListener(new BirdClickListener(this));
    		
    		animation_set_setting_main(panel1, R.anim.animation_set_1);
    		animation_set_setting_main(panel2, R.anim.animation_set_2);
    		animation_set_setting_main(panel3, R.anim.animation_set_3);
    		
    		Display display = getWindowManager().getDefaultDisplay();
    		screenWidth = display.getWidth();
    		screenHeight = display.getHeight();
    		// For a 1080 px wide screen this gives 1080 / 3 - 70 = 290 px per button; a screen
    		// narrower than 213 px makes the size zero or negative.
    		iconSize = (screenWidth / 3) - 70;
    		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
    		secondButton.setLayoutParams(params);
    		firstButton.setLayoutParams(params);
    		thirdButton.setLayoutParams(params);
    		
    		// The same typeface is shared by all three button bitmaps. Each call draws one letter
    		// in its own colour at the iconSize set above, so this must run after iconSize is
    		// computed.
    		Typeface typeface = Typeface.createFromAsset(getAssets(), "LMNR1.TTF");
    		batteryK.setImageBitmap(battery("k", "#f58300", typeface));
    		batteryA.setImageBitmap(battery("a", "#ff4444", typeface));
    		battery1.setImageBitmap(battery("1", "#669900", typeface));
    		
    		firstButton.setOnClickListener(new FirstButtonClickListener(this));

    		secondButton.setOnClickListener(new SecondButtonClickListener(this));

    		thirdButton.setOnClickListener(new ThirdButtonClickListener(this));
    		
    		// Create the banner AdView, add it to the layout and load a request.
            globall_2.AD_UNIT_ID = getString(R.string.ad_mob_banner_id);
            bannerAd = new AdView(this);
            bannerAd.setAdSize(AdSize.SMART_BANNER);
            bannerAd.setAdUnitId(globall_2.AD_UNIT_ID);

            RelativeLayout layout = this.findViewById( R.id.rlAd );
            layout.addView(bannerAd);

            AdRequest adRequest = new AdRequest.Builder().build();

            // The listener is set before loadAd so it receives the result of this first request.
            bannerAd.setAdListener(new BannerAdListener(this));
            bannerAd.loadAd(adRequest);
    	}
    	catch(Exception ex){}
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main_activity_options, menu);
		return true;
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
    	switch (item.getItemId())
    	{
	    	// Opens a store search in a browser or store app. If no activity can handle that
	    	// intent, it falls back to the store page for this app's own package name.
	    	case R.id.menu_about_other:
            {
                try
	            {
		            String appPackageName = getPackageName();
		            
		            try 
		        	{
		                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Developer")));
		                overridePendingTransition(R.anim.animation_right_to_in, R.anim.animation_right_to_out);
			        } 
		        	catch (ActivityNotFoundException anfe) 
		        	{
			        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
			        	overridePendingTransition(R.anim.animation_right_to_in, R.anim.animation_right_to_out);
			        }
	            }
	            catch (Exception ex)
	            {
	            	
	            }
                
                return true;
            }
	    	
	    	// Shares plain text whose subject and body come from string resources; the chooser is
	    	// titled with the app name.
	    	case R.id.menu_share:
            {
            	try
            	{
            	    String appName = getResources().getString(R.string.app_name);
            	    // share subject and share text string resources
            	    String emailSubject = getString(2131165244);
            	    String shareBody =  getString(2131165243);
            	    
            	    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            	    
            	    sharingIntent.setType("text/plain");
            	    
            	    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            	    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            	    
            	    this.startActivity(Intent.createChooser(sharingIntent, appName));
            	}
            	catch(Exception ex)
            	{}
            	
            	return true;
            }
	    	
	    	// Starts the paint screen, then either shows the interstitial if it has loaded or
	    	// starts loading it for a later call.
	    	case R.id.menu_paint:
            {
        		startActivity(new Intent(this, PaintActivity.class));
    			overridePendingTransition(R.anim.animation_zoom_out_in, R.anim.animation_fade_out);
            	
    			show_ads_interstitail();
            	
                return true;
            }
	    	
	    	case R.id.menu_about:
            {
        		startActivity(new Intent(this, activity_About.class));
    			overridePendingTransition(R.anim.animation_main_up_to_in, R.anim.animation_main_up_to_out);
        		
    			show_ads_interstitail();
    			
                return true;
            }
	    	
	    	default:
	    		// Items not handled above go to the framework's default handling.
	    		return super.onOptionsItemSelected(item);
    	}
	}
    
	// Draws the given text centered on a square bitmap of the icon size.
	public Bitmap battery(String text, String textColor, Typeface typeface)
    {
        Bitmap bmp = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);

        try {
            float textSize = (float) (iconSize / 1.35);
            Canvas canvas = new Canvas(bmp);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG
                    | Paint.FILTER_BITMAP_FLAG
                    | Paint.DITHER_FLAG);

            paint.setDither(true);
            paint.setColor(Color.parseColor(textColor));
            paint.setTypeface(typeface);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, (bmp.getWidth() * 0.5f),
                    (bmp.getWidth() * 0.65f), paint);

        } catch (Exception e) {
        }
        return bmp;
    }

	/**
	 * Takes a single View parameter, the signature Android requires for a handler named in a
	 * layout's onClick attribute; close and blue take the same form.
	 */
	public void about(View view) 
	{
		try {
			startActivity(new Intent(this, activity_About.class));
			
			overridePendingTransition(R.anim.animation_main_up_to_in, R.anim.animation_main_up_to_out);
		} 
		catch (Exception ex) { }
	}
	
	public void close(View view) 
	{
		try {
			AlertDialog.Builder closeBox = new AlertDialog.Builder(this);
			
			closeBox.setTitle("សំណួរ");
			closeBox.setMessage("តើអ្នកពិតជាចង់បិទកម្មវិធីមែនរឺទ ?");
			closeBox.setIcon(R.drawable.ic_close);
			closeBox.setCancelable(false);
			
			// Both buttons get listener objects built with this activity; setCancelable(false)
			// means the dialog closes only through one of them.
			closeBox.setPositiveButton("យល់ព្រម", new ExitConfirmListener(this));
			closeBox.setNegativeButton("បោះបង់", new ExitCancelDialogListener(this));
			
			closeBox.show();
		} 
		catch (Exception ex) { }
	}

	public void blue(View view) 
	{
		try {
			ms("blue");
		} 
		catch (Exception e) { }
	}

	public void ms(String msg) 
	{
		// Uses the application context, so the toast does not depend on this activity's window.
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * One step moves the cloud 1 px right. Once its left edge reaches the screen width, it jumps
	 * to minus its own width so it slides back in from the left edge.
	 */
	public void cloud_run_1() 
	{
        try 
        {
            cloud.setX(cloud.getX() + 1);
            
            if (cloud.getX() >= screenWidth) 
            {
                cloud.setX(-(cloud.getWidth()));
            }
        } 
        catch (Exception e) { }
    }
	
	/**
	 * Each call moves the visible figure 2 px. aboutFront walks right until its right edge meets
	 * the screen edge, then hides and is reset to x 0 while aboutBack appears. aboutBack walks
	 * left until x is 0 or less, then hides and is reset to the right edge.
	 */
	public void about_run()
    {
		try
		{
			if (aboutMovingRight) 
	        {
				aboutFront.setVisibility(View.VISIBLE);
		        aboutFront.setX(aboutFront.getX() + 2);
	            
	            if (aboutFront.getX() >= screenWidth - aboutFront.getWidth()) 
	            {
	            	aboutMovingRight = false;
	            	aboutFront.setVisibility(View.INVISIBLE);
		            aboutBack.setVisibility(View.VISIBLE);
		            aboutFront.setX(0);
	            }
	        } 
	        else 
	        {
	        	aboutBack.setVisibility(View.VISIBLE);
	        	aboutBack.setX(aboutBack.getX() - 2);

	            if (aboutBack.getX() <= 0) 
	            {
	            	aboutMovingRight = true;
	            	aboutBack.setVisibility(View.INVISIBLE);
	            	aboutFront.setVisibility(View.VISIBLE);
		            aboutBack.setX(screenWidth - aboutBack.getWidth());
		        }
	        }
		}
		catch(Exception ex){}
    }
    
    /**
     * Replaces aboutGoAnimation with a looping animation of every id in the array, 200 ms per
     * frame, then shows and starts it on the given view. Each id must name a bitmap drawable,
     * because of the cast.
     */
    public void chang_about_go(int[] id, ImageView image) 
	{
		 List<BitmapDrawable> con = new ArrayList<BitmapDrawable>();

		 for (int i = 0; i <= (id.length - 1); i++) 
		 {
			con.add((BitmapDrawable) getResources().getDrawable(id[i]));
		 }

	     aboutGoAnimation = new AnimationDrawable();
		 aboutGoAnimation.setOneShot(false);

	     for (int i = 0; i < con.size(); i++) 
		 {
	       aboutGoAnimation.addFrame(con.get(i), 200);
		 }

		 image.setImageDrawable(aboutGoAnimation);
	     aboutGoAnimation.setVisible(true, true);
		 aboutGoAnimation.start();
	}

    /**
     * Same as chang_about_go but stores the result in aboutBackAnimation, so the two must be given
     * their own frames to keep both fields set.
     */
    public void chang_about_back(int[] id, ImageView image) 
	{
		 List<BitmapDrawable> con = new ArrayList<BitmapDrawable>();

		 for (int i = 0; i <= (id.length - 1); i++) 
		 {
			con.add((BitmapDrawable) getResources().getDrawable(id[i]));
		 }

	     aboutBackAnimation = new AnimationDrawable();
		 aboutBackAnimation.setOneShot(false);

	     for (int i = 0; i < con.size(); i++) 
		 {
	       aboutBackAnimation.addFrame(con.get(i), 200);
		 }

		 image.setImageDrawable(aboutBackAnimation);
	     aboutBackAnimation.setVisible(true, true);
		 aboutBackAnimation.start();
	}
    
    /**
     * Moves the bird 1 px right per call. With a 100 px bird on a 1080 px screen, it wraps at x
     * 1280 back to x -200. Vertically, birdStep climbs from 0 to 25 while y grows by 1 each call,
     * then falls back to 0 while y shrinks, giving a 25 px bob every 50 calls.
     */
    public void bird_run_1() 
    {
        try 
        {
            bird.setX(bird.getX() + 1);

            if (bird.getX() >= (screenWidth + (bird.getWidth() * 2))) 
            {
                bird.setX(-(bird.getWidth() * 2));
            }

            if (birdStep == 0) 
            {
                birdMovingDown = true;
            } 
            else if (birdStep >= 25) 
            {
                birdMovingDown = false;
            }

            if (birdMovingDown) 
            {
                birdStep++;
                bird.setY(bird.getY() + 1);
            } 
            else 
            {
                birdStep--;
                bird.setY(bird.getY() - 1);
            }
        } 
        catch (Exception e) { }
    }

    /**
     * Sways panel1 by 1 px per call: layoutStep counts up to 100 while it moves down, then back to
     * 0 while it moves up, a 100 px sway every 200 calls. The flag check at step 0 turns the first
     * call, with the flag still false, into a downward move.
     */
    public void R_con_1() 
    {
        try 
        {
            if ((layoutStep <= 0) && !layoutMovingDown) 
            {
                layoutMovingDown = true;
            } 
            else if (layoutStep >= 100) 
            {
                layoutMovingDown = false;
            }

            if (layoutMovingDown) 
            {
                panel1.setY(panel1.getY() + 1);
                layoutStep++;
            } 
            else 
            {
            	panel1.setY(panel1.getY() - 1);
                layoutStep--;
            }
        } 
        catch (Exception e) { }
    }
    
	/**
	 * Takes Object and casts it to View; a non-View argument or a missing animation resource is
	 * caught and ignored.
	 */
	public void animation_set_setting_main(Object control, int animation) 
	{
		try
		{
			Animation anim = AnimationUtils.loadAnimation(this, animation);
			((View) control).startAnimation(anim);
		}
		catch(Exception ex){}
	}  
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
	    // Only the back key is consumed here, by showing the exit confirmation; every other key
	    // returns false so normal handling goes on.
	    if (ignoreBack) 
	    {
	        boolean used = false;
	        switch (keyCode) 
	        {
	        	case KeyEvent.KEYCODE_BACK:
        		{
	    			AlertDialog.Builder closeBox = new AlertDialog.Builder(this);
	    			
	    			closeBox.setTitle("សំណួរ");
	    			closeBox.setMessage("តើអ្នកពិតជាចង់បិទកម្មវិធីមែនរឺទ ?");
	    			closeBox.setIcon(R.drawable.ic_close);
	    			closeBox.setCancelable(false);
	    			
	    			closeBox.setPositiveButton("យល់ព្រម", new BackExitConfirmListener(this));
	    			closeBox.setNegativeButton("បោះបង់", new ExitCancelListener(this));
	    			
	    			closeBox.show().show();
		    		
	    			used = true;
	                break;
        		}
	        }
	        
	        return used;
	    } 
	    else 
	    {
	        ignoreBack = true;
	        
	        return false;
	    }
	}
	
	private InterstitialAd interstitialAd;
	
	/**
	 * If the ad is ready it is shown; otherwise a new request starts, so only a later call can
	 * show it.
	 */
	public void show_ads_interstitail()
    {
    	 try
    	 {
	    	 if (interstitialAd != null && interstitialAd.isLoaded()) 
	    	 {
	            // Ad was loaded, show it!
	    		 interstitialAd.show();
	    		 
	    	 }
	    	 else
	    	 {
	    		//Reload
    			AdRequest adRequest = new AdRequest.Builder().build();
		   		interstitialAd.loadAd(adRequest);
	    	 } 	 
    	 }
    	 catch (Exception ex)
    	 {
    		 
    	 }
    }
	
	private AdView bannerAd;
	
	@Override
    protected void onResume()
    {
		// Restores the cloud from the shared position that onDestroy resets to 0.
		cloud.setX(globall_2.cloud_x);
		
		// Posts the runnable once; only the runnable itself can post it again.
		handler.post(updateRunnable);
    	birdAnimation.start();
    	aboutGoAnimation.start();
    	aboutBackAnimation.start();
    	
    	// This releases the player that the field holds, first the one assigned in onCreate, and
    	// replaces it. onPause stops the player this field holds last, and onDestroy also releases it.
    	mediaPlayer.release();
    	mediaPlayer = MediaPlayer.create(this, R.raw.fly_bird);
    	
        if (bannerAd != null) 
        {
            bannerAd.resume();
        }

        AdRequest adRequest = new AdRequest.Builder().build();
   		// A fresh interstitial request is made each time the screen resumes.
   		interstitialAd.loadAd(adRequest);
   		
        super.onResume();
    }
    
    @Override
    protected void onPause()
    {
        // Removing the pending callbacks first stops the step methods from running while the
        // activity is paused.
        handler.removeCallbacks(updateRunnable);
        mediaPlayer.stop();
        birdAnimation.stop();
        aboutGoAnimation.stop();
    	aboutBackAnimation.stop();
    	
        if (bannerAd != null) 
        {
            bannerAd.pause();
        }

        super.onPause();
    }
    
    @Override
    protected void onDestroy()
    {
    	handler.removeCallbacks(updateRunnable);
        mediaPlayer.stop();
        mediaPlayer.release();
        // Resetting the shared position means the next launch starts the cloud at x 0.
        globall_2.cloud_x = 0;
    	birdAnimation.stop();
    	aboutGoAnimation.stop();
    	aboutBackAnimation.stop();
    	
        if (bannerAd != null) 
        {
            bannerAd.destroy();
        }
    	
        super.onDestroy();
    }
    
}
