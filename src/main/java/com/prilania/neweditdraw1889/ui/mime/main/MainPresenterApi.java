/*
 * Main presenter contract; adds checkInitData for the one-time seed-data check.
 */
package com.prilania.neweditdraw1889.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenterApi extends BasePresenter {
    /**
     * 检查是否需要加载初始数据
     */
    void checkInitData(Context context);
}
