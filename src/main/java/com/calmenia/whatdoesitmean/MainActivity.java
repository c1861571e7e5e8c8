/*
 * Runs one level of a quiz: a word is shown with three descriptions, one of them its own, and the
 * player taps the matching one. Each right answer adds a point, and each wrong one takes three off
 * and counts a mistake. Reaching the level's target score saves the unlock and star flags to
 * preferences and shows a finish dialog; closing that dialog ends the activity and returns to the
 * level list. Words come from WordsManager as a pool: each asked word moves to askedWords, and the
 * two lists are merged back when the pool runs low. Whether an option is correct travels from
 * loadNextQuestion to answerClicked as Boolean tags on the option views.
 */
package com.calmenia.whatdoesitmean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnShowListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity {

	private GameLevel currentLevel;
	private final Random random = new Random();
	private AdView adView;
	/**
	 * Score never drops below zero; mistakesDone only grows and decides the stars at the end.
	 */
	private int userScore = 0;
	private int mistakesDone = 0;
	private MediaPlayer mediaPlayer = null;

	/**
	 * Pool of words that can still be asked; this initial list is replaced in onCreate.
	 */
	private List<Word> words = new LinkedList<Word>();

	/**
	 * Words already used as the question since the last refill.
	 */
	private List<Word> askedWords = new LinkedList<Word>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
        Intent intent = getIntent();
		// A missing extra falls back to level 0; the index is also the position in the shared
		// level list.
		int ind = intent.getIntExtra("level_index", 0);
		currentLevel = GameLevel.getGameLevels(this).get(ind);
		TextView levelName = (TextView)findViewById(R.id.levelName);
		levelName.setText(currentLevel.getLevelName());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The dialog does not block, so the first question is loaded beneath it straight away.
		showLevelStartDialog(currentLevel);
		words = WordsManager.getInstance(this).getWordsForLevel(currentLevel);
		askedWords = new ArrayList<Word>();
		loadNextQuestion();
		// Configure Ads
		configureAds();
	}

	private void showLevelStartDialog(GameLevel level) {
		final Dialog startLevelDialog = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		Window window = startLevelDialog.getWindow();
		window.setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		startLevelDialog.setContentView(R.layout.level_start_dialog);
		startLevelDialog.setCanceledOnTouchOutside(true);
		startLevelDialog.setCancelable(true);
		// Load all elements on the start dialog
		TextView levelNameTextView = (TextView) startLevelDialog
				.findViewById(R.id.startLevelDlgLevelName);
		levelNameTextView.setText(level.getLevelName());
		TextView requiredScore = (TextView)startLevelDialog.findViewById(R.id.startLevelDlgPointsGoalValue);
		requiredScore.setText(String.valueOf(level.getTargetScore()));
		View dismissBtn = startLevelDialog.findViewById(R.id.startLevelDlgOKBtn);
		dismissBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startLevelDialog.dismiss();
			}
		});
		startLevelDialog.show();
	}

	/**
	 * Adds a banner to the bottomAdView container and requests an ad each time the activity is
	 * created.
	 */
	private void configureAds() {
		// Create an ad.
		adView = new AdView(this, AdSize.BANNER,
				getResources().getString(R.string.admob_identificator));

		LinearLayout layout = (LinearLayout) findViewById(R.id.bottomAdView);
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}

	/**
	 * Reads the Boolean tag that loadNextQuestion stored on the tapped option, so it only works
	 * for those three option views. The previous sound is released before a new one is created, so
	 * at most one MediaPlayer is held at a time.
	 */
	public void answerClicked(View v) {
		
		if(mediaPlayer!=null){
			mediaPlayer.reset();
			mediaPlayer.release();
		}
		
		Boolean res = (Boolean) v.getTag();
		if (res) {
			userScore++;
			if (userScore >= currentLevel.getTargetScore()) {
				mediaPlayer = MediaPlayer.create(this, R.raw.level_success);
				mediaPlayer.start(); // no need to call prepare(); create()
										// does that for you
				// Finish level
				finishLevel();
			} else {
				mediaPlayer = MediaPlayer.create(this, R.raw.item_ok);
			    mediaPlayer.start(); // no need to call prepare(); create() does that for you
				// Ask next question
				loadNextQuestion();
			}
		} else {
			mediaPlayer = MediaPlayer.create(this, R.raw.item_failure);
		    mediaPlayer.start(); // no need to call prepare(); create() does that for you
			// Example: with a score of 2, a wrong answer gives -1, which is clamped to 0.
			userScore = userScore - 3;
			if(userScore<0){
				userScore = 0;
			}
			mistakesDone++;
			// The next question is loaded only when this dialog is dismissed.
			showWrongAnswerdialog();
		}
		TextView scoreText = (TextView)findViewById(R.id.score);
		// Shown as score/target, for instance 7/10.
		scoreText.setText(userScore + "/" + currentLevel.getTargetScore());
	}

	/**
	 * Stars are only ever set to true here, never cleared, so replaying a level with more mistakes
	 * keeps stars earned before. commit writes synchronously, so the list screen sees the new
	 * flags when it rebuilds after this activity finishes.
	 */
	private void finishLevel() {
		int ind = currentLevel.getLevelIndex();
		SharedPreferences userLevelData = this.getSharedPreferences("calmenia.whatdoesitmean.userlevels", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = userLevelData.edit();
		// Unlocks the next index; the selection screen reads this key on its next rebuild.
		editor.putBoolean("level"+(ind+1)+"_isLocked", false);
		editor.putBoolean("level"+(ind)+"_star1Enabled", true);

		// Star 2 uses the targetMistakes1Star limit and star 3 the targetMistakes2Stars limit, the
		// same tests showFinishDialog uses to light its images.
		if(mistakesDone<=currentLevel.getTargetMistakes1Star()){
			editor.putBoolean("level"+(ind)+"_star2Enabled", true);
		}
		if(mistakesDone<=currentLevel.getTargetMistakes2Stars()){
			editor.putBoolean("level"+(ind)+"_star3Enabled", true);
		}
		editor.commit();
		showFinishDialog();
	}

	/**
	 * Picks a random pool word as the question and shows its description alongside two other pool
	 * words' descriptions in shuffled slots. It then moves the word to askedWords, so it is not
	 * asked again until the next refill.
	 */
	private void loadNextQuestion() {

		// Refill the pool when fewer words remain than answer options
		if (words.size() < 3) {
			// Example: with 4 words, after two questions 2 remain; here the 2 asked words are
			// merged with the 2 left, giving a pool of 4 again with the unasked ones at the end.
			askedWords.addAll(words);
			words = askedWords;
			askedWords = new ArrayList<Word>();
		}

		int correctAnswerIndex = random.nextInt(words.size());

		TextView correctWordView = (TextView) findViewById(R.id.word);
		correctWordView.setText(words.get(correctAnswerIndex).getWord()
				.toUpperCase());

		List<Integer> answerOptions = new ArrayList<Integer>();

		List<Integer> viewIds = new ArrayList<Integer>();
		viewIds.add(R.id.description1);
		viewIds.add(R.id.description2);
		viewIds.add(R.id.description3);

		// Shuffling the slot IDs rather than the options places the correct description in a
		// random one of the three slots.
		Collections.shuffle(viewIds);

		answerOptions.add(correctAnswerIndex);

		// Draws distinct indices until there are three, so the pool needs at least three words for
		// two distinct wrong options to exist.
		while (answerOptions.size() < 3) {
			int temp = random.nextInt(words.size());
			if (!answerOptions.contains(temp)) {
				answerOptions.add(temp);
			}
		}

		for (Integer i : viewIds) {
			TextView textView = (TextView) findViewById(i);
			// Options are taken in insertion order, so the correct index goes to whichever slot
			// the shuffle put first.
			int index = answerOptions.remove(0);

			if (index == correctAnswerIndex) {
				textView.setTag(Boolean.TRUE);
			} else {
				textView.setTag(Boolean.FALSE);
			}
			textView.setText(words.get(index).getDescription());
		}
		askedWords.add(words.get(correctAnswerIndex));
		// Removes by position, after the word has already been added to askedWords.
		words.remove(correctAnswerIndex);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the last sound player, which answerClicked keeps holding after starting it.
		if(mediaPlayer!=null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	

	/**
	 * Builds the end-of-level dialog showing the mistake count and lighting each extra star whose
	 * limit was met. The base star and every lit star are collected so they can be animated
	 * together when the dialog appears.
	 */
	private void showFinishDialog() {
		// Create custom dialog object
		ArrayList<View> stars = new ArrayList<View>();
		final Dialog d = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		Window window = d.getWindow();
		window.setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		d.setContentView(R.layout.level_finish_dialog);
		d.setCanceledOnTouchOutside(true);
		d.setCancelable(true);
		stars.add(d.findViewById(R.id.finishLevelDlgStar));
		String mistakes = String.valueOf(mistakesDone);
		TextView mistakesTextView = (TextView) d.findViewById(R.id.finishLevelDlgMistakesValue);
		mistakesTextView.setText(mistakes);

		if (mistakesDone <= currentLevel.getTargetMistakes1Star()) {
			Bitmap star = BitmapFactory.decodeResource(getResources(),
					R.drawable.enabled_star);
			ImageView img = (ImageView)d.findViewById(R.id.finishLevelDlgMistakes1Star);
			img.setImageBitmap(star);
			stars.add(img);
		}
		
		if (mistakesDone <= currentLevel.getTargetMistakes2Stars()) {
			Bitmap star = BitmapFactory.decodeResource(getResources(),
					R.drawable.enabled_star);
			ImageView img = (ImageView)d.findViewById(R.id.finishLevelDlgMistakes2Star);
			img.setImageBitmap(star);
			stars.add(img);
		}
		
		View dismissBtn = d.findViewById(R.id.finishLevelDlgOKBtn);
		dismissBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				d.dismiss();
			}
		});
		// Every way of closing the dialog (OK button, outside touch or back) ends the activity,
		// since a cancel also dismisses.
		d.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		d.setOnShowListener(new OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				// Each collected star shrinks from four times its size to normal around its center
				// over 400 ms.
				ScaleAnimation scaleAnim = new ScaleAnimation(4, 1, 4, 1,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
						ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
				scaleAnim.setInterpolator(new AccelerateInterpolator(1.5f));

				scaleAnim.setRepeatCount(0);
				scaleAnim.setDuration(400);
				
				for(View v : stars){
					v.startAnimation(scaleAnim);
				}		
			}

		});
		d.show();
	}

	
	
	
	/**
	 * Any dismissal, including a cancel by outside touch or back, continues the game with the next
	 * question.
	 */
	private void showWrongAnswerdialog() {
		// Create custom dialog object
		final Dialog d = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		Window window = d.getWindow();
		window.setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		d.setContentView(R.layout.wrong_answer_dialog);
		d.setCanceledOnTouchOutside(true);
		d.setCancelable(true);
		View dismissBtn = d.findViewById(R.id.wronganswerDlgOKBtn);
		dismissBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				d.dismiss();
			}
		});
		d.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				loadNextQuestion();
			}
		});
		d.show();
	}
}
