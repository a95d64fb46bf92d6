/*
 * Runs the home screen, which owns the app-wide background music player, starts a one-time
 * background load of the quote, biography and book data, and opens the other screens from its
 * buttons. The static mediaPlayer and isMediaPlayerStarted are shared with the other screens,
 * whose onStop stops the music once isActivityVisible reports no screen showing. While data loads,
 * LoadAppData shows a spinner and hides the data screens' buttons, then restores them. onResume
 * re-syncs the Music button label with the shared flag.
 */
package com.lordelor.quotes.buddha;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    /**
     * First assigned in onCreate; the onStop methods of this and the other screens call isPlaying
     * on it.
     */
    protected static MediaPlayer mediaPlayer;
    /**
     * True while the user has music switched on; cleared by the Music button and by the onStop
     * methods when no screen is visible.
     */
    protected static boolean isMediaPlayerStarted = false;
    protected Button bQuote;
    protected Button bBooks;
    protected Button bBiography;
    protected Button bPuzzle;
    protected Button bApps;
    protected Button bCredits;
    protected Button bMusic;
    protected ProgressBar spinner;
    /**
     * Read by isActivityVisible together with the other screens' flags.
     */
    protected static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainlayout);
        isVisible = true;

        spinner = (ProgressBar)findViewById(R.id.progressBar);

        TextView titleText;
        titleText = (TextView)findViewById(R.id.frontTitle);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(28);
        titleText.setTextColor(Color.LTGRAY);
        titleText.setText("Buddha Quotes");

        TextView frontText;
        frontText = (TextView)findViewById(R.id.frontText);
        frontText.setGravity(Gravity.TOP);
        frontText.setTextSize(20);
        frontText.setTextColor(Color.LTGRAY);
        frontText.setText("Buddha - the enlightened teacher");

        bQuote = (Button)findViewById(R.id.bQuote);
        bBooks = (Button)findViewById(R.id.bBooks);
        bBiography = (Button)findViewById(R.id.bBiography);
        bPuzzle = (Button)findViewById(R.id.bPuzzle);
        bApps = (Button)findViewById(R.id.bApps);
        bCredits = (Button)findViewById(R.id.bCredits);
        bMusic = (Button)findViewById(R.id.bMusic);

        // AppData.mLoaded is set only after all three loads succeed, so a failed load leaves it
        // false and the next onCreate tries again.
        if(!AppData.mLoaded){
            LoadAppData loadAppData = new LoadAppData();
            loadAppData.execute("");
        }

        // A playing player is kept when the activity is recreated, so "Music off" can still stop it.
        if(!isMediaPlayerStarted)
            mediaPlayer = MediaPlayer.create(this, R.raw.indiflute);
        // The label names the action the button will take: Music off while playing.
        if(isMediaPlayerStarted){
            bMusic.setText("Music off");
        } else {
            bMusic.setText("Music on");
        }
        bQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent quoteIntent = new Intent(MainActivity.this, QuoteActivity.class);
                startActivity(quoteIntent);
            }
        });

        bBiography.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent bioIntent = new Intent(MainActivity.this, BioActivity.class);
                startActivity(bioIntent);
            }
        });

        bBooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent booksIntent = new Intent(MainActivity.this, BooksActivity.class);
                startActivity(booksIntent);
            }
        });

        bPuzzle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent puzzleIntent = new Intent(MainActivity.this, PuzzleActivity.class);
                startActivity(puzzleIntent);
            }
        });

        bMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop puts the player in a state that cannot restart without prepare, so the else
                // branch releases the old player and creates a new one instead of calling start again.
                if(isMediaPlayerStarted){
                    mediaPlayer.stop();
                    isMediaPlayerStarted = false;
                    ((Button)v).setText("Music on");
                } else {
                    // Releasing frees the old player before the field is replaced; on the first
                    // tap this is the unstarted player made in onCreate.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(v.getContext(), R.raw.indiflute);
                    // Looping keeps the track repeating until the button or an onStop stops it.
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    isMediaPlayerStarted = true;
                    ((Button)v).setText("Music off");
                }
            }
        });

        bApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appsIntent = new Intent(MainActivity.this, AppListActivity.class);
                startActivity(appsIntent);
            }
        });

        bCredits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent creditsIntent = new Intent(MainActivity.this, CreditsActivity.class);
                startActivity(creditsIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // After the app returns from the background, onStop has cleared the flag, so the label is
        // reset to Music on here.
        if(isMediaPlayerStarted){
            bMusic.setText("Music off");
        } else {
            bMusic.setText("Music on");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        // Lifecycle order makes this false while moving between screens and true when the whole
        // app has left the foreground.
        if(!isActivityVisible()){
            isMediaPlayerStarted = false;
            if(mediaPlayer.isPlaying())
                mediaPlayer.stop();
        }
    }

    /**
     * Loads AppData off the main thread; the String parameter and result carry nothing.
     */
    class LoadAppData extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try{
                // The loads run in order and mLoaded is set last, so the flag means all of them
                // finished. Any exception skips the flag, and the task still returns normally.
                AppData.loadQuotes(MainActivity.this);
                AppData.loadBio(MainActivity.this);
                AppData.loadBooks(MainActivity.this);
                AppData.mLoaded = true;
            } catch (Exception e){
                e.getMessage();
            }
            return "";
        }

        @Override
        protected void onPreExecute() {
            // Hides the buttons to screens that read AppData while it loads; Credits stays
            // visible, since CreditsActivity reads none of it.
            spinner.setVisibility(View.VISIBLE);
            bQuote.setVisibility(View.GONE);
            bBooks.setVisibility(View.GONE);
            bBiography.setVisibility(View.GONE);
            bPuzzle.setVisibility(View.GONE);
            bApps.setVisibility(View.GONE);
            bCredits.setVisibility(View.VISIBLE);
            bMusic.setVisibility(View.GONE);

        }

        @Override
        protected void onProgressUpdate(Void... values) {}

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground whether or not the load succeeded, so
            // the buttons return even after a failure.
            spinner.setVisibility(View.GONE);
            bQuote.setVisibility(View.VISIBLE);
            bBooks.setVisibility(View.VISIBLE);
            bBiography.setVisibility(View.VISIBLE);
            bPuzzle.setVisibility(View.VISIBLE);
            bApps.setVisibility(View.VISIBLE);
            bCredits.setVisibility(View.VISIBLE);
            bMusic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when any listed screen's isVisible flag is set; the onStop methods use it to tell
     * whether the app has left the foreground.
     */
    protected static boolean isActivityVisible() {
        return (isVisible || BioActivity.isVisible || QuoteActivity.isVisible || ChaptersActivity.isVisible
                || PageActivity.isVisible || AppListActivity.isVisible || BooksActivity.isVisible
                || CreditsActivity.isVisible || ShopActivity.isVisible || PuzzleActivity.isVisible);
    }
}
