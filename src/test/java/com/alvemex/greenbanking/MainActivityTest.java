/*
 * Robolectric tests that launch MainActivity, pick each menu title, and check which fragment the
 * container holds. They also check the images that fragment shows. Each ImageView is expected to
 * be 320 by 320 and to match its drawable's first pixel. select is public and static so the dialog
 * tests can drive the menu the same way.
 */
package com.alvemex.greenbanking;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * IMAGES[i] is the view checked against the i-th drawable passed to assertScreen, so a screen
	 * can be checked for at most six drawables.
	 */
	static final int[] IMAGES = { R.id.homeImg1, R.id.homeImg2, R.id.homeImg3, R.id.homeImg4, R.id.homeImg5,
			R.id.homeImg6 };

	/**
	 * A fresh activity is built per test; setup has already run onCreate, so HomeFragment is in
	 * the container.
	 */
	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** The screen in the container; it must be of the given class. */
	Fragment shown(Class<?> screen) {
		Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.container);
		// The classes must match exactly, so a subclass of the expected screen would fail.
		assertEquals(screen, fragment.getClass());
		return fragment;
	}

	/** Chooses the options menu item with this title, as the action bar does. */
	public static void select(MainActivity activity, String title) {
		// A new menu is filled on each call, so its item ids are exactly the ones
		// onCreateOptionsMenu assigns.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findMenuItem(title));
		// This runs the committed replace now; without it the container would still hold the
		// previous screen when checked.
		activity.getFragmentManager().executePendingTransactions();
	}

	/** Opens the screen from the menu, then checks that it shows each drawable, sampled from 640 px to 320. */
	void assertScreen(String title, Class<?> screen, int... drawables) {
		select(activity, title);
		Fragment fragment = shown(screen);
		for (int i = 0; i < drawables.length; i++) {
			ImageView view = fragment.getView().findViewById(IMAGES[i]);
			Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
			Bitmap original = BitmapFactory.decodeResource(activity.getResources(), drawables[i]);
			assertEquals(320, bitmap.getWidth());
			assertEquals(320, bitmap.getHeight());
			// Comparing the corner pixel checks that the right drawable was loaded, not just one
			// of the right size.
			assertEquals(original.getPixel(0, 0), bitmap.getPixel(0, 0));
		}
	}

	@Test
	public void launchShowsHome() {
		shown(HomeFragment.class);
	}

	@Test
	public void homeShowsItsImages() {
		// Home is left first, so picking Home must really replace another screen.
		select(activity, "Strategies");
		assertScreen("Home", HomeFragment.class, R.drawable.home01, R.drawable.home02);
	}

	@Test
	public void gbShowsItsImages() {
		assertScreen("GB", GBFragment.class, R.drawable.gb02, R.drawable.gb01);
	}

	@Test
	public void bbsGbShowsItsImages() {
		// Six drawables fill every entry of IMAGES.
		assertScreen("BBs GB", BBsGBFragment.class, R.drawable.bbs01, R.drawable.bbs02, R.drawable.bbs03,
				R.drawable.bbs_phase01, R.drawable.bbs_phase02, R.drawable.bbs_phase03);
	}

	@Test
	public void cbsGbShowsItsImage() {
		assertScreen("CBs GB", CBsGBFragment.class, R.drawable.gf);
	}

	@Test
	public void strategiesShowsItsImage() {
		assertScreen("Strategies", StrategiesFragment.class, R.drawable.strategy);
	}

	@Test
	public void activitiesShowsItsImage() {
		assertScreen("Activities", ActivitiesFragment.class, R.drawable.top10gb);
	}
}
