// Stand-in for the maker's library com.viterbi.common (not served): user agreement / privacy policy page, chosen by the "type" extra.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY {agreement, privacy}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vtb_activity_privacy);
        boolean agreement = PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(agreement ? "用户协议" : "隐私政策");
        findViewById(R.id.tv_toolbar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_privacy_content)).setText(agreement
                ? getString(R.string.vtb_agreement_text, company, appName, getIntent().getStringExtra("app_terms"))
                : getString(R.string.vtb_privacy_text, company, appName, getIntent().getStringExtra("channelType"), getIntent().getStringExtra("app_privacy")));
    }
}
