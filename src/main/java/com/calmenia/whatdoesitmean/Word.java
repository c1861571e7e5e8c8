package com.calmenia.whatdoesitmean;

/**
 * One dictionary record: the word, its description and its usage lines.
 */
public class Word {

	private String word;
	private String description;
	/**
	 * Starts empty, since WordsManager appends usage lines to it.
	 */
	private String usages = "";

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUsages() {
		return usages;
	}

	public void setUsages(String usages) {
		this.usages = usages;
	}
}
