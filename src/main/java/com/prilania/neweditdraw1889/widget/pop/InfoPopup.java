/*
 * Center popup for one MediaEntity: it shows the cover through Glide, and its like and collect
 * toggles are written straight to the DAO. It also shows stats parsed from the image. onCreate
 * binds the views and listeners, then runs PixelArtParser behind a loading dialog. On success the
 * result goes into mParsedResult and into the entity, which is saved, after first downloading the
 * image to app storage if there is no local copy. The result is then shown as a per-color list.
 * The edit button gives the caller that result, or "edit" when there is none.
 */
package com.prilania.neweditdraw1889.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.viterbi.common.widget.dialog.DialogLoading;
import com.prilania.neweditdraw1889.callback.ResultCallback;
import com.prilania.neweditdraw1889.dao.DatabaseManager;
import com.prilania.neweditdraw1889.databinding.PopupInfoBinding;
import com.prilania.neweditdraw1889.entitys.BeanDetailModel;
import com.prilania.neweditdraw1889.entitys.MediaEntity;
import com.prilania.neweditdraw1889.entitys.PixelArtResult;
import com.prilania.neweditdraw1889.ui.adapter.BeanDetailAdapter;
import com.prilania.neweditdraw1889.utils.PixelArtParser;
import com.xlxbs.knmf.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InfoPopup extends CenterPopupView {
    PopupInfoBinding binding;

    /**
     * Optional; called after each like or collect toggle so the opener can refresh its own view of
     * the entity.
     */
    private StatusListener statusChangeListener;

    public interface StatusListener {
        void onStatusChanged();
    }
    /**
     * Changed in place by the toggles and by saveParsedData before being written back, so the
     * object the caller passed in sees the same changes.
     */
    MediaEntity mediaEntity;

    /**
     * Receives either the PixelArtResult or the plain string "edit", which is why it is typed as
     * Object.
     */
    private ResultCallback<Object> listen;

    public InfoPopup(@NonNull Context context,MediaEntity mediaEntity,ResultCallback<Object> listen,StatusListener statusChangeListener) {
        super(context);

        this.mediaEntity = mediaEntity;
        this.listen = listen;
        this.statusChangeListener =statusChangeListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = DataBindingUtil.bind(getPopupImplView());

        Glide.with(getContext()).load(mediaEntity.getUrl()).into( binding.ivCover);

        // Starts with an empty list; updateUI fills it once parsing succeeds.
        adapter = new BeanDetailAdapter(getContext(),new ArrayList<>(),R.layout.item_bean_detail);
        binding.rvColor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        binding.rvColor.setAdapter(adapter);

        // 绑定事件
        bindEvent();

        // Sets the like and collect labels from the stored state before any toggle happens.
        updateCollectAndLike();

        DialogLoading dialogLoading = new DialogLoading(getContext(),"加载信息中...");
        dialogLoading.show();
        // Both callback branches close the loading dialog first, so it goes away whether parsing
        // succeeds or fails.
        PixelArtParser.parseFromUrl(getContext(), mediaEntity.getUrl(),mediaEntity.getLocalUrl(),new PixelArtParser.Callback() {

            @Override
            public void onResult(PixelArtResult result) {
                dialogLoading.close();
                mParsedResult = result;
                // Must run before updateUI: it copies width and totalBeans into mediaEntity, and
                // updateUI reads those for its width check and its percentage divisor.
                saveParsedData(result);
                updateUI(result);
            }

            @Override
            public void onError(Exception e) {
                dialogLoading.close();
                e.printStackTrace();
                // On failure mParsedResult stays null, so a later edit tap sends "edit" instead of
                // a result.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
    BeanDetailAdapter adapter;

    private void bindEvent() {
        binding.ivClose.setOnClickListener(v -> dismiss());

        binding.tvLike.setOnClickListener(v -> {
            // A status of 1 becomes 0 and any other value becomes 1; the entity, the database row
            // and the labels are then updated in that order.
            int newStatus = mediaEntity.getLikeStatus() == 1 ? 0 : 1; // 切换状态
            mediaEntity.setLikeStatus(newStatus);
            DatabaseManager.getInstance(getContext()).getMediaEntityDao().updateLikeStatus(mediaEntity.getId(), newStatus); // 更新数据库
            updateCollectAndLike();
            if (statusChangeListener != null) {
                statusChangeListener.onStatusChanged(); // 通知外部状态改变
            }
        });

        binding.tvCollect.setOnClickListener(v -> {
            int newStatus = mediaEntity.getCollectStatus() == 1 ? 0 : 1; // 切换状态
            mediaEntity.setCollectStatus(newStatus);
            DatabaseManager.getInstance(getContext()).getMediaEntityDao().updateCollectStatus(mediaEntity.getId(), newStatus); // 更新数据库
            updateCollectAndLike();
            if (statusChangeListener != null) {
                statusChangeListener.onStatusChanged(); // 通知外部状态改变
            }
        });

        binding.tvEdit.setOnClickListener(v -> {
            if (listen != null) {

                // A result exists only after a successful parse; before that, or after an error,
                // the callback gets the string.
                if(mParsedResult != null){
                    listen.result(mParsedResult);
                }else
                listen.result("edit");
            }
            dismiss();

        });
    }

    /**
     * Downloads url into files/media_cache/fileName, overwriting a file of the same name, and
     * returns its absolute path. On any exception it returns the url itself, which saveParsedData
     * compares against to detect failure. It does blocking network I/O, so it is only called from
     * the background thread in saveParsedData.
     */
    private String save(String fileName,String url) {
        try {
            java.net.URL u = new java.net.URL(url);
            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) u.openConnection();
            conn.connect();

            // 获取输入流
            java.io.InputStream is = conn.getInputStream();


            // 保存到应用私有目录 (getFilesDir)
            // 目录结构:  /data/user/0/包名/files/media_cache/
            File dir = new File(getContext().getFilesDir(), "media_cache");
            // mkdirs also creates missing parent folders; an existing folder is left as it is.
            if (!dir.exists()) dir.mkdirs(); // 如果文件夹不存在，自动创建

            File file = new File(dir, fileName);

            // 写入文件，结束时关闭资源
            try (is; java.io.FileOutputStream fos = new java.io.FileOutputStream(file)) {
                // Copies in 1024-byte chunks until read returns -1; try-with-resources closes both
                // streams and finally disconnects even if copying throws.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } finally {
                conn.disconnect();
            }

            // 返回本地文件路径
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * Null until a parse succeeds; the parser callback sets it and the edit button reads it.
     */
    private PixelArtResult mParsedResult;

    /**
     * Rebuilds a PixelArtResult from what mediaEntity stores: numbers are copied directly,
     * gridJson becomes int[][] and countJson a color-to-count map. The object is created first, so
     * an exception leaves it partly filled rather than null.
     */
    private void restoreParsedResult() {
        try {
            mParsedResult = new PixelArtResult();

            // 1. 恢复基本数值
            mParsedResult.width = mediaEntity.getWidth();
            mParsedResult.height = mediaEntity.getHeight();
            mParsedResult.totalBeans = mediaEntity.getTotalBeans();
            mParsedResult.colorCount = mediaEntity.getColorCount();

            // 2. 恢复复杂对象 (JSON 转对象)
            Gson gson = new Gson();

            // A. 恢复网格 (String -> int[][])
            mParsedResult.grid = gson.fromJson(mediaEntity.getGridJson(), int[][].class);

            // B. 恢复统计 (String -> Map<String, Integer>)
            Type colorTypeLocal = new TypeToken<Map<String, Integer>>() {}.getType();
            // The TypeToken carries the generic type that erasure would otherwise lose, so Gson
            // builds a Map<String, Integer>.
            mParsedResult.colorUsage = gson.fromJson(mediaEntity.getCountJson(), colorTypeLocal);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the parsed numbers into mediaEntity, then persists it either at once or after a local
     * copy of the image has been downloaded.
     */
    private void saveParsedData(PixelArtResult result) {

        mediaEntity.setWidth(result.width);
        mediaEntity.setHeight(result.height);
        mediaEntity.setColorCount(result.colorCount);
        mediaEntity.setTotalBeans(result.totalBeans);

        Gson gson = new Gson();
        //首先判断mediaEntity中有没有，如果没有从网络保存到本地，然后赋值给mediaEntity.setLocalUrl()
        String localUrl = mediaEntity.getLocalUrl();
        // True when localUrl is empty or names a file that no longer exists; for example, a stored
        // path whose file was deleted takes the download branch.
        if(TextUtils.isEmpty(localUrl)||(!TextUtils.isEmpty(localUrl) && !new File(localUrl).exists()))
        {
            // The download and the update after it run off the calling thread; the file is named
            // after the entity's name, and only a successful download leads to a database update
            // in this branch.
            new Thread(() -> {
                String savePath = save(mediaEntity.getName(), mediaEntity.getUrl());
                if (savePath != null && !savePath.equals(mediaEntity.getUrl())) {
                    mediaEntity.setLocalUrl(savePath);
                    DatabaseManager.getInstance(getContext()).getMediaEntityDao().update(mediaEntity);
                }
            }).start();

        }else {
            // A usable local file already exists, so only the row is updated, on the current
            // thread.
            DatabaseManager.getInstance(getContext()).getMediaEntityDao().update(mediaEntity);
        }

    }


    private void updateCollectAndLike() {
        // 根据状态更新UI
        binding.tvLike.setText(mediaEntity.getLikeStatus() == 1 ? "取消喜欢" : "喜欢");
        binding.tvCollect.setText(mediaEntity.getCollectStatus()  == 1 ? "取消收藏" : "收藏");
    }

    private void updateUI(PixelArtResult result) {
        // Size, color count and total beans are shown only when the entity's width is nonzero;
        // saveParsedData has just copied that width from the result.
        if(mediaEntity.getWidth() != 0)
        {
            binding.tvSize.setText(result.width +"x"+result.height);
            binding.tvColorSize.setText(String.valueOf(result.colorCount));
            binding.tvDouSize.setText(String.valueOf(result.totalBeans));
        }

        // colorUsage is turned into JSON and read back so its entries come out as a Map<String,
        // Integer> of color code to count.
        String s = new Gson().toJson(result.colorUsage);

        if(s == null || s.isEmpty())
            return;
        try {
            Type colorTypeLocal = new TypeToken<Map<String, Integer>>() {}.getType();
            Map<String, Integer> dataMap = new Gson().fromJson(s, colorTypeLocal);
            List<BeanDetailModel> listModels = new ArrayList<>();
            int totalBeans = mediaEntity.getTotalBeans() ;
            // Guards the division below: a total of 0 or less becomes 1.
            if(totalBeans <= 0)
                totalBeans = 1;

            // Each entry becomes one row; for example, 20 of 80 beans gives 20 / 80 * 100 = 25.0,
            // formatted as "25%".
            for (Map.Entry<String, Integer> entry : dataMap.entrySet()) {
                String colorCode = entry.getKey();  // 例如 "0xFFFF0000" 或 "#FF0000"
                int count = entry.getValue();       // 例如 20

                // 计算百分比：(数量 / 总数) * 100
                float percentage = (float) count / totalBeans * 100f;

                // 解析颜色
                int androidColor = 0;
                try {
                    // Long.decode accepts the 0x prefix and values above int range, such as
                    // 0xFF000000; the cast keeps the low 32 bits, which is the ARGB int. A code
                    // that neither branch can parse keeps color 0.
                    if (colorCode.startsWith("0x")) {
                        androidColor = (int) Long.decode(colorCode).longValue();
                    } else {
                        androidColor = Color.parseColor(colorCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 格式化百分比字符串 (例如: "12%")
                String percentStr = String.format("%.0f%%", percentage);

                // 加入列表
                listModels.add(new BeanDetailModel(colorCode, androidColor, count, percentStr));
            }
            adapter.addAllAndClear(listModels);
        }catch (Exception e){
            e.printStackTrace();
        }




    }

}
