package com.alnetor.twogbrambooster;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the app's starts and, once enough have passed, asks the user to rate the app.
 */
public class RateThisApp {

	/**
	 * Starts counted before the dialog is shown.
	 */
	static final int LAUNCH_TIMES = 3;
	private static final String PREF_NAME = "rate_this_app", KEY_COUNT = "launch_count",
			KEY_OPT_OUT = "opt_out";

	/**
	 * Call once per app start. The count lives in private preferences, so it survives restarts,
	 * and a missing key counts from 0.
	 */
	public static void onStart(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		pref.edit().putInt(KEY_COUNT, pref.getInt(KEY_COUNT, 0) + 1).apply();
	}

	public static void showRateDialogIfNeeded(final Context context) {
		final SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// Until a button is pressed, the dialog returns on every check from the third counted
		// start. Opting out silences it for good, whatever the count.
		if (pref.getBoolean(KEY_OPT_OUT, false) || pref.getInt(KEY_COUNT, 0) < LAUNCH_TIMES) {
			return;
		}
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Setting.Google_Url
							+ context.getPackageName())));
				}
				// "Later" starts the count again; "Rate now" and "No thanks" stop asking.
				pref.edit().putInt(KEY_COUNT, 0)
						.putBoolean(KEY_OPT_OUT, which != DialogInterface.BUTTON_NEUTRAL).apply();
			}
		};
		new AlertDialog.Builder(context)
				.setTitle("Rate " + context.getString(R.string.app_name))
				.setMessage("If you enjoy this app, please take a moment to rate it.")
				.setPositiveButton("Rate now", listener)
				.setNeutralButton("Later", listener)
				.setNegativeButton("No thanks", listener).show();
	}
}
