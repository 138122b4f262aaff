// Stand-in for the maker's library com.viterbi.basecore (not served): page keys.
package com.viterbi.basecore;

public class PageKeys {
    public static final String FOUR_PAGE = "four_page";
    public static final String MY_PAGE = "my_page";
}
