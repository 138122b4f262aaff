/*
 * Shows selectable brand cards with a name and a description and highlights one card at a time.
 * The index starts at 0, so the first card is highlighted until setSelectIndex moves the
 * highlight.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.neweditdraw1889.entitys.BrandEntity;
import com.xlxbs.knmf.R;

import java.util.List;

public class BrandAdapter extends BaseRecylerAdapter<BrandEntity> {

    public BrandAdapter(Context context, List<BrandEntity> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    /**
     * Position of the highlighted card; convert compares each bound position with it to choose the
     * selected or the plain background.
     */
    int selectIndex = 0;

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        BrandEntity data = mDatas.get(position);
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_desc, data.getDesc());
        if (selectIndex == position) {
            holder.getView(R.id.cl_root).setBackgroundResource(R.drawable.shape_bg_white_14_selected);
        } else {
            holder.getView(R.id.cl_root).setBackgroundResource(R.drawable.shape_bg_white_14);
        }
    }

    public List<BrandEntity> getBrand() {
        return mDatas;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * The old row is notified before the new index is stored and the new row after, so both
     * rebind: moving from 2 to 5 redraws row 2 plain and row 5 highlighted.
     */
    public void setSelectIndex(int selectIndex) {
        notifyItemChanged(this.selectIndex);
        this.selectIndex = selectIndex;
        notifyItemChanged(this.selectIndex);
    }
}
