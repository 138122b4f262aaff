// Stand-in for the maker's library com.viterbi.basecore (not served): banner ads; shows no ads, callbacks run at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.View;

public class BannerUtils {
    private static final BannerUtils INSTANCE = new BannerUtils();

    public interface ActionCallback {
        void onContinue();
    }

    public static BannerUtils getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, View container) {
    }

    public void showActionAd(Activity activity, ActionCallback callback) {
        callback.onContinue();
    }

    public void showResumeAd(Activity activity, String key) {
    }
}
