/*
 * Lists the chapter titles of one book from AppData.booksList, chosen by the "currentBook" int
 * extra. A tap starts PageActivity with that book index and the tapped position as
 * "currentChapter". A static isVisible flag is set on create and resume and cleared on stop. On
 * stop, if MainActivity.isActivityVisible() returns false, the shared music player is stopped and
 * marked as not started.
 */
package com.lordelor.quotes.buddha;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the chapters of the book given by the "currentBook" extra; a tap opens that chapter.
 */
public class ChaptersActivity extends AppCompatActivity {
    protected static boolean isVisible = false;
    int currentBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapterslayout);
        isVisible = true;
        // The extra must be present and must be a valid index into AppData.booksList, which has to
        // be loaded before this screen opens.
        currentBook = getIntent().getExtras().getInt("currentBook");
        Book book = AppData.booksList.get(currentBook);
        setTitle(book.mTitle);
        ListView chaptersList = (ListView) findViewById(R.id.chaptersList);
        chaptersList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, book.chaptersTitles));
        chaptersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle pageBundle = new Bundle();
                pageBundle.putInt("currentBook", currentBook);
                // The list position serves as the chapter index because the adapter shows
                // book.chaptersTitles in their own order.
                pageBundle.putInt("currentChapter", position);
                Intent pageIntent = new Intent(ChaptersActivity.this, PageActivity.class);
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
        isVisible = false;
        // Android resumes the next screen of the app before this one's onStop runs, so moving
        // between screens keeps the music playing. Only the false branch stops it, and it clears
        // the started flag whether or not the player was playing.
        if(!MainActivity.isActivityVisible()) {
            MainActivity.isMediaPlayerStarted = false;
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }
}
