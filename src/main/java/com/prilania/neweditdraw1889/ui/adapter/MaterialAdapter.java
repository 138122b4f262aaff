/*
 * Shows one row per bead color with a tinted swatch, the name, the hex code, the required total
 * and a tally that the reduce and add buttons step between 0 and that total. Selection is a single
 * index that starts at -1 for none and is cleared when the same index is set again;
 * getSelectedEntity turns it into the entity or null. Button presses change the entity in place,
 * update only that row's tally text and then notify the caller-supplied listener.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.neweditdraw1889.entitys.MaterialEntity;
import com.xlxbs.knmf.R;

import java.util.List;

public class MaterialAdapter extends BaseRecylerAdapter<MaterialEntity> {
    private BaseAdapterOnClick baseAdapterOnClick;
    /**
     * -1 means no row is selected, and getSelectedEntity treats any index outside the list as
     * none.
     */
    private int selectedIndex = -1;
    Context mContext;

    public MaterialAdapter(Context context, List<MaterialEntity> mData, int layoutId) {
        super(context, mData, layoutId);
        mContext = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MaterialEntity data = mDatas.get(position);

        holder.getView(R.id.view_color).setBackgroundTintList(ColorStateList.valueOf(data.getColor()));

        View view = holder.getView(R.id.cl_root);
        if (selectedIndex == position) {
            view.setBackgroundResource(R.drawable.shape_bg_pink_border_18);
        } else {
            view.setBackgroundResource(R.drawable.shape_bg_white_18);
        }


        // A null or empty code shows only the name; otherwise two spaces separate code and name.
        holder.setText(R.id.tv_color_name, (data.getColorCode() == null || data.getColorCode().isEmpty() ? "" : data.getColorCode() + "  ") + data.getColorName());
        // Masking with 0xFFFFFF drops the alpha byte before six uppercase hex digits are printed:
        // an opaque 0xFF1A2B3C shows as "#1A2B3C", followed by the required count, such as "需40颗".
        holder.setText(R.id.tv_color_code, String.format("#%06X", (0xFFFFFF & data.getColor())) + "  " + "需" + data.getTotalCount() + "颗");

        holder.setText(R.id.tv_progress, data.getCurrentCount() + "");

        holder.getView(R.id.tv_reduce).setOnClickListener(v -> {
            // The tally stops at 0, so repeated presses never make it negative.
            if (data.getCurrentCount() > 0) {
                data.setCurrentCount(data.getCurrentCount() - 1);
                holder.setText(R.id.tv_progress, data.getCurrentCount() + "");
            }
            // The listener is called on every press, even when the count was already at its limit
            // and did not change.
            if (baseAdapterOnClick != null) {
                baseAdapterOnClick.baseOnClick(v, position, data);
            }

        });

        holder.getView(R.id.tv_add).setOnClickListener(v -> {
            // The tally stops at the total: with total 40 and current 40, a press leaves it at 40.
            if (data.getCurrentCount() < data.getTotalCount()) {
                data.setCurrentCount(data.getCurrentCount() + 1);
                holder.setText(R.id.tv_progress, data.getCurrentCount() + "");
            }

            if (baseAdapterOnClick != null) {
                baseAdapterOnClick.baseOnClick(v, position, data);
            }
        });
    }

    public MaterialEntity getSelectedEntity() {
        if (selectedIndex >= 0 && selectedIndex < mDatas.size()) {
            return mDatas.get(selectedIndex);
        }
        return null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }

    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex == selectedIndex) {
            this.selectedIndex = -1; // 如果点击的是当前选中项，则取消选中
        } else {
            this.selectedIndex = selectedIndex; // 否则设置新的选中项
        }
        // Every row is rebound, so both the previous and the new border are redrawn.
        notifyDataSetChanged();
    }
}
