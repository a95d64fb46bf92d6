/*
 * Turns a sentence into a missing-word puzzle. One random word of suitable length is replaced by
 * underscores, keeping its punctuation, and its other characters are collected as the letters the
 * player must place. The constructor fills puzzleSentence and puzzleChars through a single
 * setPuzzle call.
 */
package com.lordelor.quotes.buddha;

import java.util.ArrayList;
import java.util.Random;

public class Puzzle {
    String puzzleSentence;
    ArrayList<String> puzzleChars;
    static final int maxPuzzleWordSize = 10;
    static final int minPuzzleWordSize = 4;
    static final String[] forbiddenWords = {"does", "this", "that", "what", "there", "here", "most", "more", "those", "these"};

    public Puzzle(String clearSentence){
        puzzleSentence = "";
        puzzleChars = new ArrayList<String>();
        setPuzzle(clearSentence);
    }

    /**
     * Case-insensitive, so There matches there.
     */
    protected boolean isForbiddenWord(String clearWord){
        for(int i = 0; i < forbiddenWords.length; i++){
            if(clearWord.toLowerCase().equals(forbiddenWords[i]))
                return true;
        }
        return false;
    }

    protected boolean isForbiddenChar(char clearChar){
        return ((clearChar == ':') || (clearChar == ';') || (clearChar == '!') || (clearChar == '?') || (clearChar == '.') || (clearChar == ',')
                || (clearChar == '(') || (clearChar == ')'));
    }

    protected void setPuzzle(String clearSentence){
        // Splitting on single spaces keeps empty strings for repeated spaces; they never qualify
        // (length 0) and are joined back unchanged, so the spacing is kept.
        String[] separated = clearSentence.split(" ");

        ArrayList<String> wordList = new ArrayList<String>();
        for(int i = 0; i < separated.length; i++){
            wordList.add(separated[i]);
        }

        Random randomGenerator = new Random();
        int theIndex;
        String theWord;
        // The sentence must hold at least one word that passes every test, or this loop keeps
        // drawing.
        while(true){
            theIndex = randomGenerator.nextInt(wordList.size());
            theWord = wordList.get(theIndex);
            // The chars that isForbiddenChar keeps visible are removed for the length test, so
            // brackets and punctuation neither count as letters nor become tiles.
            String puzzleWord = theWord.replaceAll("[:;!?.,()]", "");
            if((puzzleWord.length() < minPuzzleWordSize) || (puzzleWord.length() > maxPuzzleWordSize) || (puzzleWord.contains("'")) || (isForbiddenWord(puzzleWord)))
                continue;
            else
                break;

        }

        // Example: for within. the secret becomes six underscores and a dot, and puzzleChars
        // becomes w, i, t, h, i, n.
        char[] theChars = theWord.toCharArray();
        String secretWord = "";
        for(int i = 0; i < theChars.length; i++){
            if(isForbiddenChar(theChars[i])){
                secretWord += theChars[i];
            } else {
                puzzleChars.add(Character.toString(theChars[i]));
                secretWord += "_";
            }
        }

        // Rebuilds the sentence with single spaces, putting the secret word in place at theIndex.
        for(int i = 0; i < wordList.size(); i++){
            if(i != 0)
                puzzleSentence += " ";
            if(i != theIndex)
                puzzleSentence += wordList.get(i);
            else
                puzzleSentence += secretWord;
        }

    }
}
