/*
 * Shows one image: onCreateView inflates the layout, and onActivityCreated, called after it, finds
 * the single image view and sets a bitmap decoded from a drawable resource, requesting 300 by 300.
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

public class StrategiesFragment extends Fragment {
	ImageView image1;
	ImageView image2;
	
	public int currentimageindex = 0;

	public StrategiesFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_strategy,
				container, false);
		
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// This runs after onCreateView, so getView() returns the inflated root that holds this id.
		image1 = getView().findViewById(R.id.homeImg1);

		Bitmap bm = DecodeBitmap.decodeSampledBitmapFromResource(getResources(), R.drawable.strategy, 300, 300);
		image1.setImageBitmap(bm);
	}
	
}
