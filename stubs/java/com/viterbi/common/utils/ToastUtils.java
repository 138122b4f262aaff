// Stand-in for the maker's library com.viterbi.common (not served): toast helper (over utilcodex).
package com.viterbi.common.utils;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }
}
