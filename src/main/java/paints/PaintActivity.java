/*
 * Builds its content in code, not from a layout: one PaintView fills the screen, turns each touch
 * down into a new subpath and each move into a straight segment, and redraws the whole Path after
 * every event.
 */
package paints;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

// The Paint screen: a canvas on which the user draws with a finger.
public class PaintActivity extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(new PaintView(this));
	}
	
	// Every stroke follows the touch from down through move, and all strokes stay drawn.
	public static class PaintView extends View 
	{
		/**
		 * Never reset, so every stroke stays until the view is recreated.
		 */
		private Path 	path 	= new Path();
		private Paint 	paint 	= new Paint(Paint.ANTI_ALIAS_FLAG);
		
		public PaintView(Context context) 
		{
			super(context);
			setBackgroundColor(Color.WHITE);
			paint.setColor(Color.BLUE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(12);
		}

		@Override
		protected void onDraw(Canvas canvas) 
		{
			canvas.drawPath(path, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) 
		{
			switch (event.getAction()) 
			{
				case MotionEvent.ACTION_DOWN:
					path.moveTo(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					path.lineTo(event.getX(), event.getY());
					break;
			}
			
			invalidate();
			// Returning true claims the gesture, so the move events that follow reach this view;
			// ACTION_UP adds nothing but still redraws.
			return true;
		}
	}
}
