/*
 * Lists shop names from the shop_names string array. A tap opens the entry at the same index of
 * shop_links with an ACTION_VIEW intent and leaves the choice of app to the system. The screen
 * shares the visibility flag and the onStop music rule of the other screens.
 */
package com.lordelor.quotes.buddha;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Online shopping links; names and addresses stand side by side in res/values/arrays.xml.
 */
public class ShopActivity extends AppCompatActivity {
    protected static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoplayout);
        isVisible = true;
        setTitle("Online Shopping");
        // The links are read once and captured by the click listener. The two arrays are paired by
        // index only, so shop_links needs at least as many entries as shop_names, or a tap past
        // its end throws ArrayIndexOutOfBoundsException.
        final String[] shopLinks = getResources().getStringArray(R.array.shop_links);
        ListView shopList = (ListView) findViewById(R.id.shopList);
        shopList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.shop_names)));
        shopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // If no installed app handles the address, startActivity throws
                // ActivityNotFoundException.
                intent.setData(Uri.parse(shopLinks[position]));
                startActivity(intent);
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
        // Same rule as the other screens: the music stops only when
        // MainActivity.isActivityVisible() returns false.
        if(!MainActivity.isActivityVisible()) {
            MainActivity.isMediaPlayerStarted = false;
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }
}
