/*
 * One chapter: its combined title, subtitle, asset file name and pages in file order, with
 * currentIndex starting at 0.
 */
package com.lordelor.quotes.buddha;

import java.util.ArrayList;

public class Chapter {
    ArrayList<Page> pagesList;
    int currentIndex;
    String mTitle, mSubtitle, mChapterFile;
    public Chapter(String chapterTitle, String chapterSubtitle, String chapterFile) {
        mTitle = chapterTitle;
        mSubtitle = chapterSubtitle;
        mChapterFile = chapterFile;
        pagesList = new ArrayList<>();
    }
}
