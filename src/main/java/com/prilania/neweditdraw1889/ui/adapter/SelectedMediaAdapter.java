/*
 * Shows local media as thumbnails, with a duration label for items that have one and a check icon
 * that toggles membership in a separate selection list capped at the max given to the constructor.
 * Tapping the icon adds or removes the item and rebinds its row, while tapping the thumbnail goes
 * to the caller-supplied click listener. clearList empties the selection and rebinds all rows.
 */
package com.prilania.neweditdraw1889.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.neweditdraw1889.utils.VTBStringUtils;
import com.xlxbs.knmf.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedMediaAdapter extends BaseRecylerAdapter<LocalMedia> {
    /**
     * Selection is kept apart from the displayed data and checked with contains, so it survives
     * rebinding and matches items by LocalMedia equality.
     */
    private List<LocalMedia> selectedMediaList = new ArrayList<>(); // 已选中的媒体数据列表
    Context mContext;
    private BaseAdapterOnClick baseAdapterOnClick;
    private OnMediaSelectedListener onMediaSelectedListener;

    /**
     * Upper bound on selected items; with max 0, every attempt to select only shows the limit
     * toast.
     */
    int max;

    public SelectedMediaAdapter(Context context, List<LocalMedia> mData, int layoutId, int max) {
        super(context, mData, layoutId);
        this.mContext = context;
        this.max = max;
    }

    public void clearList() {
        selectedMediaList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        LocalMedia localMedia = mDatas.get(position);

        // 使用Glide加载图片
        Glide.with(mContext).load(localMedia.getAvailablePath()).centerCrop().into(holder.getImageView(R.id.iv_thumbnail));

        // A positive duration shows the formatted label, and zero or less hides it, so a recycled
        // row never keeps an old label.
        if (localMedia.getDuration() > 0) {
            holder.getView(R.id.tv_duration).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_duration, VTBStringUtils.formatDuration(localMedia.getDuration()));
        } else {
            holder.getView(R.id.tv_duration).setVisibility(View.GONE);
        }

        ImageView ivSelect = holder.getView(R.id.iv_select);
        // The icon is chosen from membership at bind time, which is why the click handler below
        // rebinds the row after changing the list.
        Glide.with(mContext).load(selectedMediaList.contains(localMedia) ? R.mipmap.vbv_ic_choose : R.mipmap.vbv_ic_choose_false).into(ivSelect);
        ivSelect.setOnClickListener(v -> {
            if (!selectedMediaList.contains(localMedia)) {
                // Adding is refused once the list holds max items: with max 9, the tenth tap shows
                // "最多选择9个" and leaves the list unchanged. Removing is always allowed.
                if (selectedMediaList.size() >= max) {
                    ToastUtils.showShort("最多选择" + max + "个");
                    return;
                }
                selectedMediaList.add(localMedia);
            } else {
                selectedMediaList.remove(localMedia);
            }
            notifyItemChanged(position);
        });

        holder.getView(R.id.iv_thumbnail).setOnClickListener(v -> {
            if (baseAdapterOnClick != null) {
                baseAdapterOnClick.baseOnClick(v, position, localMedia);
            }
        });
    }

    /**
     * Returns the adapter's own list, so changes the caller makes to it affect which icons show on
     * the next bind.
     */
    public List<LocalMedia> getSelectedMediaList() {
        return selectedMediaList;
    }

    public void setBaseAdapterOnClick(BaseAdapterOnClick baseAdapterOnClick) {
        this.baseAdapterOnClick = baseAdapterOnClick;
    }

    public interface OnMediaSelectedListener {
        void onMediaSelected(LocalMedia media, boolean isSelected);
    }

    public void setOnMediaSelectedListener(OnMediaSelectedListener onMediaSelectedListener) {
        this.onMediaSelectedListener = onMediaSelectedListener;
    }

}
