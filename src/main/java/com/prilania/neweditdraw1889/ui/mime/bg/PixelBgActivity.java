/*
 * Shows the fixed set of background images in a two-column grid and returns the index of the one
 * the user marks. A tap on a tile stores its position both here and in the adapter, which redraws
 * every tile so only that one shows the check mark. Pressing the title back button sends the
 * current index back to the launcher under EXTRA_BG_INDEX and closes the screen.
 */
package com.prilania.neweditdraw1889.ui.mime.bg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.neweditdraw1889.databinding.ActivityPixelBgBinding;
import com.xlxbs.knmf.R;

import java.util.ArrayList;
import java.util.List;

public class PixelBgActivity extends BaseActivity<ActivityPixelBgBinding, BasePresenter> {

    /**
     * Result key for the chosen background's zero-based position in bgRes.
     */
    public static final String EXTRA_BG_INDEX = "bg_index";
    /**
     * Public so a caller can map the returned index back to a drawable; the position in this array
     * is the value sent back.
     */
    public static final int[] bgRes = new int[]{
            R.mipmap.bg_01,
            R.mipmap.bg_02,
            R.mipmap.bg_03,
            R.mipmap.bg_04
    };

    /**
     * Zero-based, so the second image is marked when the screen opens; the launcher passes no
     * starting index.
     */
    private int selectedIndex = 1;
    private BgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_pixel_bg);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("选择背景");
        // Boxes the resource ids because BaseRecylerAdapter holds a List of its item type.
        List<Integer> data = new ArrayList<>();
        for (int res : bgRes) {
            data.add(res);
        }
        // The adapter keeps its own copy of the index to decide which tile shows the check mark.
        adapter = new BgAdapter(mContext, data, selectedIndex);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
        // Both copies of the index must be updated: this one is what gets returned, the adapter's
        // one is what gets drawn.
        adapter.setOnItemClickLitener((v, p, item) -> {
            selectedIndex = p;
            adapter.setSelectedIndex(p);
        });
    }

    @Override
    public void onClickCallback(View v) {
        // The result is set only here, so leaving the screen by this button is what hands the
        // selection back.
        if (v.getId() == R.id.iv_title_back) {
            Intent data = new Intent();
            data.putExtra(EXTRA_BG_INDEX, selectedIndex);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * The item type is the drawable id itself, so each bound row sets the image directly from its
     * data.
     */
    private static class BgAdapter extends BaseRecylerAdapter<Integer> {
        private int selectedIndex;

        BgAdapter(Context context, List<Integer> data, int selectedIndex) {
            super(context, data, R.layout.item_pixel_bg);
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void convert(MyRecylerViewHolder holder, int position) {
            int resId = mDatas.get(position);
            ImageView ivBg = holder.getImageView(R.id.iv_bg);
            ImageView ivChoose = holder.getImageView(R.id.iv_choose);
            ivBg.setImageResource(resId);
            // Tiles are recycled, so the mark must be hidden on every non-selected row or a reused
            // view would keep an old check.
            ivChoose.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
        }

        void setSelectedIndex(int idx) {
            this.selectedIndex = idx;
            // Redraws all rows so the previous tile loses its mark and the new one gains it.
            notifyDataSetChanged();
        }
    }

    /**
     * Starts with no extras, so the screen always opens with the default selection.
     */
    public static void startForResult(Activity act, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(act, PixelBgActivity.class);
        launcher.launch(intent);
    }
}
