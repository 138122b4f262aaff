/*
 * onInitDataComplete has an empty default, so implementers may skip it.
 */
package com.prilania.neweditdraw1889.ui.mime.main;

import com.viterbi.common.base.BaseView;

public interface MainView extends BaseView {
    default void onInitDataComplete() {

    }
}
