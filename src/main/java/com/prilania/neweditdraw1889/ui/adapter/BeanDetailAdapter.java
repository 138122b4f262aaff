/*
 * Binds a list of color-usage rows to a recycler view; each row shows a color swatch, the color
 * name, the count with a "颗" suffix (12 shows as "12颗") and the percentage text, all read from the
 * model at that position.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.neweditdraw1889.entitys.BeanDetailModel;
import com.xlxbs.knmf.R;

import java.util.List;

public class BeanDetailAdapter extends BaseRecylerAdapter<BeanDetailModel> {

    public BeanDetailAdapter(Context context, List<BeanDetailModel> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        BeanDetailModel beanDetailModel = mDatas.get(position);
        // Any exception thrown while setting the swatch color is caught and printed, so the three
        // text fields below are still filled.
        try {
            holder.getView(R.id.v_color).setBackgroundColor(beanDetailModel.getColorValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tv_name, beanDetailModel.getColorName());
        holder.setText(R.id.tv_count, beanDetailModel.getCount() + "颗");
        holder.setText(R.id.tv_percent, beanDetailModel.getPercentage());
    }

}
