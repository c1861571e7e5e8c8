/*
 * Robolectric tests of one game round: the word shown, its three description options, scoring, the
 * wrong-answer dialog, and finishing level 0 from the level list. Options are told apart by their
 * view tag, which the tests expect to be Boolean true only on the right description; answer relies
 * on that to click a right or a wrong option. finishLevel0 drives the whole path. It clicks a row
 * in LevelSelectionActivity, runs MainActivity with the intent that click started, and hands the
 * result back to the list. It then checks the saved stars, the unlocked level and the rows shown.
 */
package com.calmenia.whatdoesitmean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final int[] OPTIONS = { R.id.description1, R.id.description2, R.id.description3 };

	/**
	 * Runs before each test; the provider answers for any data source, so a sound plays without
	 * each one being registered.
	 */
	@Before
	public void soundsPlay() {
		// The device's audio decoder: every raw sound is known and lasts 100 ms.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(100, 0));
	}

	/**
	 * Level 0 is chosen only through the level_index extra; setup takes the activity through
	 * create, start and resume, so the start dialog is already up.
	 */
	private static MainActivity startLevel0() {
		Intent intent = new Intent().putExtra("level_index", 0);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Clicks the right or a wrong option. */
	private static void answer(MainActivity activity, boolean right) {
		// The tag is compared with a Boolean, so a wrong option's tag must be false; if no tag
		// matches, nothing is clicked.
		for (int id : OPTIONS) {
			if (activity.findViewById(id).getTag().equals(right)) {
				activity.findViewById(id).performClick();
				return;
			}
		}
	}

	/** Closes a dialog with its button, as the player does. */
	private static void close(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsAWordWithOneRightDescriptionAndScoresARightAnswer() {
		MainActivity activity = startLevel0();

		Dialog start = ShadowDialog.getLatestDialog();
		assertEquals("Beginner", text(start.findViewById(R.id.startLevelDlgLevelName)));
		// Level 0's goal is 5 points, which the score view later shows after the slash.
		assertEquals("5", text(start.findViewById(R.id.startLevelDlgPointsGoalValue)));
		LinearLayout ads = (LinearLayout) activity.findViewById(R.id.bottomAdView);
		assertEquals("Ad", ((AdView) ads.getChildAt(0)).getText().toString());

		String shown = text(activity.findViewById(R.id.word));
		Word word = null;
		// The word view shows the word in upper case, so each level-0 word is upper-cased before
		// matching; if several match, the last one wins.
		for (Word w : WordsManager.getInstance(activity).getWordsForLevel(GameLevel.getGameLevels(activity).get(0))) {
			if (w.getWord().toUpperCase().equals(shown)) {
				word = w;
			}
		}
		assertNotNull(shown, word);
		Set<String> descriptions = new HashSet<String>();
		for (int id : OPTIONS) {
			TextView option = (TextView) activity.findViewById(id);
			descriptions.add(option.getText().toString());
			assertEquals(option.getText().equals(word.getDescription()), option.getTag());
		}
		// Together with the tag check above, this means three distinct texts with exactly one
		// equal to the word's description and tagged true.
		assertEquals(3, descriptions.size());
		assertTrue(descriptions.contains(word.getDescription()));

		answer(activity, true);
		assertEquals("1/5", text(activity.findViewById(R.id.score)));
		// A right answer moves to a new word at once, without a dialog.
		assertNotEquals(shown, text(activity.findViewById(R.id.word)));
	}

	@Test
	public void aWrongAnswerCostsThreePointsAndShowsTheDialogBeforeTheNextWord() {
		MainActivity activity = startLevel0();
		// A score of 1 before the three-point loss yields 0/5 rather than a negative score, so the
		// score is expected to stop at zero.
		answer(activity, true);
		String shown = text(activity.findViewById(R.id.word));

		answer(activity, false);
		assertEquals("0/5", text(activity.findViewById(R.id.score)));
		Dialog wrong = ShadowDialog.getLatestDialog();
		assertEquals("Wrong answer", text(wrong.findViewById(R.id.wronganswerTitle)));
		// The word stays until the dialog's OK button is pressed; only then is the next word
		// shown.
		assertEquals(shown, text(activity.findViewById(R.id.word)));

		close(wrong, R.id.wronganswerDlgOKBtn);
		assertNotEquals(shown, text(activity.findViewById(R.id.word)));
	}

	/** Plays level 0 from the list to its goal and back; returns what the list then shows. */
	private static String finishLevel0(int mistakes, String expectedStars) {
		// Starting from the list lets the row click build the real intent, so level_index comes
		// from the list rather than from the test.
		ActivityController<LevelSelectionActivity> list = Robolectric.buildActivity(LevelSelectionActivity.class).setup();
		((LinearLayout) list.get().findViewById(R.id.levels)).getChildAt(0).performClick();
		Intent intent = shadowOf(list.get()).getNextStartedActivity();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

		// Mistakes made at a score of 0 leave it at 0, so exactly five right answers afterwards
		// reach the goal of 5.
		for (int i = 0; i < mistakes; i++) {
			answer(activity, false);
			close(ShadowDialog.getLatestDialog(), R.id.wronganswerDlgOKBtn);
		}
		for (int i = 0; i < 5; i++) {
			answer(activity, true);
		}

		SharedPreferences saved = activity.getSharedPreferences("calmenia.whatdoesitmean.userlevels", 0);
		assertFalse(saved.getBoolean("level1_isLocked", true));
		String stars = "";
		// Builds the star string in the same * and - form that rows uses, one character each for
		// star1 to star3.
		for (int i = 1; i <= 3; i++) {
			stars += saved.getBoolean("level0_star" + i + "Enabled", false) ? '*' : '-';
		}
		assertEquals(expectedStars, stars);

		Dialog finish = ShadowDialog.getLatestDialog();
		assertEquals(String.valueOf(mistakes), text(finish.findViewById(R.id.finishLevelDlgMistakesValue)));
		// The finish dialog's two mistake stars are checked against saved stars 2 and 3; star 1 is
		// not compared with the dialog.
		assertEquals(expectedStars.substring(1), (Start.starEnabled((ImageView) finish.findViewById(R.id.finishLevelDlgMistakes1Star)) ? "*" : "-")
				+ (Start.starEnabled((ImageView) finish.findViewById(R.id.finishLevelDlgMistakes2Star)) ? "*" : "-"));
		close(finish, R.id.finishLevelDlgOKBtn);
		// OK on the finish dialog ends MainActivity. Its result code and intent are then handed to
		// the list by hand, and the list redraws its rows.
		assertTrue(activity.isFinishing());

		shadowOf(list.get()).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
		return Start.rows(list.get());
	}

	@Test
	public void finishingWithinTheMistakeLimitsEarnsAllStarsAndOpensTheNextLevel() {
		// One mistake keeps all three stars while four lose the third, so the mistake limit for
		// star 3 lies between one and four.
		assertEquals(LevelSelectionActivityTest.expectedRows("***", 2), finishLevel0(1, "***"));
	}

	@Test
	public void fourMistakesEarnTwoStars() {
		assertEquals(LevelSelectionActivityTest.expectedRows("**-", 2), finishLevel0(4, "**-"));
	}
}
