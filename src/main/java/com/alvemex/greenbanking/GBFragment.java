/*
 * Shows two images: onCreateView inflates the layout, and onActivityCreated, which runs after it,
 * looks up both image views and sets each to a bitmap decoded from a drawable resource.
 */
package com.alvemex.greenbanking;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvemex.greenbanking.utility.DecodeBitmap;

public class GBFragment extends Fragment {
	ImageView image1;
	ImageView image2;
	
	public int currentimageindex = 0;

	/**
	 * The framework needs this public no-argument constructor to recreate the fragment after it is
	 * destroyed.
	 */
	public GBFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_gb,
				container, false);
		
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		image1 = getView().findViewById(R.id.homeImg1);
		image2 = getView().findViewById(R.id.homeImg2);

		// Image 1
		Bitmap bm = DecodeBitmap.decodeSampledBitmapFromResource(getResources(), R.drawable.gb02, 300, 300);
		image1.setImageBitmap(bm);

		// Image 2
		bm = DecodeBitmap.decodeSampledBitmapFromResource(getResources(), R.drawable.gb01, 300, 300);
		image2.setImageBitmap(bm);
	}
}
