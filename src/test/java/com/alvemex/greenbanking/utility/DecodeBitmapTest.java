/*
 * Checks the sample factor chosen by DecodeBitmap by looking at the decoded width of the drawable
 * gf.
 */
package com.alvemex.greenbanking.utility;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.alvemex.greenbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecodeBitmapTest {

	/** The width that the 640 px image gf is decoded at for the request. */
	int width(int reqWidth, int reqHeight) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		return DecodeBitmap.decodeSampledBitmapFromResource(res, R.drawable.gf, reqWidth, reqHeight).getWidth();
	}

	@Test
	public void samplesDownByPowersOfTwoWhileBothSidesStayAtOrAboveTheRequest() {
		// For 160x150, 640/4 = 160 still meets 160 and 640/8 = 80 fails, so a factor of 4 gives
		// 160.
		assertEquals(160, width(160, 150));
		assertEquals(320, width(320, 320));
		// A width of 321 blocks sampling, since 640/2 = 320 is under it; the next line shows a
		// height of 321 alone does the same.
		assertEquals(640, width(321, 300));
		assertEquals(640, width(300, 321));
	}
}
