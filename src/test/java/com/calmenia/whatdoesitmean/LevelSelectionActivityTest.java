/*
 * Robolectric tests of the level list, compared row by row with text built in the same format that
 * Start.rows uses. expectedRows fixes the eight level names and lets a test say how many leading
 * levels are open and which stars level 0 shows. Every other level shows "---". Saved progress is
 * seeded in the userlevels preferences file before the activity is created.
 */
package com.calmenia.whatdoesitmean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectionActivityTest {

	static final String[] NAMES = { "Beginner", "Novice", "Apprentice", "Student", "Scholar", "Expert", "Master", "Genius" };

	/**
	 * Example: expectedRows("**-", 2) gives "0. Beginner     open    **-", then "1. Novice
	 * open    ---", then six locked rows, each ended by the platform line separator.
	 */
	static String expectedRows(String level0Stars, int openLevels) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < NAMES.length; i++) {
			out.append(String.format("%d. %-12s %-7s %s%n", i, NAMES[i], i < openLevels ? "open" : "locked", i == 0 ? level0Stars : "---"));
		}
		return out.toString();
	}

	@Test
	public void freshInstallOpensOnlyTheFirstLevelWithNoStars() {
		LevelSelectionActivity activity = Robolectric.setupActivity(LevelSelectionActivity.class);
		assertEquals(expectedRows("---", 1), Start.rows(activity));
	}

	@Test
	public void savedProgressShowsUnlockedLevelsAndStars() {
		// Only level 1's lock flag and two of level 0's three star flags are set. Unset keys keep
		// their defaults, so one more level opens and level 0 shows **-.
		RuntimeEnvironment.getApplication().getSharedPreferences("calmenia.whatdoesitmean.userlevels", Context.MODE_PRIVATE)
				.edit().putBoolean("level1_isLocked", false).putBoolean("level0_star1Enabled", true)
				.putBoolean("level0_star2Enabled", true).commit();
		LevelSelectionActivity activity = Robolectric.setupActivity(LevelSelectionActivity.class);
		assertEquals(expectedRows("**-", 2), Start.rows(activity));
	}

	@Test
	public void onlyAnOpenRowStartsTheGameWithItsLevel() {
		LevelSelectionActivity activity = Robolectric.setupActivity(LevelSelectionActivity.class);
		LinearLayout levels = (LinearLayout) activity.findViewById(R.id.levels);

		// Row 1 is locked on a fresh install, so clicking it must start nothing; row 0 must then
		// start MainActivity with level_index 0.
		levels.getChildAt(1).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		levels.getChildAt(0).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(0, started.getIntExtra("level_index", -1));
	}
}
