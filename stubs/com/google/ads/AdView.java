// Stand-in for the ad service's AdView: a View of the ad's size (in dp) that
// shows a plain placeholder banner once loadAd is called. No ad is fetched.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View
{
	private final AdSize mSize;

	/**
	 * The ad unit id is ignored in this stub, unlike the real AdView, which uses it to request
	 * ads.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId)
	{
		super(activity);
		mSize = size;
	}

	public void loadAd(AdRequest request)
	{
		setBackgroundColor(0xFF9E9E9E);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(mSize.mWidth * density), Math.round(mSize.mHeight * density));
	}
}
