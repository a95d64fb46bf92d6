/*
 * Checks the home screen after its data loads, and the shared music player across screen changes.
 * Activities are moved through their lifecycle by hand, in the order Android uses when one screen
 * opens another.
 */
package com.lordelor.quotes.buddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class HomeMusicTest extends AppTestBase {
    @Test
    public void homeLoadsTheDataAndShowsItsButtons() throws Exception {
        MainActivity home = startHome().get();
        // These counts are tied to the data the app loads, so changing that data means changing
        // them.
        assertEquals(7, AppData.quotesList.size());
        assertEquals("Siddhartha Gautama, the Buddha", AppData.bioTitle);
        assertEquals(2, AppData.booksList.size());
        assertEquals(3, AppData.booksList.get(0).chaptersList.get(0).pagesList.size());
        // The spinner is hidden once loading ends, which is also what startHome waits for.
        assertEquals(View.GONE, home.spinner.getVisibility());
        for (Button b : new Button[] {home.bQuote, home.bBooks, home.bBiography, home.bPuzzle,
                home.bApps, home.bCredits, home.bMusic})
            assertEquals(View.VISIBLE, b.getVisibility());
        assertEquals("Music on", home.bMusic.getText().toString());
    }

    @Test
    public void musicTurnsOnAndOffAndStaysOnAcrossTheAppsScreens() throws Exception {
        ActivityController<MainActivity> home = startHome();
        Button bMusic = home.get().bMusic;
        // Each click toggles the player and flips the button text, starting from "Music on".
        bMusic.performClick();
        MediaPlayer player = MainActivity.mediaPlayer;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals("Music off", bMusic.getText().toString());
        bMusic.performClick();
        assertFalse(player.isPlaying());
        assertEquals("Music on", bMusic.getText().toString());

        // The steps mirror Android: the old screen pauses, the new one starts and resumes, then
        // the old one stops. Another screen is therefore visible at the old screen's onStop, so
        // the music keeps playing.
        bMusic.performClick();
        home.pause();
        ActivityController<BooksActivity> books = open(home.get(), R.id.bBooks, BooksActivity.class);
        home.stop();
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        books.pause();
        // Going back follows the same order: Books pauses, home restarts and resumes, then Books
        // stops.
        home.restart().resume();
        books.stop();
        home.pause();
        ActivityController<PuzzleActivity> puzzle = open(home.get(), R.id.bPuzzle, PuzzleActivity.class);
        home.stop();
        assertTrue(MainActivity.mediaPlayer.isPlaying());

        // Leaving the app stops the music.
        puzzle.pause().stop();
        // No screen is visible when the puzzle stops, so the test expects its onStop to stop the
        // player and clear the started flag.
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertFalse(MainActivity.isMediaPlayerStarted);
    }

    @Test
    public void musicOffStillStopsTheMusicAfterTheHomeScreenIsRecreated() throws Exception {
        ActivityController<MainActivity> home = startHome();
        home.get().bMusic.performClick();
        MediaPlayer player = MainActivity.mediaPlayer;
        home.pause();
        ActivityController<BooksActivity> books = open(home.get(), R.id.bBooks, BooksActivity.class);
        // Destroying the home screen drops the activity that started the player, while the static
        // player keeps playing.
        home.stop().destroy();
        // Back from Books, the home screen is made anew while the music plays.
        books.pause();
        // The new home screen must reflect the running player to show "Music off", and its button
        // must stop the player that the first home screen started.
        Button bMusic = startHome().get().bMusic;
        books.stop();
        assertEquals("Music off", bMusic.getText().toString());
        bMusic.performClick();
        assertFalse(player.isPlaying());
    }
}
