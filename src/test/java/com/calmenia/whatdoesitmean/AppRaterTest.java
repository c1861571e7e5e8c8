/*
 * Robolectric tests of the rate prompt as seen through launches of LevelSelectionActivity. Each
 * test seeds or reads the prompt's preferences directly, launches the activity, and inspects the
 * latest alert dialog. The tests expect a launch of that activity to show the prompt when the
 * thresholds are met.
 */
package com.calmenia.whatdoesitmean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	/** Launches the app and returns the rate prompt it shows, or null. */
	private static AlertDialog launch() {
		// Without the reset, a dialog from an earlier launch in the same test would be returned
		// again, and null could not mean "no prompt".
		ShadowAlertDialog.reset();
		Robolectric.setupActivity(LevelSelectionActivity.class);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Launches with enough earlier launches, the first of them a week ago, and checks the prompt. */
	private static AlertDialog launchWithThresholdsMet() {
		// The keys match AppRater's constants; 10 earlier launches and a first launch seven days
		// back clear both thresholds, and this launch adds one more.
		RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
				.putLong("launch_count", 10)
				.putLong("date_firstlaunch", System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000).commit();
		AlertDialog prompt = launch();
		assertTrue(prompt.isShowing());
		assertEquals("Rate What does it mean?", shadowOf(prompt).getTitle().toString());
		return prompt;
	}

	private static void click(AlertDialog prompt, int button) {
		prompt.getButton(button).performClick();
		// Idling the main looper runs the work the click posted before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aFirstLaunchShowsNoPrompt() {
		assertNull(launch());
	}

	@Test
	public void rateOpensTheStorePageAndStopsAsking() {
		AlertDialog prompt = launchWithThresholdsMet();
		click(prompt, AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.calmenia.whatdoesitmean", store.getDataString());
		// The rate button set the stop flag, so this launch shows nothing even though the counts
		// still qualify.
		assertNull(launch());
	}

	@Test
	public void remindLaterAsksAgainAndNoThanksStopsAsking() {
		// The remind button stores nothing, so the thresholds are still met and the prompt returns
		// on the next launch.
		click(launchWithThresholdsMet(), AlertDialog.BUTTON_NEUTRAL);
		AlertDialog again = launch();
		assertTrue(again.isShowing());
		click(again, AlertDialog.BUTTON_NEGATIVE);
		assertNull(launch());
	}
}
