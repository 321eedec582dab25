/*
 * Runs CurlActivity under Robolectric with native graphics, so views really draw. Each page is
 * checked by rendering the CurlView into a bitmap and comparing the pixel at mid-height with the
 * top-left pixel of the expected drawable. Each test starts the activity through its own
 * controller, then drags, pauses, resumes or recreates it. The page count, default settings,
 * button and toasts checked here come from CurlActivity's setup.
 */
package com.dorrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrarix.chemistry2.chemistryv2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CurlActivityTest
{
	/**
	 * JUnit creates a new instance for each test, so every test gets a fresh activity.
	 */
	private final ActivityController<CurlActivity> mController = Robolectric.buildActivity(CurlActivity.class);

	private CurlView start()
	{
		return mController.setup().get().findViewById(R.id.curl);
	}

	/**
	 * The drawable's top-left pixel is taken as the colour the view should show for that page.
	 */
	private static int colour(int drawable)
	{
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
	}

	/**
	 * x is a fraction of the width: 0.5 samples the middle, 0.25 the middle of the left half in
	 * two-page mode.
	 */
	private static int pixel(View v, float x)
	{
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b.getPixel((int) (x * v.getWidth()), v.getHeight() / 2);
	}

	/**
	 * From 200 to 20 is a 180 px move to the left, past the touch slop, so it turns forward; 20 to
	 * 200 turns back.
	 */
	private static void drag(View v, float from, float to)
	{
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 10, 0));
	}

	@Test
	public void startsWithTheBannerOnTopAndTheFrontPage()
	{
		CurlView curl = start();
		FrameLayout layout = mController.get().findViewById(R.id.mainlayout);
		// The third child is expected to be the banner; equal gaps on the left and right mean it
		// is centred.
		View ad = layout.getChildAt(2);
		assertTrue(ad.getBackground() != null);
		assertEquals(0, ad.getTop());
		assertEquals(layout.getWidth() - ad.getRight(), ad.getLeft());
		assertEquals(colour(R.drawable.front), pixel(curl, 0.5f));
	}

	@Test
	public void dragsTurnThePagesAndARotationKeepsThePage()
	{
		CurlView curl = start();
		drag(curl, 200, 20);
		assertEquals(colour(R.drawable.a), pixel(curl, 0.5f));
		drag(curl, 20, 200);
		assertEquals(colour(R.drawable.front), pixel(curl, 0.5f));
		// Pausing recycles the cached bitmaps, so this checks that the page is fetched and drawn
		// again.
		mController.pause().resume();
		assertEquals(colour(R.drawable.front), pixel(curl, 0.5f));
		drag(curl, 200, 20);
		// The index must survive recreation for page a to show again.
		curl = mController.recreate().get().findViewById(R.id.curl);
		assertEquals(colour(R.drawable.a), pixel(curl, 0.5f));
	}

	@Test
	public void theBookStopsAtBothEndsAndTheButtonShowsOnTheLastPage()
	{
		CurlView curl = start();
		View button = mController.get().findViewById(R.id.button);
		drag(curl, 20, 200);
		assertEquals(0, curl.getCurrentIndex());
		// Index 31 of 33 is not the last, so the button stays hidden.
		curl.setCurrentIndex(31);
		assertEquals(View.GONE, button.getVisibility());
		drag(curl, 200, 20);
		drag(curl, 200, 20);
		// Last-page curl is off, so last is 32: the first drag reaches 32 and the second is
		// ignored.
		assertEquals(32, curl.getCurrentIndex());
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(colour(R.drawable.lastpage), pixel(curl, 0.5f));
		curl.setAllowLastPageCurl(true);
		drag(curl, 200, 20);
		drag(curl, 200, 20);
		// With curl allowed, last becomes 33, so one more drag gets through and the next is
		// ignored.
		assertEquals(33, curl.getCurrentIndex());
	}

	@Test
	@Config(qualifiers = "land")
	public void widerThanHighShowsTwoPages()
	{
		CurlView curl = start();
		// Index 0 puts page -1 on the left half, which is not drawn, so this pixel is whatever
		// lies behind the view.
		assertEquals(0xFF202830, pixel(curl, 0.25f));
		assertEquals(colour(R.drawable.front), pixel(curl, 0.75f));
		drag(curl, 200, 20);
		// After one turn the front page moves to the left half and page a fills the right.
		assertEquals(colour(R.drawable.front), pixel(curl, 0.25f));
		assertEquals(colour(R.drawable.a), pixel(curl, 0.75f));
	}

	@Test
	public void theButtonOpensTheSmsScreen()
	{
		start();
		mController.get().findViewById(R.id.button).performClick();
		assertEquals(SMS.class.getName(), shadowOf(mController.get()).getNextStartedActivity().getComponent().getClassName());
		assertEquals("http://www.sample-app.example", ShadowToast.getTextOfLatestToast());
	}
}
