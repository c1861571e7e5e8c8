/*
 * Describes one level of the game: the points needed to pass, two mistake limits used for extra
 * stars, the character set and the display name. It also builds the fixed list of eight levels.
 * getGameLevels creates that list once from string resources and caches it in a static field.
 * Every screen that looks up a level by index therefore gets the same shared objects, and a setter
 * called on one of them changes it for every later reader.
 */
package com.calmenia.whatdoesitmean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GameLevel {

	/**
	 * These defaults are always overwritten, since the only constructor assigns every field.
	 */
	private int targetScore = 10;
	private int targetMistakes2Stars = 2;
	private int targetMistakes1Star = 5;
	
	private int levelIndex = 0;
	
	private String availableChars;
	
	private String levelName;
	
	private static ArrayList<GameLevel> levels;
	
	/**
	 * Note the argument order: the one-star mistake limit comes before the two-star limit, so new
	 * GameLevel(5,5,3,...) means a target of 5 points, targetMistakes1Star 5 and
	 * targetMistakes2Stars 3.
	 */
	private GameLevel(int targetScore, int targetMistakes1Star, int targetMistakes2Stars, String chars, String name, int index){
		this.targetScore = targetScore;
		this.targetMistakes1Star = targetMistakes1Star;
		this.targetMistakes2Stars = targetMistakes2Stars;
		this.availableChars = chars;
		this.levelName = name;
		this.levelIndex = index;
	}

	public int getLevelIndex() {
		return levelIndex;
	}

	public String getAvailableChars() {
		return availableChars;
	}

	public void setAvailableChars(String availableChars) {
		this.availableChars = availableChars;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}


	public int getTargetScore() {
		return targetScore;
	}
	
	public int getTargetMistakes2Stars() {
		return targetMistakes2Stars;
	}

	public void setTargetMistakes2Stars(int targetMistakes2Stars) {
		this.targetMistakes2Stars = targetMistakes2Stars;
	}

	public int getTargetMistakes1Star() {
		return targetMistakes1Star;
	}

	public void setTargetMistakes1Star(int targetMistakes1Star) {
		this.targetMistakes1Star = targetMistakes1Star;
	}
	
	/**
	 * Only the first call reads resources; later calls return the cached list and ignore their
	 * context. List position equals levelIndex, which callers rely on when they look a level up
	 * with get(index).
	 */
	public static List<GameLevel> getGameLevels(Context context){
		if(levels==null){
			levels = new ArrayList<GameLevel>();
			String chars = context.getResources().getString(R.string.level0_chars);
			String name = context.getResources().getString(R.string.level0_name);
			levels.add(new GameLevel(5,5,3,chars,name, 0));
			chars = context.getResources().getString(R.string.level1_chars);
			name = context.getResources().getString(R.string.level1_name);
			levels.add(new GameLevel(10,5,3,chars,name, 1));
			chars = context.getResources().getString(R.string.level2_chars);
			name = context.getResources().getString(R.string.level2_name);
			levels.add(new GameLevel(20,7,3,chars,name,2));
			chars = context.getResources().getString(R.string.level3_chars);
			name = context.getResources().getString(R.string.level3_name);
			levels.add(new GameLevel(30,7,3,chars,name,3));
			chars = context.getResources().getString(R.string.level4_chars);
			name = context.getResources().getString(R.string.level4_name);
			// Example: with 6 mistakes on this level, MainActivity.finishLevel sets star 2 (6 <=
			// 10) but not star 3 (6 > 5).
			levels.add(new GameLevel(45,10,5,chars,name,4));
			chars = context.getResources().getString(R.string.level5_chars);
			name = context.getResources().getString(R.string.level5_name);
			levels.add(new GameLevel(60,12,6,chars,name,5));
			chars = context.getResources().getString(R.string.level6_chars);
			name = context.getResources().getString(R.string.level6_name);
			levels.add(new GameLevel(90,14,7,chars,name,6));
			chars = context.getResources().getString(R.string.level7_chars);
			name = context.getResources().getString(R.string.level7_name);
			levels.add(new GameLevel(239,16,1,chars,name,7));
		}
		return levels;
	}
}
