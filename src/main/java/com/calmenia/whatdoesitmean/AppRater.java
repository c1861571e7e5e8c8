/*
 * Counts app launches in a private preferences file and shows a three-button rate dialog once both
 * a launch count and a time since the first recorded launch are reached. appLaunched is the entry
 * point: it raises the counter, stores the first launch time once, then calls showRateDialog when
 * both thresholds hold. The rate and decline buttons set a flag that makes every later appLaunched
 * return at once. The remind button stores nothing, so the next qualifying launch asks again.
 */
package com.calmenia.whatdoesitmean;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, once the app has been used long enough, asks the user to rate it.
 */
public class AppRater {

	/**
	 * Both thresholds must hold together: at least 5 launches, and 3 days since the first recorded
	 * launch.
	 */
	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 5;
	/**
	 * 86,400,000 ms; being long, it makes the threshold sum in appLaunched long arithmetic.
	 */
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private static final String PREFS_NAME = "apprater";
	private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";
	private static final String KEY_LAUNCH_COUNT = "launch_count";
	private static final String KEY_FIRST_LAUNCH = "date_firstlaunch";

	public static void appLaunched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Once the user has rated or declined, nothing is counted or stored any more.
		if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
			return;
		}
		// The stored value counts earlier launches, so this launch adds one; the very first launch
		// gives 1.
		long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
		long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
		// 0 means no first launch is stored yet; the current time is saved and kept from then on.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
		}
		// Written before the threshold check, so the count advances on every launch, including one
		// that shows the dialog.
		prefs.edit().putLong(KEY_LAUNCH_COUNT, launchCount)
				.putLong(KEY_FIRST_LAUNCH, firstLaunch).commit();

		// Example: the 5th launch within the first day shows nothing; a 6th launch 72 hours after
		// the first shows the dialog.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY_MILLIS) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.app_rater_title)
				.setMessage(R.string.app_rater_text)
				.setPositiveButton(R.string.app_rater_rate_btn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
						prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
					}
				})
				.setNeutralButton(R.string.app_rater_remind_btn, null)
				.setNegativeButton(R.string.app_rater_no_btn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Declining sets the same flag as rating, so the prompt never comes back.
						prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
					}
				})
				.show();
	}
}
