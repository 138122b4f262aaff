// Stand-in for the maker's library com.viterbi.common (not served): about screen (app name and version).
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.viterbi.common.R;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_about);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("关于我们");
        findViewById(R.id.tv_toolbar_back).setOnClickListener(v -> finish());
        ((ImageView) findViewById(R.id.iv_about_icon)).setImageDrawable(AppUtils.getAppIcon());
        ((TextView) findViewById(R.id.tv_about_name)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.tv_about_version)).setText("版本 " + AppUtils.getAppVersionName());
    }
}
