/*
 * Lists the device's images or videos in a three-column grid, lets the user pick up to a limit,
 * and returns their file paths. The caller sets the media kind and the limit as extras, read once
 * in initView; loadData asks PictureSelector for every matching item and hands the list to
 * SelectedMediaAdapter. Pressing the right title turns each selected item into a path with
 * getPictureSelectorPath and returns them as "pathList". With nothing selected the screen stays
 * open.
 */
package com.prilania.neweditdraw1889.ui.mime.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.neweditdraw1889.databinding.VbvActivityMediaListBinding;
import com.prilania.neweditdraw1889.ui.adapter.SelectedMediaAdapter;
import com.xlxbs.knmf.R;

import java.util.ArrayList;
import java.util.List;

public class MediaListActivity extends WrapperBaseActivity<VbvActivityMediaListBinding, BasePresenter> implements SelectedMediaAdapter.OnMediaSelectedListener {
    /**
     * Media kind values for the "mediaType" extra; any value other than IMAGE queries videos.
     */
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    private int mediaType;
    private SelectedMediaAdapter adapter;
    /**
     * Selection limit passed to the adapter; defaults to 9 when the extra is absent.
     */
    private int max;

    /**
     * Content-scheme paths are resolved to a file path through PictureFileUtils; any other path is
     * returned as stored in the media entry.
     */
    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        String path;
        if (PictureMimeType.isContent(media.getPath())) {
            path = PictureFileUtils.getPath(context, Uri.parse(media.getPath()));
        } else {
            path = media.getPath();
        }
        return path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_media_list);
    }

    @Override
    public void initView() {
        mediaType = getIntent().getIntExtra("mediaType", IMAGE);
        max = getIntent().getIntExtra("max", 9);
        initToolBar("选择文件");
        // A null background is passed on to the base toolbar helper.
        setToolBarBg(null);
        showRightTitle("确认");
        setRightTitleOnClickListener();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new ItemDecorationPading(10));
        // Starts empty; the list is filled only when the asynchronous media query completes.
        adapter = new SelectedMediaAdapter(mContext, new ArrayList<>(), R.layout.vbv_item_media_list, max);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnMediaSelectedListener(this);

        loadData(mediaType);

    }

    /**
     * Paging is turned off, so the whole result arrives in one onComplete call and is passed to
     * addAllAndClear in a single step.
     */
    private void loadData(int mediaType) {
        PictureSelector.create(this)
                .dataSource(mediaType == IMAGE ? SelectMimeType.ofImage() : SelectMimeType.ofVideo())
                .isPageStrategy(false)
                .obtainMediaData(new OnQueryDataSourceListener<LocalMedia>() {
                    @Override
                    public void onComplete(List<LocalMedia> result) {
                        adapter.addAllAndClear(result);
                    }
                });
    }

    /**
     * Left empty: selection state lives in the adapter and is read only when the user confirms.
     */
    @Override
    public void onMediaSelected(LocalMedia media, boolean isSelected) {
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tv_title_right) {
            ArrayList<String> list = new ArrayList<>();
            // Paths are built in the order getSelectedMediaList returns the items, and that order
            // is kept in the result.
            for (LocalMedia selectedMedia : adapter.getSelectedMediaList()) {
                list.add(getPictureSelectorPath(this, selectedMedia));
            }
            // Returning here sets no result and does not finish, so an empty confirm does nothing.
            if (list.size() == 0) return;
            Intent intent = new Intent();
            intent.putStringArrayListExtra("pathList", list);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * The mediaType and max values are read back in initView under the same keys.
     */
    public static void startForResult(Activity activity, ActivityResultLauncher<Intent> launcher, int mediaType, int max) {
        Intent intent = new Intent(activity, MediaListActivity.class);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("max", max);
        launcher.launch(intent);
    }
}
