/*
 * Robolectric tests of WordsManager: it reads level 0's words from the files for each of its
 * letters, and gives an empty result for a letter that has no file.
 */
package com.calmenia.whatdoesitmean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordsManagerTest {

	@Test
	public void readsEveryRecordOfEachLetterOfTheLevel() {
		Application app = RuntimeEnvironment.getApplication();
		List<Word> words = WordsManager.getInstance(app).getWordsForLevel(GameLevel.getGameLevels(app).get(0));
		// Level 0 is "abc" and each of those files holds four records; the last one of each counts.
		assertEquals(12, words.size());
		// Every record needs a word and a non-empty description; usages are not checked.
		for (Word word : words) {
			assertNotNull(word.getWord());
			assertNotNull(word.getDescription());
			assertTrue(word.getDescription().length() > 0);
		}
	}

	@Test
	public void aLetterWithNoFileGivesNoWords() {
		Application app = RuntimeEnvironment.getApplication();
		GameLevel level = GameLevel.getGameLevels(app).get(0);
		String chars = level.getAvailableChars();
		try {
			// The original letters are restored in finally, even if the assertion fails, so the
			// changed level does not outlive this test.
			level.setAvailableChars("7");
			// A letter with no matching file gives an empty list, not an exception.
			assertEquals(0, WordsManager.getInstance(app).getWordsForLevel(level).size());
		} finally {
			level.setAvailableChars(chars);
		}
	}
}
