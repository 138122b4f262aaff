// Stand-in for the maker's library com.viterbi.basecore (not served): ad keys.
package com.viterbi.basecore;

public class AdKeys {
    public static final String RESUME_KEY = "resume";
}
