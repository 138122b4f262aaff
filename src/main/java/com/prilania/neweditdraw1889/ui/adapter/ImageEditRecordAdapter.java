/*
 * Lists saved canvas records with a cover image, a formatted date and a name. Clicks on the cover
 * and on the delete icon both go to one caller-supplied listener, which tells them apart by the
 * clicked view. Each click reads the listener field when it happens, so the listener can be set
 * after rows are bound.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.neweditdraw1889.entitys.ImageEditRecordEntity;
import com.xlxbs.knmf.R;

import java.util.List;

public class ImageEditRecordAdapter extends BaseRecylerAdapter<ImageEditRecordEntity> {

    private Context context;

    public ImageEditRecordAdapter(Context context, List<ImageEditRecordEntity> mData, int layoutId) {
        super(context, mData, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ImageEditRecordEntity editRecordEntity = mDatas.get(position);

        holder.setImageByUrl(context, R.id.iv_cover, editRecordEntity.getPath());
        // The record's date is a millisecond timestamp, turned into text by the utility's default
        // format.
        holder.setText(R.id.tv_date, TimeUtils.millis2String(editRecordEntity.getDate()));
        // A null or empty name falls back to "新建画布".
        holder.setText(R.id.tv_name, !TextUtils.isEmpty(editRecordEntity.getName()) ? editRecordEntity.getName() : "新建画布");

        // Both handlers pass the same position and entity; while no listener is set, clicks do
        // nothing.
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(v, position, editRecordEntity);
            }
        });
        holder.getView(R.id.iv_cover).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(v, position, editRecordEntity);
            }
        });

    }

    private ButtonClickListener<ImageEditRecordEntity> buttonClickListener;

    public void setButtonClickListener(ButtonClickListener<ImageEditRecordEntity> buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

}
