/*
 * Robolectric tests for the MyAlertDialog singleton as driven from MainActivity. They check each
 * dialog's title and message, which intent each button starts, and that closing a dialog frees the
 * shared instance. Dialogs are read back through ShadowAlertDialog. Started activities are read
 * through the activity's shadow, where getNextStartedActivity takes them in order and returns null
 * once none remain. The @After step frees the instance so a dialog left open does not carry into
 * the next test.
 */
package com.alvemex.greenbanking.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alvemex.greenbanking.MainActivity;
import com.alvemex.greenbanking.MainActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyAlertDialogTest {

	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** The dialog shown last, checked to be open and closable only by its buttons. */
	AlertDialog shown() {
		// This returns the newest dialog, so after a second show the earlier one is no longer
		// returned.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Not cancelable means the back key or an outside touch cannot close it; only the buttons
		// can.
		assertFalse(shadowOf(dialog).isCancelable());
		return dialog;
	}

	/** Clicks the button, then checks that it closed the dialog and freed the shared instance. */
	void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Button clicks are handled through messages on the main looper; idling it runs the click
		// and the dismissal before the checks.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		// A null self shows that closing the dialog released the shared instance.
		assertNull(MyAlertDialog.self);
	}

	void assertDialled(String phone) {
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The number goes into a tel: URI; ACTION_DIAL opens the dialer filled in rather than
		// placing the call.
		assertEquals(Uri.parse("tel:" + phone), dial.getData());
	}

	void assertEmailed(String email) {
		// The send intent arrives wrapped in a chooser, so it is unwrapped from EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, send.getAction());
		assertEquals(Uri.fromParts("mailto", email, null), send.getData());
		// Every email dialog is expected to fill the subject with the fixed text Subject.
		assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	/** Leaves the shared instance freed for the next test. */
	@After
	public void free() {
		// This also runs when a test ends with a dialog still open, as
		// showHasTitleAndMessageOrTitleAlone does, so the next test does not inherit it.
		MyAlertDialog.getInstance(activity).free();
	}

	@Test
	public void aboutFromTheMenuShowsNameAndVersion() {
		// About is the menu item after the six screens.
		MainActivityTest.select(activity, "About");
		AlertDialog dialog = shown();
		assertEquals("About", shadowOf(dialog).getTitle());
		// The name and version are separated by a blank line.
		assertEquals("Green Banking\n\nv1.0", shadowOf(dialog).getMessage());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void dialogAfterRecreateShowsOnTheNewActivity() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivityTest.select(controller.get(), "About");
		// No button was clicked before recreating, so the instance made for the old activity was
		// not freed by a click.
		activity = controller.recreate().get();
		MainActivityTest.select(activity, "About");
		// The dialog is built on the new activity, not the destroyed one
		assertSame(activity, ((ContextWrapper) shown().getContext()).getBaseContext());
	}

	@Test
	public void backKeyAsksBeforeExit() {
		activity.onBackPressed();
		AlertDialog dialog = shown();
		assertEquals("Green Banking", shadowOf(dialog).getTitle());
		assertEquals("Do you want to exit?", shadowOf(dialog).getMessage());
		// The negative button keeps the activity running; the positive one below finishes it.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		// A second back press shows a new dialog after the first was closed.
		activity.onBackPressed();
		click(shown(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showHasTitleAndMessageOrTitleAlone() {
		MyAlertDialog.getInstance(activity).show("Title", "Message");
		assertEquals("Message", shadowOf(shown()).getMessage());
		// shown() is called again and returns the same newest dialog.
		click(shown(), DialogInterface.BUTTON_POSITIVE);

		// With a null message, only the title is set.
		MyAlertDialog.getInstance(activity).show("Title", null);
		AlertDialog dialog = shown();
		assertEquals("Title", shadowOf(dialog).getTitle());
		// The shadow reports no message as ""
		assertEquals("", shadowOf(dialog).getMessage());
	}

	@Test
	public void dialPhoneDialogCallsOrCancels() {
		MyAlertDialog.getInstance(activity).showDialPhoneDialog("5551234");
		assertEquals("Contact us", shadowOf(shown()).getTitle());
		click(shown(), DialogInterface.BUTTON_POSITIVE);
		assertDialled("5551234");

		MyAlertDialog.getInstance(activity).showDialPhoneDialog("5551234");
		click(shown(), DialogInterface.BUTTON_NEGATIVE);
		// Cancel starts nothing; the queue is empty because assertDialled already took the earlier
		// intent.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void emailDialogSendsOrCancels() {
		MyAlertDialog.getInstance(activity).showEmailDialog("info@example.com");
		click(shown(), DialogInterface.BUTTON_POSITIVE);
		assertEmailed("info@example.com");

		MyAlertDialog.getInstance(activity).showEmailDialog("info@example.com");
		click(shown(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void phoneAndEmailDialogOffersBoth() {
		MyAlertDialog my = MyAlertDialog.getInstance(activity);
		// One dialog with three buttons: positive dials, neutral sends the email, negative
		// cancels.
		my.showPhoneAndEmailDialog("5551234", "info@example.com");
		click(shown(), DialogInterface.BUTTON_POSITIVE);
		assertDialled("5551234");

		my.showPhoneAndEmailDialog("5551234", "info@example.com");
		click(shown(), DialogInterface.BUTTON_NEUTRAL);
		assertEmailed("info@example.com");

		my.showPhoneAndEmailDialog("5551234", "info@example.com");
		click(shown(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
