/*
 * Pairs one page of text with an eligibility flag, both set by the constructor.
 */
package com.lordelor.quotes.buddha;

public class Page {
    boolean mEligible;
    String mPage;

    public Page(boolean eligible, String page){
        mEligible = eligible;
        mPage = page;
    }
}
