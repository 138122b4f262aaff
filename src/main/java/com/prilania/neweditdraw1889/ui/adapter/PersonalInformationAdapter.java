/*
 * Fills six text fields in each row from the six text getters of the entity at that position.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.neweditdraw1889.entitys.PersonalInformationEntity;
import com.xlxbs.knmf.R;

import java.util.List;

public class PersonalInformationAdapter extends BaseRecylerAdapter<PersonalInformationEntity> {

    public PersonalInformationAdapter(Context context, List<PersonalInformationEntity> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Field numbers match in order, from getText1 into tv_p_01 up to getText6 into tv_p_06.
        holder.setText(R.id.tv_p_01,mDatas.get(position).getText1());
        holder.setText(R.id.tv_p_02,mDatas.get(position).getText2());
        holder.setText(R.id.tv_p_03,mDatas.get(position).getText3());
        holder.setText(R.id.tv_p_04,mDatas.get(position).getText4());
        holder.setText(R.id.tv_p_05,mDatas.get(position).getText5());
        holder.setText(R.id.tv_p_06,mDatas.get(position).getText6());
    }

}
