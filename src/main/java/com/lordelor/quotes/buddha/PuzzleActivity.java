/*
 * Runs the missing-word game. It builds a Puzzle from a random quote, shows the sentence with its
 * blank, and places one CharButton per hidden letter, each in its own CharLayout, in shuffled
 * order. Check compares the letters now held by the layouts, in list order, against the word; Hint
 * reveals one letter's position; Refresh replaces the screen with a new puzzle; the floating
 * button shares the puzzle text. Banner and interstitial ads are loaded, and closing the
 * interstitial starts a new puzzle screen. The isVisible flag drives the shared music shutdown in
 * onStop.
 */
package com.lordelor.quotes.buddha;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PuzzleActivity extends AppCompatActivity {
    Button bCheck;
    Button bHint;
    Button bRefresh;
    Puzzle puzzle;
    TextView sentenceText;
    /**
     * One layout per hidden letter, kept in the shuffled display order; isPuzzleSatisfied reads it
     * by position.
     */
    ArrayList<CharLayout> charLayoutsList;
    private boolean isAd = false;
    private InterstitialAd mInterstitialAd = new InterstitialAd(this);
    /**
     * Built once and shared by every instance's banner and interstitial loads.
     */
    private static AdRequest adRequest = new AdRequest.Builder().build();
    Random randomGenerator = new Random();
    private static boolean mInterstitialRequest = false;

    protected static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzlelayout);
        isAd = false;
        isVisible = true;

        bCheck = (Button)findViewById(R.id.bCheck);
        bHint = (Button)findViewById(R.id.bHint);
        bRefresh = (Button)findViewById(R.id.bRefresh);

        charLayoutsList = new ArrayList<CharLayout>();

        LinearLayout layoutMain = (LinearLayout) findViewById(R.id.layoutMain);

        // AppData must be loaded before this screen opens; MainActivity hides the Puzzle button
        // until its load task ends.
        puzzle = new Puzzle(AppData.getRandomQuoteItem());

        sentenceText = (TextView)findViewById(R.id.textContainer);
        sentenceText.setGravity(Gravity.TOP);
        sentenceText.setTextSize(24);
        sentenceText.setTextColor(Color.LTGRAY);
        sentenceText.setText(puzzle.puzzleSentence);

        for(int i = 0; i < puzzle.puzzleChars.size(); i++){
            CharButton charButton = new CharButton(this, puzzle.puzzleChars.get(i));
            CharLayout charLayout = new CharLayout(this);
            charLayout.addCharButton(charButton);
            charLayoutsList.add(charLayout);
        }

        // Shuffling the layouts scrambles the letters on screen, while the word's order stays in
        // puzzle.puzzleChars for checking and hints.
        Collections.shuffle(charLayoutsList);

        for(int i = 0; i < charLayoutsList.size(); i++){
            layoutMain.addView(charLayoutsList.get(i));
        }

        AdView mAdView = (AdView)findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent puzzleIntent = new Intent(PuzzleActivity.this, PuzzleActivity.class);
                startActivity(puzzleIntent);
            }
        });

        bCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isPuzzleSatisfied()){
                    Toast.makeText(v.getContext(), "Correct!",
                            Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(v.getContext(), "Incorrect!",
                            Toast.LENGTH_SHORT).show();
            }
        });

        bHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random randomGenerator = new Random();

                // Example: for within and hintChar 2, the toast shows _ _ t _ _ _, one underscore
                // for each other letter, with spaces between.
                int hintChar = randomGenerator.nextInt(puzzle.puzzleChars.size());
                String hintWord = "";
                for(int i = 0; i < puzzle.puzzleChars.size(); i++){
                    if(i == hintChar)
                        hintWord += puzzle.puzzleChars.get(i);
                    else
                        hintWord += "_";

                    if(i != puzzle.puzzleChars.size()-1)
                        hintWord += " ";
                }

                Toast.makeText(v.getContext(), hintWord,
                        Toast.LENGTH_LONG).show();
            }
        });

        bRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start drops this instance, so back navigation does not
                // return to the old puzzle.
                Intent intent = new Intent(PuzzleActivity.this, PuzzleActivity.class);
                startActivity(intent);
                finish();
            }
        });

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setSize(FloatingActionButton.SIZE_MINI);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares the blanked sentence, not the answer, followed by the store address.
                String textSend = "Puzzle - missing word\r\n\r\n" + puzzle.puzzleSentence +
                                "\r\nBuddha\r\n\r\n" +
                                "https://play.google.com/store/apps/details?id=com.lordelor.quotes.buddha";
                sendIntent.putExtra(Intent.EXTRA_TEXT,textSend);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        // Same rule as the other screens: the music stops once no screen flag is set, which
        // lifecycle order makes true only when the app leaves the foreground.
        if(!MainActivity.isActivityVisible()){
            MainActivity.isMediaPlayerStarted = false;
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }

    /**
     * Passes when position i of charLayoutsList holds a button whose mChar equals letter i of the
     * word. Letters compare as strings, so in within either i button fits either i slot.
     */
    protected boolean isPuzzleSatisfied(){
        for(int i = 0; i < puzzle.puzzleChars.size(); i++){
            if(!(charLayoutsList.get(i).mCharButton.mChar.equals(puzzle.puzzleChars.get(i))))
                return false;
        }
        return true;
    }
}
