/*
 * Shows one page of a book chapter at a time, with previous and next buttons, a banner ad,
 * text-to-speech and an occasional full-screen ad. Book and chapter indexes from the intent extras
 * select a Chapter in AppData.booksList. The page position lives in that Chapter's currentIndex,
 * so it outlasts this instance. A page tap may show a loaded interstitial instead of turning the
 * page, and closing the ad reopens this screen on the same chapter. isAd keeps onStop from
 * silencing the music while the ad covers the screen.
 */
package com.lordelor.quotes.buddha;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Random;

public class PageActivity extends AppCompatActivity {
    protected static boolean isVisible = false;
    private TextView mText;
    int currentBook;
    int currentChapter;
    Chapter chapter;
    String textShown;
    /**
     * Static, but rewritten on each page tap before it is read.
     */
    private static boolean mInterstitialRequest = false;
    /**
     * Built once and shared by the banner and interstitial loads of every instance.
     */
    private static AdRequest adRequest = new AdRequest.Builder().build();
    TextToSpeech tts;
    /**
     * Set just before the interstitial is shown, so onStop knows the ad covered the screen rather
     * than the user leaving it.
     */
    private boolean isAd = false;
    private InterstitialAd mInterstitialAd = new InterstitialAd(this);
    Random randomGenerator = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pagelayout);
        isVisible = true;
        isAd = false;

        final ScrollView pageScroll = (ScrollView)findViewById(R.id.pageScroll);
        pageScroll.scrollTo(0,0);

        Intent pageIntent = getIntent();
        Bundle pageBundle = pageIntent.getExtras();
        // Callers must put both ints in the extras; Bundle.getInt returns 0 for a missing key,
        // which would select the first book or chapter.
        currentBook = pageBundle.getInt("currentBook");
        currentChapter = pageBundle.getInt("currentChapter");

        setTitle(AppData.booksList.get(currentBook).mTitle);

        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // After the ad closes, a new instance replaces this one on the same chapter;
                // chapter.currentIndex lives in shared data so the page position is kept.
                Bundle pageBundle = new Bundle();
                pageBundle.putInt("currentBook",currentBook);
                pageBundle.putInt("currentChapter",currentChapter);
                Intent pageIntent = new Intent(PageActivity.this, PageActivity.class);
                pageIntent.putExtras(pageBundle);
                startActivity(pageIntent);
                finish();
            }
        });

        AdView mAdView = (AdView)findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        mText = (TextView)findViewById(R.id.textContainer);
        mText.setGravity(Gravity.TOP);
        mText.setTextSize(22);
        mText.setTextColor(Color.LTGRAY);

        chapter = AppData.booksList.get(currentBook).chaptersList.get(currentChapter);
        // Opens at the chapter's stored currentIndex, so reopening a chapter resumes where it was
        // left.
        textShown = chapter.pagesList.get(chapter.currentIndex).mPage;
        mText.setText(textShown);

        Button bPrevious;
        bPrevious = (Button)findViewById(R.id.bPrevious);
        bPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextInt(57) returns 0 to 56, so about one tap in 57 requests an ad; if the ad
                // has not loaded, the tap turns the page as usual.
                if(randomGenerator.nextInt(57) == 0)
                    mInterstitialRequest = true;
                else
                    mInterstitialRequest = false;

                if(mInterstitialRequest && mInterstitialAd.isLoaded()) {
                    isAd = true;
                    mInterstitialAd.show();
                } else {
                    // Clamps at the first page: at index 0 the same page is shown again and
                    // scrolled to the top.
                    if (chapter.currentIndex > 0)
                        chapter.currentIndex--;
                    textShown = chapter.pagesList.get(chapter.currentIndex).mPage;
                    mText.setText(textShown);
                    pageScroll.scrollTo(0,0);
                }
            }
        });

        Button bNext;
        bNext = (Button)findViewById(R.id.bNext);
        bNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(randomGenerator.nextInt(57) == 0)
                    mInterstitialRequest = true;
                else
                    mInterstitialRequest = false;

                if(mInterstitialRequest && mInterstitialAd.isLoaded()) {
                    isAd = true;
                    mInterstitialAd.show();
                } else {
                    // Clamps at the last page: with 3 pages and index 2, 2 + 1 < 3 fails, so page
                    // 2 is shown again.
                    if (chapter.currentIndex + 1 < chapter.pagesList.size())
                        chapter.currentIndex++;
                    textShown = chapter.pagesList.get(chapter.currentIndex).mPage;
                    mText.setText(textShown);
                    pageScroll.scrollTo(0,0);
                }
            }
        });

        Button bPlay;
        bPlay = (Button)findViewById(R.id.bPlay);
        bPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                // QUEUE_FLUSH drops any speech still queued, so each tap restarts from the current
                // page text.
                tts.speak(textShown, TextToSpeech.QUEUE_FLUSH, null);
            }
        });


    }

    @Override
    protected void onPause() {
        // TTS is shut down on pause; onResume makes a new one.
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // A new engine on each resume pairs with the shutdown in onPause; the language is set only
        // when initialisation did not report ERROR.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR)
                    tts.setLanguage(Locale.US);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        // The isAd test keeps the music playing while the interstitial, which has no visibility
        // flag, covers this screen.
        if(!MainActivity.isActivityVisible() && !isAd){
            MainActivity.isMediaPlayerStarted = false;
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }
}
