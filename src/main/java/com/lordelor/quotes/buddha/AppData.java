/*
 * Loads the app's bundled XML assets into static lists that every screen reads: quotes, one bio,
 * and a tree of books, chapters and pages, and also holds the drag state shared by CharButton and
 * CharLayout. Each loader opens an asset, hands it to parseItems, then reads fields by child-node
 * index 1, 3 and 5. Those indexes hit elements only when each child element is preceded by a
 * whitespace text node, as in indented XML, so the field order in the assets is fixed. Calling
 * loadBooks alone builds the whole tree, because it calls loadBook, which calls loadChapter. No
 * loader clears its list first, so a second call appends duplicates.
 */
package com.lordelor.quotes.buddha;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

public class AppData {
    protected static ArrayList<Book> booksList = new ArrayList<>();
    protected static ArrayList<String> quotesList = new ArrayList<>();
    protected static String bioTitle, bioText;
    /**
     * mDragInProgress is set when a CharButton starts a drag and cleared on touch up, on drop and
     * on drag end; it blocks a second drag from starting.
     */
    protected static boolean mLoaded = false, mDragInProgress = false;
    /**
     * The CharLayout the drag is currently over: it is set on DRAG_ENTERED and nulled on exit,
     * drop and end. A drop swaps buttons only when the receiving layout equals it.
     */
    protected static CharLayout mCharLayout = null;
    public static void loadQuotes(Activity wrapperActivity) throws Exception {
        InputStream itemsStream = wrapperActivity.getAssets().open("quotes.xml");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = factory.newDocumentBuilder();
        NodeList quoteItems = parseItems(dBuilder, itemsStream, "quote");
        int quoteItemsCount = quoteItems.getLength();
        for(int i = 0; i < quoteItemsCount; i++) {
            // item(1) is the second child node, which is the first child element when a whitespace
            // text node comes before it.
            String quoteItem = quoteItems.item(i).getChildNodes().item(1).getTextContent();
            quotesList.add(quoteItem);
        }
    }
    public static void loadBio(Activity wrapperActivity) throws Exception {
        InputStream bioStream = wrapperActivity.getAssets().open("bio.xml");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = factory.newDocumentBuilder();
        NodeList bioItems = parseItems(dBuilder, bioStream, "bio");
        int bioItemsCount = bioItems.getLength();
        for(int i = 0; i < bioItemsCount; i++) {
            NodeList bioItemNodeList = bioItems.item(i).getChildNodes();
            // Each bio element overwrites both fields, so when the asset has several entries the
            // last one wins; with none, both stay null.
            bioTitle  = bioItemNodeList.item(1).getTextContent();
            bioText  = bioItemNodeList.item(3).getTextContent();
        }
    }
    public static void loadBooks(Activity wrapperActivity) throws Exception {
        InputStream itemsStream = wrapperActivity.getAssets().open("books.xml");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = factory.newDocumentBuilder();
        NodeList booksItems = parseItems(dBuilder, itemsStream, "book");
        int booksItemsCount = booksItems.getLength();
        for(int i = 0; i < booksItemsCount; i++) {
            NodeList booksItemNodeList = booksItems.item(i).getChildNodes();
            String bookTitle  = booksItemNodeList.item(1).getTextContent(),
                    bookDirectory = booksItemNodeList.item(3).getTextContent();
            Book book = new Book(bookTitle, bookDirectory);
            // The book's chapters and pages are all loaded before the book is added, so booksList
            // only ever holds fully built books.
            loadBook(wrapperActivity, book);
            booksList.add(book);
        }
    }
    public static void loadBook(Activity wrapperActivity, Book book) throws Exception {
        AssetManager manager = wrapperActivity.getAssets();
        // The chapter index of each book lives at books/<directory>/_chapters.xml; the chapter
        // files it names are opened from the same directory.
        InputStream itemsStream = manager.open("books/" + book.mBookDirectory + "/_chapters.xml");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = factory.newDocumentBuilder();
        NodeList chaptersItems = parseItems(dBuilder, itemsStream, "chapter");
        int chaptersItemsCount = chaptersItems.getLength();
        for(int i = 0; i < chaptersItemsCount; i++) {
            NodeList chaptersItemNodeList = chaptersItems.item(i).getChildNodes();
            String chapterTitle = chaptersItemNodeList.item(1).getTextContent(),
                    chapterSubtitle = chaptersItemNodeList.item(3).getTextContent(),
                    chapterFile = chaptersItemNodeList.item(5).getTextContent();
            // The title is widened before both uses, so a title "Part I" with subtitle "Birth" is
            // stored as "Part I - Birth" in chaptersTitles and in Chapter.mTitle, while mSubtitle
            // keeps "Birth" alone.
            chapterTitle += (" - " + chapterSubtitle);
            Chapter chapter = new Chapter(chapterTitle, chapterSubtitle, chapterFile);
            loadChapter(wrapperActivity, book, chapter);
            book.chaptersTitles.add(chapterTitle);
            book.chaptersList.add(chapter);
        }
    }
    public static void loadChapter(Activity wrapperActivity, Book book, Chapter chapter) throws Exception {
        AssetManager manager = wrapperActivity.getAssets();
        InputStream itemsStream = manager.open("books/" + book.mBookDirectory + "/" + chapter.mChapterFile);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = factory.newDocumentBuilder();
        NodeList pagesItems = parseItems(dBuilder, itemsStream, "page");
        int pagesItemsCount = pagesItems.getLength();
        for(int i = 0; i < pagesItemsCount; i++) {
            NodeList pageItemNodeList = pagesItems.item(i).getChildNodes();
            boolean eligible;
            String stringEligible = pageItemNodeList.item(1).getTextContent(),
                    stringPage = pageItemNodeList.item(3).getTextContent();
            // Only the exact text "yes" marks a page eligible; "Yes", " yes" or an empty value all
            // give false, since getTextContent keeps any surrounding whitespace.
            if(stringEligible.equals("yes"))
                eligible = true;
            else
                eligible = false;
            Page page = new Page(eligible, stringPage);
            chapter.pagesList.add(page);
        }
    }
    /**
     * Parses the stream and returns its elements of the given tag; the stream is closed also when
     * parsing throws.
     */
    private static NodeList parseItems(DocumentBuilder dBuilder, InputStream stream, String tagName) throws Exception {
        try {
            // getElementsByTagName matches the tag at any depth, in document order, so nested
            // elements with the same tag are returned as items too.
            return dBuilder.parse(stream).getElementsByTagName(tagName);
        } finally {
            stream.close();
        }
    }
    protected static String getRandomQuoteItem() {
        Random randomGenerator = new Random();
        // Random.nextInt requires a positive bound, so with an empty quotesList this throws
        // IllegalArgumentException instead of returning.
        return quotesList.get(randomGenerator.nextInt(quotesList.size()));
    }
}
