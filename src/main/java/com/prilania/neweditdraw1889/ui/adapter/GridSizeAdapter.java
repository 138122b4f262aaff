/*
 * Shows selectable grid-size cards with size, title and description text and highlights one at a
 * time. Selection starts on the first card, and setSelectIndex moves it.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.neweditdraw1889.entitys.GridSizeEntity;
import com.xlxbs.knmf.R;

import java.util.List;

public class GridSizeAdapter extends BaseRecylerAdapter<GridSizeEntity> {

    public GridSizeAdapter(Context context, List<GridSizeEntity> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    /**
     * Highlighted position read in convert; with an empty list, index 0 matches no row, so nothing
     * is highlighted.
     */
    int selectIndex = 0;

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        GridSizeEntity data = mDatas.get(position);
        holder.setText(R.id.tv_size, data.getSize());
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_desc, data.getDesc());

        if (selectIndex == position) {
            holder.getView(R.id.cl_root).setBackgroundResource(R.drawable.shape_bg_white_14_selected);
        } else {
            holder.getView(R.id.cl_root).setBackgroundResource(R.drawable.shape_bg_white_14);
        }
    }

    public List<GridSizeEntity> getGridSize() {
        return mDatas;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Refreshes the previous row and then the new one, so only those two rebind: selecting 3 while
     * 1 is selected redraws row 1 plain and row 3 highlighted, and selecting the same index again
     * refreshes that row twice.
     */
    public void setSelectIndex(int selectIndex) {
        notifyItemChanged(this.selectIndex);
        this.selectIndex = selectIndex;
        notifyItemChanged(this.selectIndex);
    }
}
