/*
 * Shows a CurlView whose pages are image resources, with a banner ad laid over the top of the
 * screen and a button that opens the SMS screen. onCreate inflates the layout, adds and loads the
 * ad, then wires the CurlView to a BitmapProvider that draws each page on request and to a
 * SizeChangedObserver that picks the view mode from the screen's shape. The current page index
 * survives configuration changes: onRetainNonConfigurationInstance hands it out and onCreate reads
 * it back through getLastNonConfigurationInstance. Pause and resume are passed straight on to the
 * CurlView.
 */
package com.dorrarix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.dorrarix.chemistry2.chemistryv2.R;


public class CurlActivity extends Activity
{
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private AdView adView;
	AdRequest request;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.main);
		 adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		FrameLayout layout = this.findViewById(com.dorrarix.chemistry2.chemistryv2.R.id.mainlayout);
		// FrameLayout stacks its children, so the banner, full width and only as tall as its
		// content, sits over the top centre of the layout instead of pushing it down.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL
		);

		layout.addView(adView,lp);
	request= new AdRequest();
		adView.loadAd(request);
		
		
		// Starts at page 0 unless an index retained across a configuration change is available.
		int idx=0;
        
		if (getLastNonConfigurationInstance() != null) 
		{
		
			idx = (Integer) getLastNonConfigurationInstance();
			
		}
	
		mCurlView = findViewById(com.dorrarix.chemistry2.chemistryv2.R.id.curl);
		
		
		Button btnmsg=findViewById(com.dorrarix.chemistry2.chemistryv2.R.id.button);
		
		mCurlView.setButton(btnmsg);
		mCurlView.setBitmapProvider(new BitmapProvider());
		
		mCurlView.setSizeChangedObserver(new SizeChangedObserver()); 
		mCurlView.setCurrentIndex(idx);
		mCurlView.setBackgroundColor(0xFF202830);
		
		mCurlView.setAllowLastPageCurl(false);

		
			
			
		btnmsg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentSMS = new Intent(CurlActivity.this, SMS.class);
				CurlActivity.this.startActivity(intentSMS);
				Toast.makeText(CurlActivity.this, "http://www.sample-app.example", 
                        Toast.LENGTH_SHORT).show();
				}
				});

			}
		

	private class BitmapProvider implements CurlView.BitmapProvider 
	{

		/**
		 * Page order is array order, so index 0 is the front image and the last entry is the
		 * closing page, 33 entries in all.
		 */
		private int[] mBitmapIds = { com.dorrarix.chemistry2.chemistryv2.R.drawable.front,R.drawable.a,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.b,com.dorrarix.chemistry2.chemistryv2.R.drawable.c,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.d,com.dorrarix.chemistry2.chemistryv2.R.drawable.e,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.f,com.dorrarix.chemistry2.chemistryv2.R.drawable.g,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.h,com.dorrarix.chemistry2.chemistryv2.R.drawable.i,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.j,com.dorrarix.chemistry2.chemistryv2.R.drawable.k, 
				com.dorrarix.chemistry2.chemistryv2.R.drawable.l,com.dorrarix.chemistry2.chemistryv2.R.drawable.m,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.n,com.dorrarix.chemistry2.chemistryv2.R.drawable.o,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.p,com.dorrarix.chemistry2.chemistryv2.R.drawable.q,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.r,com.dorrarix.chemistry2.chemistryv2.R.drawable.s,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.t,com.dorrarix.chemistry2.chemistryv2.R.drawable.u, 
				com.dorrarix.chemistry2.chemistryv2.R.drawable.v,com.dorrarix.chemistry2.chemistryv2.R.drawable.w,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.x,com.dorrarix.chemistry2.chemistryv2.R.drawable.y,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.z,com.dorrarix.chemistry2.chemistryv2.R.drawable.z1,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.z2,com.dorrarix.chemistry2.chemistryv2.R.drawable.z3,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.z4,com.dorrarix.chemistry2.chemistryv2.R.drawable.z5,
				com.dorrarix.chemistry2.chemistryv2.R.drawable.lastpage };
		
		/**
		 * index goes straight into mBitmapIds, so it must lie between 0 and getBitmapCount() - 1.
		 */
		@Override
		public Bitmap getBitmap(int width, int height, int index)
		{
			Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			b.eraseColor(0xFF00CCCC);
			Canvas c = new Canvas(b);
			Drawable d = getResources().getDrawable(mBitmapIds[index]);
		
			int margin = 7;
			int border = 3;
			Rect r = new Rect(margin, margin, width - margin, height - margin);

			// Fit the drawable inside the margins, keeping its aspect ratio
			int imageWidth = r.width() - border * 2;
			// Scales to the full inner width first, for example a 480x800 page gives an inner
			// width of 460, and a 400x600 drawable then gets 600*460/400 = 690.
			int imageHeight = d.getIntrinsicHeight() * imageWidth / d.getIntrinsicWidth();
			// If full width makes the image too tall, fit the height instead and derive the width
			// from it; integer division truncates both.
			if (imageHeight > r.height() - border * 2) {
				imageHeight = r.height() - border * 2;
				imageWidth = d.getIntrinsicWidth() * imageHeight / d.getIntrinsicHeight();
			}

			// Centres the image in the margin rectangle and grows it by the border on each side;
			// in the example the frame becomes 7..473 by 52..748.
			r.left += (r.width() - imageWidth) / 2 - border;
			r.right = r.left + imageWidth + border + border;
			r.top += (r.height() - imageHeight) / 2 - border;
			r.bottom = r.top + imageHeight + border + border;

			Paint p = new Paint();
			p.setColor(0xFFC0C0C0);
			c.drawRect(r, p);
			// Shrinks back by the border so the drawable covers the inside of the frame, leaving
			// an edge as wide as the border.
			r.left += border;
			r.right -= border;
			r.top += border;
			r.bottom -= border;
			d.setBounds(r);
			d.draw(c);

			return b;
		}
		
		@Override
		public int getBitmapCount() {
			return mBitmapIds.length;
		}
	}

	private class SizeChangedObserver implements CurlView.SizeChangedObserver {
		
		@Override
		public void onSizeChanged(int w, int h) {
			// Wider than tall selects view mode 2, otherwise mode 1; the margins are zero either
			// way.
			if (w > h) {
				mCurlView.setViewMode(2);
				mCurlView.setMargins(0f, 0f, 0f, 0f);
			} else {
				mCurlView.setViewMode(1);
				mCurlView.setMargins(0f, 0f, 0f, 0f);
			}
		}
	}
  
	/**
	 * Set in onCreate and used by the observer, the lifecycle methods and the retained state; it
	 * stays null until onCreate runs.
	 */
	CurlView mCurlView;
	
	
	@Override
	public void onPause() 
	{
		super.onPause();
		mCurlView.onPause();
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		mCurlView.onResume();
	}

	@Override
	public Object onRetainNonConfigurationInstance() 
	{
		// onCreate unboxes this Integer after the activity is recreated.
		return mCurlView.getCurrentIndex();
	}

}
