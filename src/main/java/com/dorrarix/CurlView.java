/*
 * Draws one page, or in view mode 2 two pages side by side, from bitmaps a BitmapProvider
 * supplies, and turns pages on a horizontal drag. Each page's bitmap is cached by index. Margins
 * are fractions of the view's size. The provider, button and size observer must be set before the
 * view is sized, drawn, touched or given an index, since those paths call them directly. onPause
 * recycles and drops the cached bitmaps, so the next draw asks the provider again.
 */
package com.dorrarix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;

/**
 * The book's page view: it draws the pages flat and turns them on a drag.
 * The 3D page-curl animation (a renderer) is not rebuilt.
 */
public class CurlView extends View
{
	/**
	 * Supplies page bitmaps: getBitmap gets the pixel size of the rectangle the page fills, and
	 * getBitmapCount bounds the indices that are drawn.
	 */
	public interface BitmapProvider
	{
		Bitmap getBitmap(int width, int height, int index);

		int getBitmapCount();
	}

	/**
	 * Told the view's new width and height each time the layout changes its size.
	 */
	public interface SizeChangedObserver
	{
		void onSizeChanged(int width, int height);
	}

	private BitmapProvider mBitmapProvider;
	private SizeChangedObserver mSizeChangedObserver;
	private Button mButton;
	private int mCurrentIndex;
	/**
	 * When false, a forward drag stops one index earlier; see onTouchEvent.
	 */
	private boolean mAllowLastPageCurl = true;
	/**
	 * Mode 1 draws only the current page; mode 2 draws the previous page on the left half and the
	 * current one on the right.
	 */
	private int mViewMode = 1;
	/**
	 * Fractions of the width (left, right) and of the height (top, bottom), not pixels.
	 */
	private final RectF mMargins = new RectF();
	/**
	 * Keyed by page index; a bitmap is reused while its size matches the rectangle it fills.
	 */
	private final SparseArray<Bitmap> mPages = new SparseArray<Bitmap>();
	/**
	 * X of the last ACTION_DOWN, compared with the ACTION_UP position.
	 */
	private float mDownX;

	public CurlView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setBitmapProvider(BitmapProvider bitmapProvider)
	{
		mBitmapProvider = bitmapProvider;
	}

	public void setSizeChangedObserver(SizeChangedObserver observer)
	{
		mSizeChangedObserver = observer;
	}

	public void setButton(Button button)
	{
		mButton = button;
	}

	public void setCurrentIndex(int index)
	{
		mCurrentIndex = index;
		// With 33 bitmaps, index 32 or higher counts as last and shows the button.
		boolean last = index >= mBitmapProvider.getBitmapCount() - 1;
		mButton.setVisibility(last ? View.VISIBLE : View.GONE);
		invalidate();
	}

	public int getCurrentIndex()
	{
		return mCurrentIndex;
	}

	public void setAllowLastPageCurl(boolean allowLastPageCurl)
	{
		mAllowLastPageCurl = allowLastPageCurl;
	}

	public void setViewMode(int viewMode)
	{
		mViewMode = viewMode;
		invalidate();
	}

	public void setMargins(float left, float top, float right, float bottom)
	{
		mMargins.set(left, top, right, bottom);
		invalidate();
	}

	public void onPause()
	{
		for (int i = 0; i < mPages.size(); i++) {
			// Recycled bitmaps can't be drawn again, so the map must be cleared to make drawPage
			// fetch new ones.
			mPages.valueAt(i).recycle();
		}
		mPages.clear();
	}

	public void onResume()
	{
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		mSizeChangedObserver.onSizeChanged(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int w = getWidth();
		int h = getHeight();
		// Example: a 1000x800 view with a left margin of 0.1 and a right margin of 0.1 gives
		// r.left = 100 and r.right = 900.
		RectF r = new RectF(mMargins.left * w, mMargins.top * h, w - mMargins.right * w, h - mMargins.bottom * h);
		if (mViewMode == 2) {
			float middle = r.centerX();
			// At index 0 this asks for page -1, which drawPage skips, leaving the left half
			// undrawn.
			drawPage(canvas, mCurrentIndex - 1, new RectF(r.left, r.top, middle, r.bottom));
			r.left = middle;
		}
		drawPage(canvas, mCurrentIndex, r);
	}

	private void drawPage(Canvas canvas, int index, RectF r)
	{
		if (index < 0 || index >= mBitmapProvider.getBitmapCount()) {
			return;
		}
		int w = Math.round(r.width());
		int h = Math.round(r.height());
		Bitmap b = mPages.get(index);
		// A size change, such as a rotation, fetches a new bitmap for that index.
		if (b == null || b.getWidth() != w || b.getHeight() != h) {
			b = mBitmapProvider.getBitmap(w, h, index);
			mPages.put(index, b);
		}
		// A null source rectangle scales the whole bitmap into r.
		canvas.drawBitmap(b, null, r, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - mDownX;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// With 33 bitmaps, last is 32 when last-page curl is off and 33 when it is on.
			int last = mBitmapProvider.getBitmapCount() - (mAllowLastPageCurl ? 0 : 1);
			// A leftward move past the touch slop goes forward and a rightward one goes back;
			// shorter moves change nothing.
			if (dx < -slop && mCurrentIndex < last) {
				setCurrentIndex(mCurrentIndex + 1);
			} else if (dx > slop && mCurrentIndex > 0) {
				setCurrentIndex(mCurrentIndex - 1);
			}
		}
		// Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
		return true;
	}
}
