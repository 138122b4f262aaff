// Stand-in for the maker's library com.viterbi.basecore (not served): core hooks (no-ops, no ads) and the personalised-recommendation switch, stored in SharedPreferences.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void onMainInit(Activity activity) {
    }

    public void onPageResume(Activity activity, String pageKey) {
    }

    public void showInContainer(Activity activity, View container) {
    }

    public boolean isPersonalizedOn(Context context) {
        return prefs(context).getBoolean("personalized_on", true);
    }

    public void setPersonalizedOn(Context context, boolean on) {
        prefs(context).edit().putBoolean("personalized_on", on).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("viterbi_basecore", Context.MODE_PRIVATE);
    }
}
