/*
 * Shows each media entity's image by having Glide load its URL into the row's image view, using
 * the context given at construction.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.kwad.sdk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.neweditdraw1889.entitys.MediaEntity;

import java.util.List;

public class PixelImageAdapter extends BaseRecylerAdapter<MediaEntity> {
    Context mContext;

    public PixelImageAdapter(Context context, List<MediaEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MediaEntity data = mDatas.get(position);
        // Glide loads asynchronously, so the image can appear after the row has been bound.
        Glide.with(mContext).load(data.getUrl()).into(holder.getImageView(R.id.image));
    }
}
