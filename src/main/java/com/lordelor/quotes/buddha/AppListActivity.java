package com.lordelor.quotes.buddha;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends AppCompatActivity {
    private RecyclerView recyclerview;
    protected static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applistlayout);
        // Set in both onCreate and onResume so the flag is true again after the screen returns
        // from the stopped state.
        isVisible = true;
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // Orientation 1 is vertical, not reversed.
        recyclerview.setLayoutManager(new LinearLayoutManager(this,1,false));
        List<AppListAdapter.Item> data = new ArrayList<>();
        // item type 0 is a group header, 1 is a child entry
        AppListAdapter.Item quotes = new AppListAdapter.Item(0,"Quotes");
        quotes.invisibleChildren = new ArrayList<>();
        // The third argument is the package name tied to the entry.
        quotes.invisibleChildren.add(new AppListAdapter.Item(1,"Inspirational quotes","com.lordelor.quotes.inspirational"));
        quotes.invisibleChildren.add(new AppListAdapter.Item(1,"Albert Einstein","com.lordelor.quotes.alberteinstein"));
        quotes.invisibleChildren.add(new AppListAdapter.Item(1,"Plato","com.lordelor.quotes.plato"));
        quotes.invisibleChildren.add(new AppListAdapter.Item(1,"Carl Jung","com.lordelor.quotes.jung"));
        data.add(quotes);
        AppListAdapter.Item anecdotes = new AppListAdapter.Item(0,"Anecdotes");
        anecdotes.invisibleChildren = new ArrayList<>();
        anecdotes.invisibleChildren.add(new AppListAdapter.Item(1,"Anecdotes of Instinct","com.lordelor.anecdotes.instinct"));
        anecdotes.invisibleChildren.add(new AppListAdapter.Item(1,"Anecdotes of Justice","com.lordelor.anecdotes.justice"));
        anecdotes.invisibleChildren.add(new AppListAdapter.Item(1,"Greek Wit","com.lordelor.anecdotes.greekwit"));
        data.add(anecdotes);
        AppListAdapter.Item apps = new AppListAdapter.Item(0, "Apps");
        apps.invisibleChildren = new ArrayList<>();
        apps.invisibleChildren.add(new AppListAdapter.Item(1,"Countries","com.digitallya.countries"));
        apps.invisibleChildren.add(new AppListAdapter.Item(1,"Math Puzzle","com.digitallya.mathpuzzle"));
        apps.invisibleChildren.add(new AppListAdapter.Item(1,"Spanish Cities","com.digitallya.ciudades"));
        apps.invisibleChildren.add(new AppListAdapter.Item(1,"US Cities","com.digitallya.uscities"));
        data.add(apps);
        AppListAdapter.Item history = new AppListAdapter.Item(0, "History Books");
        history.invisibleChildren = new ArrayList<>();
        history.invisibleChildren.add(new AppListAdapter.Item(1,"A Short History of England","com.lordelor.books.ashorthistoryofengland"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"A Short History of Germany","com.lordelor.books.ashorthistoryofgermany"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"A Short History of Russia","com.lordelor.books.ashorthistoryofrussia"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"A Short History of Scotland","com.lordelor.books.ashorthistoryofscotland"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"A Short History of Spain","com.lordelor.books.ashorthistoryofspain"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"A Short History of the World","com.lordelor.books.ashorthistoryoftheworld"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"A Smaller History of Greece","com.lordelor.books.asmallerhistoryofgreece"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"A Smaller History of Rome","com.lordelor.books.asmallerhistoryofrome"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Alexander the Great","com.lordelor.books.alexanderthegreat"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Charles I","com.lordelor.books.charlesi"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Cleopatra","com.lordelor.books.cleopatra"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Cyrus the Great","com.lordelor.books.cyrusthegreat"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Danes, Saxons and Normans","com.lordelor.books.danessaxonsandnormans"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Darius the Great","com.lordelor.books.dariusthegreat"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Genghis Khan","com.lordelor.books.genghiskhan"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Hannibal","com.lordelor.books.hannibal"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"History of France","com.lordelor.books.ashorthistoryoffrance"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"History of Italy","com.lordelor.books.ashorthistoryofitaly"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"History of Julius Caesar","com.lordelor.books.historyofjuliuscaesar"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Maria Antoinette","com.lordelor.books.mariaantoinette"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Joan of Arc","com.lordelor.books.joanofarcauthorronaldgower"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Mary Queen of Scots","com.lordelor.books.maryqueenofscots"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Nero","com.lordelor.books.nero"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Peter the Great","com.lordelor.books.peterthegreat"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Odd Bits of History","com.lordelor.books.oddbitsofhistory"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Queen Elizabeth","com.lordelor.books.queenelizabeth"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Stories of Colonial Days","com.lordelor.books.strangestoriesofcolonialdays"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"The Empire of Austria","com.lordelor.books.theempireofaustria"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"The Expansion Of Europe","com.lordelor.books.theexpansionofeurope"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Spain - a history review","com.lordelor.books.spainfrederickaober"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"Theodoric the Goth","com.lordelor.books.theodoricthegoth"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"The Spanish Pioneers","com.lordelor.books.thespanishpioneers"));
        history.invisibleChildren.add(new AppListAdapter.Item(1,"William the Conqueror","com.lordelor.books.williamtheconqueror"));
        data.add(history);
        AppListAdapter.Item literature = new AppListAdapter.Item(0, "Literature");
        literature.invisibleChildren = new ArrayList<>();
        literature.invisibleChildren.add(new AppListAdapter.Item(1,"The Picture of Dorian Gray","com.lordelor.books.thepictureofdoriangray"));
        literature.invisibleChildren.add(new AppListAdapter.Item(1,"Wuthering Heights","com.lordelor.books.wutheringheights"));
        literature.invisibleChildren.add(new AppListAdapter.Item(1,"The Invisible Man","com.lordelor.books.theinvisibleman"));
        literature.invisibleChildren.add(new AppListAdapter.Item(1,"Vanity Fair","com.lordelor.books.vanityfair"));
        literature.invisibleChildren.add(new AppListAdapter.Item(1,"Dracula","com.lordelor.books.dracula"));
        literature.invisibleChildren.add(new AppListAdapter.Item(1,"Antonina","com.lordelor.books.antonina"));
        literature.invisibleChildren.add(new AppListAdapter.Item(1,"After Waterloo","com.lordelor.books.afterwaterloo"));
        data.add(literature);
        // The order in which groups are added to data is the order they are displayed.
        AppListAdapter adapter = new AppListAdapter(data);
        recyclerview.setAdapter(adapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }
    /**
     * When no other screen of the app is visible after this one stops, background playback is
     * stopped and marked not started. This lets the next screen start it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
        // Every activity repeats this check, so whichever screen is the last to stop is the one
        // that halts the music.
        if(!MainActivity.isActivityVisible()) {
            MainActivity.isMediaPlayerStarted = false;
            // stop() runs only while playing, which keeps it from being called on a player that is
            // already idle.
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }
}
