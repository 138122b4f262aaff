// Stand-in for the maker's library com.viterbi.common (not served): presenter marker.
package com.viterbi.common.base;

public interface BasePresenter {
}
