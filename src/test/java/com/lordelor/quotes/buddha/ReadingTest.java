/*
 * Follows the reading screens: a random quote, the biography, each book's chapter list into the
 * page reader, page turning at both ends, text-to-speech across a pause, and how chapter titles
 * and page eligibility come out of the data. AppData is static, so state such as a chapter's page
 * index can carry from one test to the next unless it is reset, as openFirstChapter does.
 */
package com.lordelor.quotes.buddha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ReadingTest extends AppTestBase {
    @Test
    public void quoteShowsOneOfTheShippedQuotes() throws Exception {
        QuoteActivity quote = open(startHome().get(), R.id.bQuote, QuoteActivity.class).get();
        String shown = ((TextView) quote.findViewById(R.id.textContainer)).getText().toString();
        // This passes only if the shown text equals one whole quote, so any added formatting would
        // fail it.
        assertTrue(shown, AppData.quotesList.contains(shown));
    }

    @Test
    public void biographyShowsItsTitleAndText() throws Exception {
        BioActivity bio = open(startHome().get(), R.id.bBiography, BioActivity.class).get();
        assertEquals("Siddhartha Gautama, the Buddha",
                ((TextView) bio.findViewById(R.id.textTitle)).getText().toString());
        assertTrue(((TextView) bio.findViewById(R.id.textContainer)).getText().toString()
                .startsWith("Siddhartha Gautama was born a prince"));
    }

    @Test
    public void eachBookButtonOpensItsChaptersAndAChapterOpensTheReader() throws Exception {
        BooksActivity books = open(startHome().get(), R.id.bBooks, BooksActivity.class).get();
        // The loop runs twice because the app loads two books, and the books screen has one button
        // for each, bB1 and bB2.
        for (int i = 0; i < 2; i++) {
            Book book = AppData.booksList.get(i);
            Button button = (Button) books.findViewById(i == 0 ? R.id.bB1 : R.id.bB2);
            assertEquals(book.mTitle, button.getText().toString());
            // Clicking each button's own id makes the chapter list depend on which button was
            // pressed.
            ChaptersActivity chapters = open(books, button.getId(), ChaptersActivity.class).get();
            assertEquals(book.mTitle, chapters.getTitle().toString());
            ListView list = (ListView) chapters.findViewById(R.id.chaptersList);
            assertEquals(book.chaptersTitles.size(), list.getAdapter().getCount());
            assertEquals(book.chaptersTitles.get(1), list.getAdapter().getItem(1));
            // Taps the second chapter, and the reader must open on that chapter's first page.
            list.performItemClick(null, 1, 1);
            PageActivity page = follow(chapters, PageActivity.class).get();
            assertEquals(i, page.currentBook);
            assertEquals(1, page.currentChapter);
            assertEquals(book.chaptersList.get(1).pagesList.get(0).mPage,
                    ((TextView) page.findViewById(R.id.textContainer)).getText().toString());
        }
    }

    @Test
    public void nextAndPreviousTurnPagesAndStopAtTheEnds() throws Exception {
        PageActivity page = openFirstChapter().get();
        Chapter chapter = page.chapter;
        TextView text = (TextView) page.findViewById(R.id.textContainer);
        // Previous on the first page must leave the first page shown.
        page.findViewById(R.id.bPrevious).performClick();
        assertEquals(chapter.pagesList.get(0).mPage, text.getText().toString());
        for (int i = 1; i < chapter.pagesList.size(); i++) {
            page.findViewById(R.id.bNext).performClick();
            assertEquals(chapter.pagesList.get(i).mPage, text.getText().toString());
        }
        // Next on the last page leaves currentIndex at size - 1, so one Previous then shows the
        // second-to-last page. With three pages, index 2 stays 2, and Previous brings it to 1.
        page.findViewById(R.id.bNext).performClick();
        assertEquals(chapter.pagesList.size() - 1, chapter.currentIndex);
        page.findViewById(R.id.bPrevious).performClick();
        assertEquals(chapter.pagesList.get(chapter.pagesList.size() - 2).mPage, text.getText().toString());
    }

    @Test
    public void playSpeaksTheShownPageAlsoAfterAPauseAndResume() throws Exception {
        ActivityController<PageActivity> controller = openFirstChapter();
        PageActivity page = controller.get();
        page.findViewById(R.id.bNext).performClick();
        // Speech starts from the second page, so the spoken text is shown to follow page turns and
        // not only the opening page.
        page.findViewById(R.id.bPlay).performClick();
        assertEquals(page.textShown, shadowOf(page.tts).getLastSpokenText());
        assertEquals(page.chapter.pagesList.get(1).mPage, page.textShown);

        // After a pause and resume the engine must not be shut down, and it must speak the shown
        // page again.
        controller.pause().resume();
        page.findViewById(R.id.bPlay).performClick();
        assertFalse(shadowOf(page.tts).isShutdown());
        assertEquals(page.textShown, shadowOf(page.tts).getLastSpokenText());
    }

    @Test
    public void chapterTitlesJoinTitleAndSubtitleAndOnlyYesMakesAPageEligible() throws Exception {
        startHome();
        Chapter chapter = AppData.booksList.get(0).chaptersList.get(0);
        // The title joins "Chapter I" and the subtitle with " - ", and both the book's title list
        // and the chapter hold this joined form.
        assertEquals("Chapter I - The Twin-Verses", AppData.booksList.get(0).chaptersTitles.get(0));
        assertEquals("Chapter I - The Twin-Verses", chapter.mTitle);
        assertEquals("The Twin-Verses", chapter.mSubtitle);
        // Page 0 must be eligible and page 2 must not be.
        assertTrue(chapter.pagesList.get(0).mEligible);
        assertFalse(chapter.pagesList.get(2).mEligible);
    }

    /** Opens the first book's first chapter at its first page. */
    private ActivityController<PageActivity> openFirstChapter() throws Exception {
        BooksActivity books = open(startHome().get(), R.id.bBooks, BooksActivity.class).get();
        // Resets the static page index, which an earlier test may have moved, so the reader opens
        // on page 0.
        AppData.booksList.get(0).chaptersList.get(0).currentIndex = 0;
        ChaptersActivity chapters = open(books, R.id.bB1, ChaptersActivity.class).get();
        ((ListView) chapters.findViewById(R.id.chaptersList)).performItemClick(null, 0, 0);
        return follow(chapters, PageActivity.class);
    }
}
