/*
 * Shows the level list, one LevelView per GameLevel, with lock state and stars read from the
 * private preferences file that MainActivity.finishLevel writes. Tapping an unlocked level starts
 * MainActivity with that level's index. When that activity returns, the list is rebuilt so newly
 * unlocked levels and earned stars appear.
 */
package com.calmenia.whatdoesitmean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.List;

public class LevelSelectionActivity extends Activity implements OnClickListener {

	List<GameLevel> gameLevels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_level_selection);
		AppRater.appLaunched(this);
		gameLevels = GameLevel.getGameLevels(this);
		WordsManager.getInstance(this);
		initLevels();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}

	private void initLevels() {
		SharedPreferences userLevelData = getSharedPreferences(
				"calmenia.whatdoesitmean.userlevels", Context.MODE_PRIVATE);

		LinearLayout levels = (LinearLayout) findViewById(R.id.levels);
		// Clearing first keeps the repeated calls from onActivityResult from stacking duplicate
		// rows.
		levels.removeAllViews();

		for (GameLevel lvl : gameLevels) {
			// Keys follow the pattern level<index>_isLocked; a level with no stored value counts
			// as locked, and every star defaults to off.
			boolean levelLocked = userLevelData.getBoolean("level"
					+ lvl.getLevelIndex() + "_isLocked", true);
			// Level 0 must be forced open because finishLevel only ever writes the lock key of the
			// level after the one finished, so no key exists for index 0.
			if(lvl.getLevelIndex()==0){
				levelLocked = false;
			}
			boolean star1Enabled = userLevelData.getBoolean("level"
					+ lvl.getLevelIndex() + "_star1Enabled", false);
			boolean star2Enabled = userLevelData.getBoolean("level"
					+ lvl.getLevelIndex() + "_star2Enabled", false);
			boolean star3Enabled = userLevelData.getBoolean("level"
					+ lvl.getLevelIndex() + "_star3Enabled", false);

			LevelView levelView = new LevelView(this);
			levelView.setLocked(levelLocked);
			levelView.setStarEnabled(1, star1Enabled);
			levelView.setStarEnabled(2, star2Enabled);
			levelView.setStarEnabled(3, star3Enabled);
			levelView.setLevelName(lvl.getLevelName());
			// The GameLevel tag is what onClick reads to find the level index to pass on.
			levelView.setTag(lvl);
			
			levelView.setOnClickListener(this);

			levels.addView(levelView);
		}
	}

	@Override
	public void onClick(View v) {
		if(v instanceof LevelView){
			if(v.getTag()!=null ){
				LevelView lvlView = (LevelView) v;
				// Taps on locked levels do nothing.
				if(!lvlView.isLocked()){
					Intent intent = new Intent(this, MainActivity.class);
					intent.putExtra("level_index", ((GameLevel)v.getTag()).getLevelIndex());
					startActivityForResult(intent, 1);
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Rebuilds regardless of request or result code; finishLevel has already committed its
		// flags to preferences before the game screen closes, so the fresh read sees them.
		initLevels();
	}


}
