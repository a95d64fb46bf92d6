/*
 * A book's title and asset directory, plus its combined chapter titles and matching Chapter
 * objects, which AppData.loadBook fills in the same order.
 */
package com.lordelor.quotes.buddha;

import java.util.ArrayList;

public class Book {
    ArrayList<String> chaptersTitles = new ArrayList<>();
    ArrayList<Chapter> chaptersList = new ArrayList<>();
    String mTitle;
    String mBookDirectory;
    public Book(String bookTitle, String bookDirectory) {
        mTitle = bookTitle;
        mBookDirectory = bookDirectory;
        chaptersTitles = new ArrayList<>();
        chaptersList = new ArrayList<>();
    }
}
