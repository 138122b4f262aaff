/*
 * Fills four text fields per row from the first four text getters of the same entity type that the
 * six-field list uses; text5 and text6 are not shown here.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.neweditdraw1889.entitys.PersonalInformationEntity;
import com.xlxbs.knmf.R;

import java.util.List;

public class PersonalInformationDetailAdapter extends BaseRecylerAdapter<PersonalInformationEntity> {

    public PersonalInformationDetailAdapter(Context context, List<PersonalInformationEntity> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // getText1 through getText4 map in order to tv_p_01 through tv_p_04.
        holder.setText(R.id.tv_p_01,mDatas.get(position).getText1());
        holder.setText(R.id.tv_p_02,mDatas.get(position).getText2());
        holder.setText(R.id.tv_p_03,mDatas.get(position).getText3());
        holder.setText(R.id.tv_p_04,mDatas.get(position).getText4());
    }

}
