// Stand-in for the ad service's AdSize: only the banner size that CurlActivity asks for.
package com.google.ads;

public final class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);

	final int mWidth;
	final int mHeight;

	private AdSize(int width, int height)
	{
		mWidth = width;
		mHeight = height;
	}
}
