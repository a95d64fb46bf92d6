/*
 * Drives the apps list, the credits screen and the shop through their real screens, reaching each
 * from the home screen. It checks the intents each tap starts instead of launching anything
 * outside the app.
 */
package com.lordelor.quotes.buddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppsCreditsShopTest extends AppTestBase {
    @Test
    public void aHeaderTapShowsAndHidesItsAppsAndAnAppTapOpensItsStorePage() throws Exception {
        AppListActivity apps = open(startHome().get(), R.id.bApps, AppListActivity.class).get();
        RecyclerView list = (RecyclerView) apps.findViewById(R.id.recyclerview);
        // All five rows are headers at first, so every header starts collapsed with its entries
        // held back.
        assertEquals(5, list.getAdapter().getItemCount());
        String[] headers = {"Quotes", "Anecdotes", "Apps", "History Books", "Literature"};
        for (int i = 0; i < headers.length; i++)
            assertEquals(headers[i], text(list, i));

        // Expanding "Anecdotes" at row 1 inserts three entries at rows 2 to 4 and pushes "Apps"
        // from row 2 to row 5, giving 5 + 3 = 8 rows.
        tap(list, 1);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Anecdotes of Instinct", text(list, 2));
        assertEquals("Apps", text(list, 5));

        // Row 3 is the second anecdote entry, so the tap starts a store intent instead of changing
        // the list.
        tap(list, 3);
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lordelor.anecdotes.justice", store.getDataString());

        // A second tap on the same header collapses it, and "Apps" returns to row 2.
        tap(list, 1);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Apps", text(list, 2));
    }

    @Test
    public void eachCreditsButtonDoesItsJob() throws Exception {
        CreditsActivity credits = open(startHome().get(), R.id.bCredits, CreditsActivity.class).get();
        // This only checks that the shop button starts ShopActivity, since open asserts the
        // started class.
        open(credits, R.id.bShop, ShopActivity.class);

        // The apps button's only trace here is a log line under the "Interstitial" tag that names
        // the placement.
        credits.findViewById(R.id.bApps).performClick();
        assertTrue(ShadowLog.getLogsForTag("Interstitial").get(0).msg.contains("YOUR_APPNEXT_PLACEMENT_ID"));

        credits.findViewById(R.id.bRate).performClick();
        Intent rate = shadowOf(credits).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lordelor.quotes.buddha", rate.getDataString());

        credits.findViewById(R.id.bShare).performClick();
        Intent share = shadowOf(credits).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Buddha Quotes"));
    }

    @Test
    public void aShopLinkOpensItsAddress() throws Exception {
        CreditsActivity credits = open(startHome().get(), R.id.bCredits, CreditsActivity.class).get();
        ShopActivity shop = open(credits, R.id.bShop, ShopActivity.class).get();
        ListView list = (ListView) shop.findViewById(R.id.shopList);
        String[] names = shop.getResources().getStringArray(R.array.shop_names);
        String[] links = shop.getResources().getStringArray(R.array.shop_links);
        assertEquals(names.length, list.getAdapter().getCount());
        assertEquals(names[1], list.getAdapter().getItem(1));
        // performItemClick with a null view still hands position 1 to the listener, which is all
        // ShopActivity's handler reads.
        list.performItemClick(null, 1, 1);
        Intent link = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(links[1], link.getDataString());
    }

    private static String text(RecyclerView list, int position) {
        // A measure and layout pass must run before findViewHolderForAdapterPosition can return a
        // holder. The tall bounds let the rows read here be laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static void tap(RecyclerView list, int position) {
        // Laying the list out first gives the row at that position a holder to click.
        text(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
