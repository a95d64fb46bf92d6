/*
 * Shows a "Books" heading and two buttons, each of which opens ChaptersActivity with a book index
 * in the extra "currentBook". It also keeps the same static visibility flag and music-stopping
 * onStop as the other screens.
 */
package com.lordelor.quotes.buddha;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class BooksActivity extends AppCompatActivity {
    protected static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookslayout);
        isVisible = true;
        TextView titleText = (TextView) findViewById(R.id.booksTitle);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(28);
        titleText.setTextColor(Color.LTGRAY);
        titleText.setText("Books");
        // Only two book buttons are wired, so this screen can only ever send the indexes 0 and 1.
        Button bB1 = (Button) findViewById(R.id.bB1);
        Button bB2 = (Button) findViewById(R.id.bB2);
        bB1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle pageBundle = new Bundle();
                // bB1 sends index 0 and bB2 sends 1; apart from that number, the two listeners are
                // identical.
                pageBundle.putInt("currentBook", 0);
                // BooksActivity.this is needed because a bare this inside the anonymous listener
                // would refer to the listener, not the activity.
                Intent pageIntent = new Intent(BooksActivity.this, ChaptersActivity.class);
                pageIntent.putExtras(pageBundle);
                startActivity(pageIntent);
            }
        });
        bB2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle pageBundle = new Bundle();
                pageBundle.putInt("currentBook", 1);
                Intent pageIntent = new Intent(BooksActivity.this, ChaptersActivity.class);
                pageIntent.putExtras(pageBundle);
                startActivity(pageIntent);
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
        // The flag is cleared first, so the check below only sees the other screens' flags.
        isVisible = false;
        if(!MainActivity.isActivityVisible()) {
            MainActivity.isMediaPlayerStarted = false;
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }
}
