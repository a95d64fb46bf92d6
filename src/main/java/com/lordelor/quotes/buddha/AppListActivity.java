/*
 * Shows a scrollable vertical list of related titles, grouped under five headers: Quotes,
 * Anecdotes, Apps, History Books and Literature. onCreate builds the whole data set in code and
 * hands it to AppListAdapter. The list passed in holds only the five HEADER items; each CHILD
 * item, made of a label and a package-name string, sits inside its header's invisibleChildren
 * list. Like the other screens, the activity keeps a static isVisible flag that onStop clears
 * before it asks MainActivity whether any screen is still showing and, if none is, stops the
 * shared media player.
 */
package com.lordelor.quotes.buddha;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends AppCompatActivity {
    private RecyclerView recyclerview;
    /**
     * Static so that MainActivity and the other screens can read it without holding an instance;
     * it is true from onCreate or onResume until onStop.
     */
    protected static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applistlayout);
        // The flag is set here as well as in onResume, so it is already true during first
        // creation, before onResume runs.
        isVisible = true;
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // The false argument keeps the normal top-to-bottom order instead of reversing the layout.
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Headers are added in a fixed order, and that order is the order in which they appear on
        // screen.
        List<AppListAdapter.Item> data = new ArrayList<>();
        AppListAdapter.Item quotes = new AppListAdapter.Item(AppListAdapter.HEADER,"Quotes");
        // Each header gets a fresh list of its own. Children are kept here rather than in data, so
        // the list the adapter first receives has exactly five entries, one per header.
        quotes.invisibleChildren = new ArrayList<>();
        // CHILD items take a third argument, a package-name string; HEADER items are built with
        // only a type and a label.
        quotes.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Inspirational quotes","com.lordelor.quotes.inspirational"));
        quotes.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Albert Einstein","com.lordelor.quotes.alberteinstein"));
        quotes.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Plato","com.lordelor.quotes.plato"));
        quotes.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Carl Jung","com.lordelor.quotes.jung"));
        data.add(quotes);
        // The Anecdotes group holds three children.
        AppListAdapter.Item anecdotes = new AppListAdapter.Item(AppListAdapter.HEADER,"Anecdotes");
        anecdotes.invisibleChildren = new ArrayList<>();
        anecdotes.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Anecdotes of Instinct","com.lordelor.anecdotes.instinct"));
        anecdotes.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Anecdotes of Justice","com.lordelor.anecdotes.justice"));
        anecdotes.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Greek Wit","com.lordelor.anecdotes.greekwit"));
        data.add(anecdotes);
        // The Apps group holds four children, and unlike the other groups their package names
        // share a different prefix.
        AppListAdapter.Item apps = new AppListAdapter.Item(AppListAdapter.HEADER, "Apps");
        apps.invisibleChildren = new ArrayList<>();
        apps.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Countries","com.digitallya.countries"));
        apps.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Math Puzzle","com.digitallya.mathpuzzle"));
        apps.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Spanish Cities","com.digitallya.ciudades"));
        apps.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"US Cities","com.digitallya.uscities"));
        data.add(apps);
        // History Books is the largest group, with thirty-three children. Their labels do not
        // always match their package names; for example, "History of France" uses a package name
        // ending in ashorthistoryoffrance.
        AppListAdapter.Item history = new AppListAdapter.Item(AppListAdapter.HEADER, "History Books");
        history.invisibleChildren = new ArrayList<>();
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"A Short History of England","com.lordelor.books.ashorthistoryofengland"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"A Short History of Germany","com.lordelor.books.ashorthistoryofgermany"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"A Short History of Russia","com.lordelor.books.ashorthistoryofrussia"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"A Short History of Scotland","com.lordelor.books.ashorthistoryofscotland"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"A Short History of Spain","com.lordelor.books.ashorthistoryofspain"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"A Short History of the World","com.lordelor.books.ashorthistoryoftheworld"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"A Smaller History of Greece","com.lordelor.books.asmallerhistoryofgreece"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"A Smaller History of Rome","com.lordelor.books.asmallerhistoryofrome"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Alexander the Great","com.lordelor.books.alexanderthegreat"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Charles I","com.lordelor.books.charlesi"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Cleopatra","com.lordelor.books.cleopatra"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Cyrus the Great","com.lordelor.books.cyrusthegreat"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Danes, Saxons and Normans","com.lordelor.books.danessaxonsandnormans"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Darius the Great","com.lordelor.books.dariusthegreat"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Genghis Khan","com.lordelor.books.genghiskhan"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Hannibal","com.lordelor.books.hannibal"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"History of France","com.lordelor.books.ashorthistoryoffrance"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"History of Italy","com.lordelor.books.ashorthistoryofitaly"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"History of Julius Caesar","com.lordelor.books.historyofjuliuscaesar"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Maria Antoinette","com.lordelor.books.mariaantoinette"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Joan of Arc","com.lordelor.books.joanofarcauthorronaldgower"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Mary Queen of Scots","com.lordelor.books.maryqueenofscots"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Nero","com.lordelor.books.nero"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Peter the Great","com.lordelor.books.peterthegreat"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Odd Bits of History","com.lordelor.books.oddbitsofhistory"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Queen Elizabeth","com.lordelor.books.queenelizabeth"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Stories of Colonial Days","com.lordelor.books.strangestoriesofcolonialdays"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"The Empire of Austria","com.lordelor.books.theempireofaustria"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"The Expansion Of Europe","com.lordelor.books.theexpansionofeurope"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Spain - a history review","com.lordelor.books.spainfrederickaober"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Theodoric the Goth","com.lordelor.books.theodoricthegoth"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"The Spanish Pioneers","com.lordelor.books.thespanishpioneers"));
        history.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"William the Conqueror","com.lordelor.books.williamtheconqueror"));
        data.add(history);
        // Literature holds seven children and is the last header, so it is shown at the bottom.
        AppListAdapter.Item literature = new AppListAdapter.Item(AppListAdapter.HEADER, "Literature");
        literature.invisibleChildren = new ArrayList<>();
        literature.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"The Picture of Dorian Gray","com.lordelor.books.thepictureofdoriangray"));
        literature.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Wuthering Heights","com.lordelor.books.wutheringheights"));
        literature.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"The Invisible Man","com.lordelor.books.theinvisibleman"));
        literature.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Vanity Fair","com.lordelor.books.vanityfair"));
        literature.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Dracula","com.lordelor.books.dracula"));
        literature.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"Antonina","com.lordelor.books.antonina"));
        literature.invisibleChildren.add(new AppListAdapter.Item(AppListAdapter.CHILD,"After Waterloo","com.lordelor.books.afterwaterloo"));
        data.add(literature);
        // The adapter is built only after all five headers and their children are filled, so it
        // never sees a partly built list.
        AppListAdapter adapter = new AppListAdapter(data);
        recyclerview.setAdapter(adapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Setting the flag again here restores it after onStop has cleared it, when the screen
        // comes back without being created again.
        isVisible = true;
    }
    @Override
    protected void onStop() {
        super.onStop();
        // The flag is cleared before the check below, so this screen never counts itself as
        // visible there.
        isVisible = false;
        // Android runs the next activity's onResume before this onStop, so a screen opened from
        // here has already set its own flag. Music therefore stops only when
        // MainActivity.isActivityVisible reports that no screen is showing.
        if(!MainActivity.isActivityVisible()) {
            // The started flag is reset even when the player is not playing, so a later start
            // request can tell that playback has to begin again.
            MainActivity.isMediaPlayerStarted = false;
            if(MainActivity.mediaPlayer.isPlaying())
                MainActivity.mediaPlayer.stop();
        }
    }
}
