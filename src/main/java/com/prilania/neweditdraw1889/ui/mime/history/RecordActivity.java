/*
 * Shows the saved image edit records from the local database and either hands one back to the
 * launcher or deletes records. getData reads every row through the DAO, replaces the adapter's
 * contents and toggles the empty-state text; it runs on start and again after each confirmed
 * delete. Tapping a row's cover returns that entity under "record" and closes the screen, tapping
 * its delete icon or the right title "clear" first opens a confirm dialog via del.
 */
package com.prilania.neweditdraw1889.ui.mime.history;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.neweditdraw1889.dao.DatabaseManager;
import com.prilania.neweditdraw1889.databinding.ActivityRecordBinding;
import com.prilania.neweditdraw1889.entitys.ImageEditRecordEntity;
import com.prilania.neweditdraw1889.ui.adapter.ImageEditRecordAdapter;
import com.xlxbs.knmf.R;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends WrapperBaseActivity<ActivityRecordBinding, BasePresenter> {
    ImageEditRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_record);
    }

    @Override
    public void initView() {
        // The title means history records and the right-hand title means clear all.
        initToolBar("历史记录");
        setToolBarBg(null);
        showRightTitle("清空");
        setRightTitleOnClickListener();
        adapter = new ImageEditRecordAdapter(mContext, new ArrayList<>(), R.layout.item_record);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // The 9 dp item spacing matches the 9 dp side padding set next, so the gaps between rows
        // and at the edges line up.
        binding.recyclerView.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(9)));
        binding.recyclerView.setPadding(SizeUtils.dp2px(9), 0, SizeUtils.dp2px(9), 0);
        getData();
    }

    /**
     * Runs the DAO query on the calling thread and shows the empty text when the list is null or
     * has no items.
     */
    private void getData() {
        List<ImageEditRecordEntity> all = DatabaseManager.getInstance(mContext).getImageEditRecordDao().getAll();
        adapter.addAllAndClear(all);
        if (CollectionUtils.isEmpty(all)) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
        }
        // Serializes the full record list to JSON on each reload, so the cost grows with the
        // number of records.
        Log.e("TAG", "getData: " + new Gson().toJson(all));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setButtonClickListener(new BaseRecylerAdapter.ButtonClickListener<ImageEditRecordEntity>() {
            @Override
            public void onButtonClick(View view, int position, ImageEditRecordEntity o) {
                if (view.getId() == R.id.iv_cover) {
                    Intent intent = new Intent();
                    // Putting the entity into the Intent requires ImageEditRecordEntity to be a
                    // type Intent.putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra("record", o);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (view.getId() == R.id.iv_delete) {
                    del(false, position);
                }
            }
        });
    }

    /**
     * When all is true the position is ignored; for a single delete the row is fetched from the
     * adapter only when the user confirms, using the position captured at the tap.
     */
    private void del(boolean all, int position) {
        new XPopup.Builder(mContext)
                .asConfirm("删除", all ? "你确定要删除所有记录吗?" : "你确定要删除此记录吗?", "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // After either delete the list is reloaded from the database
                                // rather than edited in place, so the empty text also updates.
                                if (all) {
                                    DatabaseManager.getInstance(mContext).getImageEditRecordDao().deleteAll();
                                } else {
                                    DatabaseManager.getInstance(mContext).getImageEditRecordDao().delete(adapter.getItem(position));
                                }
                                getData();
                            }
                        }, () -> {
                }, false, R.layout.popup_confirm).show();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tv_title_right) {
            // Passes 0 only because the parameter is required; a clear-all never reads it.
            del(true, 0);
        }
    }
}
