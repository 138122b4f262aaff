// Stand-in for the maker's library com.viterbi.basecore (not served): ad manager; shows no ads, callbacks run at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.View;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface AdCallback {
        void onComplete();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, View container) {
    }

    public void showContainerAd(Activity activity, View container) {
    }

    public void showActivityAd(Activity activity, String key) {
    }

    public void refreshAd(Activity activity, String position) {
    }

    public void runAfterAd(Activity activity, AdCallback callback) {
        callback.onComplete();
    }
}
