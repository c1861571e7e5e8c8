package com.calmenia.whatdoesitmean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the manifest's launcher activity under Robolectric, the host here, and prints its level list.
 * Run with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println(((TextView) activity.findViewById(R.id.chooseLevelLbl)).getText());
		System.out.print(rows(activity));
	}

	/** One line a level row: its number, name, "locked" or "open", and '*' for an earned star, '-' for not. */
	static String rows(Activity activity) {
		StringBuilder out = new StringBuilder();
		LinearLayout levels = (LinearLayout) activity.findViewById(R.id.levels);
		for (int i = 0; i < levels.getChildCount(); i++) {
			LevelView row = (LevelView) levels.getChildAt(i);
			StringBuilder stars = new StringBuilder();
			for (int id : new int[] { R.id.star1, R.id.star2, R.id.star3 }) {
				stars.append(starEnabled((ImageView) row.findViewById(id)) ? '*' : '-');
			}
			out.append(String.format("%d. %-12s %-7s %s%n", i, ((TextView) row.findViewById(R.id.level)).getText(),
					row.isLocked() ? "locked" : "open", stars));
		}
		return out.toString();
	}

	static boolean starEnabled(ImageView star) {
		return shadowOf(((BitmapDrawable) star.getDrawable()).getBitmap()).getCreatedFromResId() == R.drawable.enabled_star;
	}
}
