// Stand-in for the maker's library com.viterbi.common (not served): base activity whose layout includes view_toolbar.
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

public abstract class WrapperBaseActivity<VDB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VDB, P> {

    public void initToolBar(String title) {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(title);
        findViewById(R.id.tv_toolbar_back).setOnClickListener(v -> finish());
    }

    public void setToolBarBg(Drawable background) {
        ((View) findViewById(R.id.tv_toolbar_title).getParent()).setBackground(background);
    }

    public void showRightTitle(String text) {
        TextView right = findViewById(R.id.tv_title_right);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
    }

    public void setRightTitleOnClickListener() {
        findViewById(R.id.tv_title_right).setOnClickListener(this);
    }
}
