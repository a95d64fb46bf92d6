/*
 * Shows the bio title and text that AppData.loadBio filled, both in light grey, with a banner ad
 * above or beside them, and it uses the same visibility flag and music-stopping onStop as the
 * other screens.
 */
package com.lordelor.quotes.buddha;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BioActivity extends AppCompatActivity {
    private TextView mTitle, mText;
    /**
     * Built once, when the class loads, and reused for every instance and every ad load; it
     * carries no per-screen data.
     */
    private static AdRequest adRequest = new AdRequest.Builder().build();
    protected static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biolayout);
        isVisible = true;
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        mTitle = (TextView) findViewById(R.id.textTitle);
        mTitle.setGravity(Gravity.TOP);
        mTitle.setTextSize(26);
        mTitle.setTextColor(Color.LTGRAY);
        // If loadBio has not run yet, bioTitle is still null and the view shows empty text.
        mTitle.setText(AppData.bioTitle);
        mText = (TextView) findViewById(R.id.textContainer);
        mText.setGravity(Gravity.TOP);
        mText.setTextSize(20);
        mText.setTextColor(Color.LTGRAY);
        mText.setText(AppData.bioText);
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
        // Whether music stops depends on MainActivity.isActivityVisible after this screen has
        // cleared its own flag.
        if(!MainActivity.isActivityVisible()) {
            MainActivity.isMediaPlayerStarted = false;
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }
}
