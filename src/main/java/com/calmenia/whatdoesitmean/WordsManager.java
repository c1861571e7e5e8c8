package com.calmenia.whatdoesitmean;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The words manager is responsible for pulling in all the words for a given game level.
 * It reads in files from the assets folder and maps to a list of words in memory. It caches
 * the words per letter to prevent multiple reads on the same file.
 */
public class WordsManager {

    private static WordsManager instance;
    private final Context context;
    private final HashMap<Character, List<Word>> wordsMap = new HashMap<>();


    private WordsManager(Context context) {
        this.context = context;
    }

    public static WordsManager getInstance(Context context) {
        // This is not thread safe
        if (instance == null) {
            // Only the first Context is kept; later ones are ignored.
            instance = new WordsManager(context);
        }
        return instance;
    }

    public List<Word> getWordsForLevel(GameLevel level) {
        String chars = level.getAvailableChars();
        List<Word> words = new ArrayList<>();
        for (int i = 0; i < chars.length(); i++) {
            // Lowercasing makes upper and lower case letters share one cache entry and file.
            char c = chars.toLowerCase(Locale.getDefault()).charAt(i);
            List<Word> cachedWords = wordsMap.get(c);
            if (null != cachedWords) {
                // A letter repeated in the level's chars adds its words again.
                words.addAll(cachedWords);
            } else {
                List<Word> newWords = readLetterFile(String.valueOf(c));
                // An empty list from a failed read is cached too, so that letter is never read
                // again.
                wordsMap.put(c, newWords);
                words.addAll(newWords);
            }

        }
        return words;
    }

    /**
     * Given a letter file will open an assets file associated with that letter and read into memory.
     *
     * @param letter The letter to open a file for
     * @return List of words e.g. <"Taco","Delicious Mexican food">
     */
    private List<Word> readLetterFile(String letter) {
        List<Word> list = new ArrayList<>();
        int innerSalt = 239;

        InputStream inputStream = null;
        BufferedReader br = null;

        // The key must match the one the asset was encrypted with. For example, letter "a"
        // (hashCode 97) gives "239StringEncrypter97", so renaming StringEncrypter changes the key.
        final StringEncrypter encrypter = new StringEncrypter(innerSalt + StringEncrypter.class.getSimpleName() + letter.hashCode());

        Word word = new Word();
        try {
            // The asset name uses the same hash, so "a" opens "d97".
            inputStream = context.getAssets().open("d" + letter.hashCode());
            br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer sb = new StringBuffer();
            String strLine;
            while (null != (strLine = br.readLine())) {
                // readLine drops line breaks, so the ciphertext is read as one joined string.
                sb.append(strLine);
            }
            final String decrypted = encrypter.decrypt(sb.toString());

            // Each record is a word, a description, then usage lines, and ends with an empty line.
            // The limit -1 keeps trailing empty lines, so the last record is added too.
            for (String line : decrypted.split("\n", -1)) {
                // This is pretty simple. If a line is an empty string we save the word, if it has one
                if (line.equals("")) {
                    if (word.getWord() != null) {
                        list.add(word);
                    }
                    word = new Word();
                } else if (word.getWord() == null) {
                    word.setWord(line);
                } else if (word.getDescription() == null) {
                    word.setDescription(line);
                }else {
                    word.setUsages(word.getUsages()+line + "\n");
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }


}
