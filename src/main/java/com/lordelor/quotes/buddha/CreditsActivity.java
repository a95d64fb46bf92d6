/*
 * Shows a thank-you screen with four actions: opening the shop screen, showing an Appnext
 * interstitial ad, rating the app in the store and sharing the app's store address as plain text.
 * Like the other screens, it raises the static isVisible flag when created or resumed and lowers
 * it in onStop. When no screen's flag is left set, it stops the background music owned by
 * MainActivity.
 */
package com.lordelor.quotes.buddha;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;

public class CreditsActivity extends AppCompatActivity {
    /**
     * Read by MainActivity.isActivityVisible; true from onCreate or onResume until onStop.
     */
    protected static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creditslayout);
        isVisible = true;

        // Declared final so the Apps click listener, an anonymous class, can capture it.
        final Interstitial mInterstitialAd;
        String placementId = "YOUR_APPNEXT_PLACEMENT_ID";
        mInterstitialAd = new Interstitial(this, placementId);

        TextView creditsTitle;
        creditsTitle = (TextView)findViewById(R.id.creditsTitle);
        creditsTitle.setTextSize(20);
        creditsTitle.setTextColor(Color.LTGRAY);
        creditsTitle.setText("If you liked my app, please visit any of the links below (where I am affiliate) and/or rate my app");

        Button bShop;
        Button bApps;
        Button bRate;
        Button bShare;
        bShop = (Button)findViewById(R.id.bShop);
        bApps = (Button)findViewById(R.id.bApps);
        bRate = (Button)findViewById(R.id.bRate);
        bShare = (Button)findViewById(R.id.bShare);

        bShop.setText("Online Shopping");
        bShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shopIntent = new Intent(CreditsActivity.this, ShopActivity.class);
                startActivity(shopIntent);
            }
        });

        bApps.setText("Quality Apps");
        bApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the interstitial created in onCreate; this listener is the ad's only use
                // on this screen.
                mInterstitialAd.showAd();
            }
        });

        bRate.setText("Please rate my app");
        bRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market scheme needs a store app to handle it; without one the store's web
                // page is opened instead.
                intent.setData(Uri.parse("market://details?id=com.lordelor.quotes.buddha"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lordelor.quotes.buddha"));
                    startActivity(intent);
                }
            }
        });

        bShare.setText("Share me");
        bShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The body uses the web store address rather than the market scheme, so a
                // recipient can open it without a store app.
                String textSend = "Buddha Quotes\r\n\r\n" +
                                    "https://play.google.com/store/apps/details?id=com.lordelor.quotes.buddha";
                sendIntent.putExtra(Intent.EXTRA_TEXT,textSend);
                sendIntent.setType("text/plain");
                // ACTION_SEND with type text/plain lets the system offer the apps that accept
                // shared text.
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
        // When moving between screens, the new screen's onResume runs before this onStop, so its
        // flag is already true and the music keeps playing. Only when the app leaves the
        // foreground are all flags false; the player is then stopped and marked not started.
        if(!MainActivity.isActivityVisible()){
            MainActivity.isMediaPlayerStarted = false;
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }
}
