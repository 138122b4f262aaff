// Stand-in for the maker's library com.viterbi.basecore (not served): ad positions.
package com.viterbi.basecore;

public class AdPosition {
    public static final String TWO_MAIN = "two_main";
}
