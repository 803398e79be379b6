package com.alvemex.greenbanking.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alvemex.greenbanking.R;

/**
 * Shared dialog helper. getInstance keeps one instance in self, bound to the context passed, until
 * free() clears it or another context is passed. That context must be an Activity.
 */
public class MyAlertDialog {

	final private static String OK = "OK";

	static MyAlertDialog self = null;

	Context context;
	Activity activity;
	AlertDialog.Builder builder;
	AlertDialog mydialog;

	private MyAlertDialog(Context context) {
		// Keep the context
		this.context = context;
		// For a non-Activity context this cast throws ClassCastException, so construction fails
		// instead of a later runOnUiThread call.
		this.activity = (Activity) context;
	}

	public static MyAlertDialog getInstance(Context context) {
		// This check is not synchronized. Another context, as after a rotation, gets a new instance.
		if (self == null || self.context != context)
			self = new MyAlertDialog(context);

		return self;
	}

	public void show(String title, String message) {
		builder = new AlertDialog.Builder(context);

		builder.setTitle(title);
		// With a null message the dialog shows the title alone.
		if (message != null) {
			builder.setMessage(message);
		}

		// Add OK button, clear the instance
		builder.setPositiveButton(OK, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (mydialog != null) {
					mydialog.dismiss();
					// Clearing self lets the next getInstance call bind to a new context.
					free();
				}
			}
		});

		// Create the Alert Dialog
		mydialog = builder.create();

		// Disable touch outside the dialog
		disableTouch();

		// Show it
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mydialog.show();
			}

		});
	}

	public void showAboutDialog() {
		builder = new AlertDialog.Builder(context);

		String message = "";

		PackageInfo pInfo = null;
		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String title = context.getResources().getString(R.string.about_app);

		message = context.getResources().getString(R.string.app_name) + "\n\n";
		// If the package lookup failed, the version line is left out. Otherwise the message looks
		// like "Name\n\nv1.2".
		if (pInfo != null) {
			message += "v" + pInfo.versionName;
		}

		builder.setTitle(title);
		builder.setMessage(message);

		// Add OK button, clear the instance
		builder.setPositiveButton(OK, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (mydialog != null) {
					mydialog.dismiss();
					free();
				}
			}
		});

		// Create the Alert Dialog
		mydialog = builder.create();

		// Disable touch outside the dialog
		disableTouch();

		// Show it
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mydialog.show();
			}

		});
	}

	public void showDialPhoneDialog(final String phone) {
		builder = new AlertDialog.Builder(context);

		String title = context.getResources().getString(R.string.alert_dial_title);
		String message = context.getResources().getString(R.string.alert_dial_message);
		String positive = context.getResources().getString(R.string.do_call);
		String negative = context.getResources().getString(R.string.do_cancel);

		builder.setTitle(title);
		builder.setMessage(message);

		// Add CALL button
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Open the dialler
				Intent it = new Intent(Intent.ACTION_DIAL);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// A null phone becomes "tel:null" through string concatenation.
				it.setData(Uri.parse("tel:" + phone));

				context.startActivity(it);

				// Like OK, closing the dialog clears the instance.
				dialog.cancel();
				free();
			}
		});

		// Add CANCEL button
		builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				free();
			}
		});

		// Create the Alert Dialog
		mydialog = builder.create();
		disableTouch();

		// Show it
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mydialog.show();
			}

		});
	}

	public void showEmailDialog(final String email) {
		builder = new AlertDialog.Builder(context);

		String title = context.getResources().getString(R.string.alert_dial_title);
		String message = context.getResources().getString(R.string.alert_dial_message);
		String positive = context.getResources().getString(R.string.do_email);
		String negative = context.getResources().getString(R.string.do_cancel);

		builder.setTitle(title);
		builder.setMessage(message);

		// Add EMAIL button
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Open the e-mail app chooser
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
				context.startActivity(Intent.createChooser(emailIntent, "Send email..."));

				dialog.cancel();
				free();
			}
		});

		// Add CANCEL button
		builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				free();
			}
		});

		// Create the Alert Dialog
		mydialog = builder.create();
		disableTouch();

		// Show it
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mydialog.show();
			}

		});
	}

	public void showPhoneAndEmailDialog(final String phone, final String email) {
		builder = new AlertDialog.Builder(context);

		String title = context.getResources().getString(R.string.alert_dial_title);
		String message = context.getResources().getString(R.string.alert_dial_message);
		String positive = context.getResources().getString(R.string.do_call);
		String neutral = context.getResources().getString(R.string.do_email);
		String negative = context.getResources().getString(R.string.do_cancel);

		builder.setTitle(title);
		builder.setMessage(message);

		// Add CALL button
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Open the dialler
				Intent it = new Intent(Intent.ACTION_DIAL);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				it.setData(Uri.parse("tel:" + phone));

				context.startActivity(it);

				dialog.cancel();
				free();
			}
		});

		// Add EMAIL button
		builder.setNeutralButton(neutral, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Open the e-mail app chooser
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
				context.startActivity(Intent.createChooser(emailIntent, "Send email..."));

				dialog.cancel();
				free();
			}
		});

		// Add CANCEL button
		builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				free();
			}
		});

		// Create the Alert Dialog
		mydialog = builder.create();
		disableTouch();

		// Show it
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mydialog.show();
			}

		});
	}

	public void showExitDialog() {
		builder = new AlertDialog.Builder(context);

		String title = context.getResources().getString(R.string.app_name);
		String message = context.getResources().getString(R.string.exit_message);
		String positive = context.getResources().getString(R.string.exit_yes);
		String negative = context.getResources().getString(R.string.exit_no);

		builder.setTitle(title);
		builder.setMessage(message);

		// Add "Yes" button
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Yes finishes the owning activity and clears the instance; the button itself closes
				// the dialog.
				if (mydialog != null) {
					activity.finish();
					free();
				}
			}
		});

		// Add "No" button
		builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (mydialog != null) {
					mydialog.dismiss();
					free();
				}
			}
		});

		// Create the Alert Dialog
		mydialog = builder.create();

		// Disable touch outside dialog
		disableTouch();

		// Show it
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mydialog.show();
			}

		});
	}

	/**
	 * Hides the dialog but keeps self and mydialog, so getInstance keeps returning this object.
	 */
	public void dismiss() {
		if (mydialog != null)
			mydialog.dismiss();
	}

	public Context getContext() {
		return context;
	}

	/**
	 * setCancelable(false) blocks the back key and outside taps, so only the buttons close the
	 * dialog. It affects only the dialog already created.
	 */
	public void disableTouch() {
		if (mydialog != null)
			mydialog.setCancelable(false);
	}

	public void enableTouch() {
		if (mydialog != null)
			mydialog.setCancelable(true);
	}

	public void free() {
		// Nulling mydialog as well makes dismiss, disableTouch and enableTouch do nothing until
		// another dialog is built.
		self = null;
		mydialog = null;
	}
}
