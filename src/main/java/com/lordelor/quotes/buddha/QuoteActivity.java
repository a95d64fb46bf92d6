/*
 * Shows one quote picked by AppData.getRandomQuoteItem() in a top-aligned light-grey text view.
 * The screen keeps the same visibility flag and music-stopping onStop as the app's other screens.
 */
package com.lordelor.quotes.buddha;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows one random quote from the loaded quotes.
 */
public class QuoteActivity extends AppCompatActivity {
    protected static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quotelayout);
        isVisible = true;
        TextView mText = (TextView) findViewById(R.id.textContainer);
        mText.setGravity(Gravity.TOP);
        // The one-argument setTextSize takes scaled pixels, so 20 follows the user's font-size
        // setting.
        mText.setTextSize(20);
        mText.setTextColor(Color.LTGRAY);
        mText.setText(AppData.getRandomQuoteItem());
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
        // The shared music stops only when MainActivity.isActivityVisible() returns false.
        if(!MainActivity.isActivityVisible()) {
            MainActivity.isMediaPlayerStarted = false;
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }
}
