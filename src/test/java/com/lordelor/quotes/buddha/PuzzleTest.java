/*
 * Exercises the word puzzle: the blanked word must come from a loaded quote, and tiles dragged
 * into the word's order must be judged correct. It also covers hint, refresh and share, and the
 * rule Puzzle uses to choose the word to hide. Drags are fed to the views directly, with DragEvent
 * objects built by reflection because that class has no public constructor.
 */
package com.lordelor.quotes.buddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

public class PuzzleTest extends AppTestBase {
    @Test
    public void thePuzzleHidesAWordOfAQuoteAndHoldsOneTileALetter() throws Exception {
        PuzzleActivity puzzle = open(startHome().get(), R.id.bPuzzle, PuzzleActivity.class).get();
        String sentence = ((TextView) puzzle.findViewById(R.id.textContainer)).getText().toString();
        // puzzleChars holds one string per letter of the hidden word, and one tile layout is
        // expected per letter.
        String word = String.join("", puzzle.puzzle.puzzleChars);
        assertEquals(word.length(), ((LinearLayout) puzzle.findViewById(R.id.layoutMain)).getChildCount());
        boolean fromAQuote = false;
        // Looks for a quote of the same length that matches the sentence outside the underscores,
        // whose letters under the underscores spell the word in order. Example: the quote "be
        // calm" shown as "be ____" gives hidden "calm".
        for (String quote : AppData.quotesList) {
            String hidden = "";
            // The length check in the loop condition skips quotes of another length before charAt
            // could run past their end.
            for (int i = 0; i < sentence.length() && quote.length() == sentence.length(); i++) {
                if (sentence.charAt(i) == '_')
                    hidden += quote.charAt(i);
                else if (sentence.charAt(i) != quote.charAt(i))
                    break;
            }
            // |= keeps a match once found, so any one matching quote is enough.
            fromAQuote |= quote.length() == sentence.length() && hidden.equals(word);
        }
        assertTrue(sentence, fromAQuote);
    }

    @Test
    public void tilesSwappedIntoTheWordsOrderAreCorrectAndAWrongOrderIsNot() throws Exception {
        PuzzleActivity puzzle = open(startHome().get(), R.id.bPuzzle, PuzzleActivity.class).get();
        ArrayList<CharLayout> tiles = puzzle.charLayoutsList;
        // Sorts the tiles by swaps: for each slot i, the first tile from i onward that carries the
        // word's i-th letter is dragged onto slot i. This relies on a drop swapping the two tiles,
        // so the slots before i stay settled.
        for (int i = 0; i < tiles.size(); i++) {
            // Starting j at i lets a tile that is already in place stay, and a repeated letter
            // takes its first unused copy.
            for (int j = i; j < tiles.size(); j++) {
                if (tiles.get(j).mCharButton.mChar.equals(puzzle.puzzle.puzzleChars.get(i))) {
                    drag(tiles.get(j).mCharButton, tiles.get(i));
                    break;
                }
            }
        }
        puzzle.bCheck.performClick();
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        // Picks the first tile whose letter differs from tile 0's, so the swap really changes the
        // word. Swapping equal letters would leave the order correct.
        int other = 1;
        while (tiles.get(other).mCharButton.mChar.equals(tiles.get(0).mCharButton.mChar))
            other++;
        drag(tiles.get(0).mCharButton, tiles.get(other));
        puzzle.bCheck.performClick();
        assertEquals("Incorrect!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hintShowsOneLetterInPlaceRefreshOpensANewPuzzleAndTheFabSharesIt() throws Exception {
        PuzzleActivity puzzle = open(startHome().get(), R.id.bPuzzle, PuzzleActivity.class).get();
        puzzle.bHint.performClick();
        // The hint toast spells the word with one letter shown and underscores elsewhere,
        // separated by spaces, so splitting on spaces gives one slot per letter.
        String[] hint = ShadowToast.getTextOfLatestToast().split(" ");
        int shown = 0;
        for (int i = 0; i < hint.length; i++)
            if (!hint[i].equals("_")) {
                assertEquals(puzzle.puzzle.puzzleChars.get(i), hint[i]);
                shown++;
            }
        assertEquals(puzzle.puzzle.puzzleChars.size(), hint.length);
        assertEquals(1, shown);

        // Refresh must start a new PuzzleActivity, but follow only checks the intent's class. The
        // old activity is still used for the share check below.
        puzzle.bRefresh.performClick();
        follow(puzzle, PuzzleActivity.class);

        // The shared text must contain this puzzle's blanked sentence.
        puzzle.findViewById(R.id.fab).performClick();
        Intent share = shadowOf(puzzle).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(puzzle.puzzle.puzzleSentence));
    }

    @Test
    public void onlyAWordOfFourToTenLettersWithNoApostropheAndNotForbiddenIsHidden() {
        // "calm," is the only word here that may be hidden; its comma stays shown.
        Puzzle puzzle = new Puzzle("What's this extraordinarily calm, day");
        // "What's" has an apostrophe, "extraordinarily" has more than ten letters and "day" has
        // fewer than four. That leaves "this" excluded only as a forbidden word, and only the
        // letters of "calm," are blanked.
        assertEquals("What's this extraordinarily ____, day", puzzle.puzzleSentence);
        assertEquals(Arrays.asList("c", "a", "l", "m"), puzzle.puzzleChars);
    }

    private static void drag(CharButton button, CharLayout target) {
        long now = SystemClock.uptimeMillis();
        // A down touch on the tile comes first, as in a real drag. The target then gets the
        // entered and drop events, with the tile as local state.
        button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        target.onDragEvent(dragEvent(DragEvent.ACTION_DRAG_ENTERED, button));
        target.onDragEvent(dragEvent(DragEvent.ACTION_DROP, button));
    }

    private static DragEvent dragEvent(int action, Object localState) {
        // The fields are set by name, so this helper depends on DragEvent's private mAction and
        // mLocalState fields.
        DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(event, "mAction", action);
        ReflectionHelpers.setField(event, "mLocalState", localState);
        return event;
    }
}
