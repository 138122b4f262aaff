/*
 * Lists color values as swatches and draws one swatch as selected when its position equals the
 * stored index, which starts at 0.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.neweditdraw1889.widget.view.ColorView;
import com.xlxbs.knmf.R;

import java.util.List;

public class ColorAdapter extends BaseRecylerAdapter<Integer> {
    private int selectedIndex = 0; // 当前选中的索引

    public ColorAdapter(Context context, List<Integer> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ColorView colorView = holder.getView(R.id.color_view);
        // The selected flag is worked out again for each bound row, so a row's look depends only
        // on selectedIndex at the time it is bound.
        colorView.setColor(mDatas.get(position), position == selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    // 设置选中项
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinding every row clears the old highlight as well as drawing the new one, since the
        // previous index is no longer kept.
        notifyDataSetChanged();
    }
}
