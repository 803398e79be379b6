/*
 * Decodes an image resource in two passes. The first pass reads only its size. The second decodes
 * it with a power-of-two sample factor, chosen so neither side falls below the requested size.
 */
package com.alvemex.greenbanking.utility;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads an image resource at a reduced size, so a big image does not take its full memory.
 */
public class DecodeBitmap {

	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
		// Read the bounds only
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this fills outWidth and outHeight without allocating
		// pixels.
		BitmapFactory.decodeResource(res, resId, options);

		// The largest power of two that keeps both sides at or above the requested size
		int inSampleSize = 1;
		// For example, a 640x640 image with a 320x320 request: 640/2 = 320 passes, 640/4 = 160
		// fails, so the factor is 2.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight)
			inSampleSize *= 2;

		// Decode it sampled
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
