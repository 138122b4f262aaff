// Stand-in for the maker's library com.viterbi.basecore (not served): ad keys.
package com.viterbi.basecore;

public class AdConstants {
    public static final String DEFAULT_KEY = "default";
}
