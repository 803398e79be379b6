/*
 * Shows a screen with six images: onCreateView inflates the layout, and onActivityCreated, which
 * runs after it, binds the six image views and fills each with a bitmap decoded from its own
 * drawable resource at a requested size of 300 by 300.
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

public class BBsGBFragment extends Fragment {
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	ImageView image6;
	
	public int currentimageindex = 0;

	/**
	 * A public no-argument constructor is required so the framework can recreate the fragment.
	 */
	public BBsGBFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to container itself.
		View rootView = inflater.inflate(R.layout.fragment_bbsgb,
				container, false);
		
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// getView() returns the root built in onCreateView, and each id must exist in that layout;
		// otherwise the lookup yields null and the matching setImageBitmap call throws.
		image1 = getView().findViewById(R.id.homeImg1);
		image2 = getView().findViewById(R.id.homeImg2);
		image3 = getView().findViewById(R.id.homeImg3);
		image4 = getView().findViewById(R.id.homeImg4);
		image5 = getView().findViewById(R.id.homeImg5);
		image6 = getView().findViewById(R.id.homeImg6);

		// One local bitmap reference is reused, while each decoded bitmap stays held by the view
		// it was set on.
		Bitmap bm = DecodeBitmap.decodeSampledBitmapFromResource(getResources(), R.drawable.bbs01, 300, 300);
		image1.setImageBitmap(bm);
		
		bm = DecodeBitmap.decodeSampledBitmapFromResource(getResources(), R.drawable.bbs02, 300, 300);
		image2.setImageBitmap(bm);
		
		bm = DecodeBitmap.decodeSampledBitmapFromResource(getResources(), R.drawable.bbs03, 300, 300);
		image3.setImageBitmap(bm);
		
		image3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		bm = DecodeBitmap.decodeSampledBitmapFromResource(getResources(), R.drawable.bbs_phase01, 300, 300);
		image4.setImageBitmap(bm);
		
		bm = DecodeBitmap.decodeSampledBitmapFromResource(getResources(), R.drawable.bbs_phase02, 300, 300);
		image5.setImageBitmap(bm);
		
		bm = DecodeBitmap.decodeSampledBitmapFromResource(getResources(), R.drawable.bbs_phase03, 300, 300);
		image6.setImageBitmap(bm);
	}
}
