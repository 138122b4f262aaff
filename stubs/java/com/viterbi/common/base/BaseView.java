// Stand-in for the maker's library com.viterbi.common (not served): view contract of presenters.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
