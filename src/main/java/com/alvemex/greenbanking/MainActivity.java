/*
 * Hosts one screen fragment at a time in a single container, swapping it when a menu item is
 * picked. Back presses open a confirmation dialog instead of finishing directly. onCreate adds the
 * home screen only on a fresh start. The options menu and its handler share one index scheme built
 * from SCREENS and TITLES.
 */
package com.alvemex.greenbanking;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.alvemex.greenbanking.utility.MyAlertDialog;

/**
 * The start: shows one screen at a time in its container, chosen from the options menu.
 * Item Menu.FIRST + i opens SCREENS[i]; the item after the screens is About.
 */
public class MainActivity extends Activity {

	/**
	 * The order must match the first entries of TITLES, because index i here is also menu item i.
	 */
	static final Class<?>[] SCREENS = { HomeFragment.class, GBFragment.class, BBsGBFragment.class,
			CBsGBFragment.class, StrategiesFragment.class, ActivitiesFragment.class };
	/**
	 * This array has one more entry than SCREENS; its last title, about_app, is the item that
	 * onOptionsItemSelected treats as About.
	 */
	static final int[] TITLES = { R.string.menu_home, R.string.menu_gb, R.string.menu_bbsgb,
			R.string.menu_cbsgb, R.string.menu_strategies, R.string.menu_activities, R.string.about_app };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The fragment manager restores the shown screen itself after a restart.
		if (savedInstanceState == null)
			getFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < TITLES.length; i++)
			menu.add(Menu.NONE, Menu.FIRST + i, i, TITLES[i]);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// This undoes the Menu.FIRST offset, so the third item gives i = 2, which is
		// BBsGBFragment.
		int i = item.getItemId() - Menu.FIRST;
		// i equal to SCREENS.length (6) is the seventh title, About.
		if (i == SCREENS.length)
			MyAlertDialog.getInstance(this).showAboutDialog();
		else if (i >= 0 && i < SCREENS.length)
			getFragmentManager().beginTransaction()
					.replace(R.id.container, Fragment.instantiate(this, SCREENS[i].getName())).commit();
		else
			return super.onOptionsItemSelected(item);
		return true;
	}

	@Override
	public void onBackPressed() {
		// This replaces the default finish, so the dialog decides whether the activity exits.
		MyAlertDialog.getInstance(this).showExitDialog();
	}
}
