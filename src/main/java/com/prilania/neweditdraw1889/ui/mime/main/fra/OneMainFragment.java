/*
 * Shows the media items stored in the local database as a two-column grid and narrows them by tab
 * kind, a like toggle and a collect toggle. initView builds the adapter, creates the presenter and
 * starts its data check. The MainView callback onInitDataComplete then fills allList and draws the
 * first filtered list. allList, currentKind and the two toggle flags are shared by applyFilters,
 * the tab listener and the click handler. A keyword search queries the database directly. Tapping
 * an item opens a popup whose close reloads the list and counts, and whose PixelArtResult hands
 * the picture to MainActivity.
 */
package com.prilania.neweditdraw1889.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.viterbi.basecore.AdConstants;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;
import com.prilania.neweditdraw1889.callback.ResultCallback;
import com.prilania.neweditdraw1889.dao.DatabaseManager;
import com.prilania.neweditdraw1889.databinding.FraMain01Binding;
import com.prilania.neweditdraw1889.entitys.BrandEntity;
import com.prilania.neweditdraw1889.entitys.MediaEntity;
import com.prilania.neweditdraw1889.entitys.PixelArtResult;
import com.prilania.neweditdraw1889.ui.adapter.PixelImageAdapter;
import com.prilania.neweditdraw1889.ui.mime.main.MainActivity;
import com.prilania.neweditdraw1889.ui.mime.main.MainPresenter;
import com.prilania.neweditdraw1889.ui.mime.main.MainPresenterApi;
import com.prilania.neweditdraw1889.ui.mime.main.MainView;
import com.prilania.neweditdraw1889.widget.pop.InfoPopup;
import com.xlxbs.knmf.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, MainPresenterApi> implements MainView {

    /**
     * Created in initView and dereferenced in bindEvent, so initView must run before bindEvent.
     */
    PixelImageAdapter adapter;
    /**
     * Unfiltered copy of every database row. It stays null until onInitDataComplete, and until
     * then applyFilters does nothing. reloadListAndCounts replaces it with a fresh copy.
     */
    List<MediaEntity> allList;
    /**
     * The click handler clears the other flag whenever one of these turns on, so the like and
     * collect filters are never both active.
     */
    private boolean isCollectFilter = false; // 收藏筛选是否激活
    private boolean isLikeFilter = false; // 点赞筛选是否激活
    /**
     * Holds the selected tab's text. The first tab's label "全部" matches every entity's kind.
     */
    private String currentKind = "全部"; // 当前选中的Kind分类

    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            if(result.getResultCode() == Activity.RESULT_OK) {

                // 处理返回的数据
                Intent data = result.getData();

            }
        }
    });

    /**
     * 应用组合筛选（kind + 收藏 + 喜欢）
     */
    private void applyFilters() {
        // Tab, like or collect clicks that arrive before the first data load return here without
        // touching the adapter.
        if (allList == null) return;

        List<MediaEntity> filteredList = new ArrayList<>();
        // A row is kept only if it passes all three tests. With currentKind "最热" and the like
        // filter on, only rows whose kind equals "最热" and whose likeStatus is 1 survive; a status
        // other than 1 counts as not liked or not collected.
        for (MediaEntity entity : allList) {
            // 检查是否匹配kind
            boolean kindMatch = "全部".equals(currentKind) || currentKind.equals(entity.getKind());
            // 检查是否匹配收藏筛选
            boolean collectMatch = !isCollectFilter || (entity.getCollectStatus() == 1);
            // 检查是否匹配点赞筛选
            boolean likeMatch = !isLikeFilter || (entity.getLikeStatus() == 1);

            // 所有条件都满足才添加到结果中
            if (kindMatch && collectMatch && likeMatch) {
                filteredList.add(entity);
            }
        }

        // Replaces the adapter's rows and shows the empty view when nothing passed, including when
        // allList itself is empty.
        adapter.addAllAndClear(filteredList);
        binding.tvEmpty.setVisibility(filteredList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // 定义标签页列表
        String[] tabs = new String[]{"全部", "最新", "最热", "最赞", "最难", "最简单"};
        
        // 创建标签并添加到TabLayout
        for (String tabName : tabs) {
            // Each tab's own text is what onTabSelected copies into currentKind, so these labels
            // must equal the kind values stored on MediaEntity.
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(tabName);
            
            // 自定义标签显示
            TextView tabView = new TextView(mContext);
            tabView.setText(tabName);
            tabView.setTextSize(16);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextColor(Color.parseColor("#FF333333")); // 默认颜色
            
            tab.setCustomView(tabView);
            binding.tabLayout.addTab(tab);
        }
        
        // 设置选中标签的样式
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        // TabLayout selects the first tab added, but the listener is registered only below, so
        // onTabSelected never fires for it and its selected look is applied here by hand.
        if (tab != null && tab.getCustomView() instanceof TextView) {
            TextView tv = (TextView) tab.getCustomView();
            tv.setTextSize(18);
            tv.setTextColor(Color.parseColor("#FFFE5484"));
        }
        
        // 设置Tab切换监听
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs use 18sp in pink; onTabUnselected restores 16sp in the default
                // grey.
                if (tab.getCustomView() instanceof TextView) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextSize(18);
                    tv.setTextColor(Color.parseColor("#FFFE5484"));
                }

                // 应用kind筛选
                if (tab.getText() != null) {
                    // A tab with null text keeps the previous kind.
                    currentKind = tab.getText().toString();
                }
                // Filtering starts from allList and ignores the search box, so switching tabs
                // while search results are shown replaces them with the filtered full list.
                applyFilters();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextSize(16);
                    tv.setTextColor(Color.parseColor("#FF333333"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void initView() {
        // Two columns, matching the span count of 2 given to the spacing decoration below.
        binding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new PixelImageAdapter(mContext, new ArrayList<>(), R.layout.item_pixel_image);
        binding.rvList.setAdapter(adapter);
        binding.rvList.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(8), false));
        binding.rvList.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(15), SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        // The presenter must exist before checkInitData is called on it; the list stays empty
        // until onInitDataComplete runs.
        createPresenter(new MainPresenter(this));
        presenter.checkInitData(mContext);
        
        // 初始化TabLayout
        initTabLayout();
        // Fills the collect and like counts from a background query while the list itself still
        // waits for the data check.
        updateFilterCounts();

        AdManager.getInstance().showContainerAd(getActivity(), binding.container5);

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The adapter passes its item as Object, so it is cast back to MediaEntity for the popup.
        adapter.setOnItemClickLitener((view, position, item) -> {
            showInfo((MediaEntity) item);
        });
        
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box restores the rows of allList that pass the tab, like and collect
                // filters.
                if (s.length() == 0) {
                    applyFilters();
                }
            }
        });
    }

    /**
     * Re-reads the row by id so the popup shows current like and collect states; if that lookup
     * returns null, the clicked adapter item is used as it is.
     */
    private void showInfo(MediaEntity item) {
        // 从数据库重新查询最新的数据，确保点赞和收藏状态是最新的
        DatabaseManager dbManager = DatabaseManager.getInstance(mContext);
        MediaEntity latestItem = dbManager.getMediaEntityDao().getMediaById(item.getId());
        if (latestItem != null) {
            item = latestItem;
        }
        // item is reassigned above and so is not effectively final; this copy lets the anonymous
        // callback read it.
        final MediaEntity finalItem = item; // 创建final变量供内部类使用
        // The second argument to InfoPopup reloads allList and both counts, so like or collect
        // changes made in the popup reach the grid and the buttons.
        new XPopup.Builder(mContext)
                .asCustom(new InfoPopup(mContext, item, new ResultCallback<Object>() {
                    @Override
                    public void result(Object o) {
                        // Only a PixelArtResult leads anywhere; any other result is ignored. Its
                        // size is passed as "widthxheight", so width 32 and height 48 give
                        // "32x48", together with the grid and a fixed BrandEntity.
                        if (o instanceof PixelArtResult) {
                            PixelArtResult result = (PixelArtResult) o;
                            // 跳转到像素艺术页面
                            BrandEntity brand = new BrandEntity(
                                "Artkal",
                                "145色",
                                "artkal_A_series_colors.json"
                            );
                            // If the host activity is not MainActivity, the result is dropped and
                            // nothing opens.
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).gotoThreeFra(
                                    finalItem.getUrl(),
                                    result.width + "x" + result.height,
                                    brand,
                                    result.grid
                                );
                            }
                        }
                    }
                }, () -> reloadListAndCounts()))
                .show();
    }
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_xin:
                // Toggling like on switches collect off. If like is on and collect is then tapped,
                // collect becomes true and like false, and the list and button states follow.
                isLikeFilter = !isLikeFilter;
                if (isLikeFilter) isCollectFilter = false;
                applyFilters();
                updateFilterSelection();
                break;
            case R.id.tv_collect:
                isCollectFilter = !isCollectFilter;
                if (isCollectFilter) isLikeFilter = false;
                applyFilters();
                updateFilterSelection();
                break;
            case R.id.iv_clear:
                // Clearing the text triggers afterTextChanged, which puts back the filtered list.
                binding.etSearch.setText("");
                break;
            // Runs the keyword search only on an explicit tap; typing alone does not search.
            case R.id.tv_search:
                toSearch();
                break;

        }
    }
    
    /**
     * 执行搜索
     */
    private void toSearch() {
        // Whitespace-only input trims to empty and gets the prompt instead of a query.
        String keyword = binding.etSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容");
            return;
        }
        
        // 从数据库搜索
        DatabaseManager dbManager = DatabaseManager.getInstance(mContext);
        // The database search ignores the tab, like and collect filters and leaves allList
        // unchanged; clearing the box brings back the filtered list.
        List<MediaEntity> searchResults = dbManager.getMediaEntityDao().searchMedia(keyword);
        adapter.addAllAndClear(searchResults);
        
        // 更新空页面状态
        if (CollectionUtils.isEmpty(searchResults)) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInitDataComplete() {
        // 从数据库中获取数据
        DatabaseManager dbManager = DatabaseManager.getInstance(mContext);
        List<MediaEntity> mediaList = dbManager.getMediaEntityDao().getAllMedia();
        // Copied so later filtering and reloads never share the list returned by the DAO.
        allList = new ArrayList<>(mediaList);
        applyFilters();
    }

    /**
     * 更新收藏和喜欢按钮的UI状态
     */
    private void updateFilterSelection() {
        // The selected state drives the buttons' highlighted look and mirrors the two filter
        // flags.
        binding.tvCollect.setSelected(isCollectFilter);
        binding.tvXin.setSelected(isLikeFilter);
    }

    /**
     * 更新收藏和点赞按钮的数量
     */
    private void updateFilterCounts() {
        // Runs both count queries on an io thread and posts the pair to the main thread, where
        // counts[0] holds the collected count and counts[1] the liked count. Errors are only
        // printed, so the buttons keep their previous text.
        Observable.create((ObservableEmitter<int[]> emitter) -> {
            // 执行数据查询
            int collectCount = DatabaseManager.getInstance(mContext).getMediaEntityDao().getCollectedMedia().size();
            int likeCount = DatabaseManager.getInstance(mContext).getMediaEntityDao().getLikedMedia().size();
            emitter.onNext(new int[]{collectCount, likeCount});
            emitter.onComplete();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(counts -> {
            // 在主线程更新UI
            binding.tvCollect.setText(counts[0]+"");
            binding.tvXin.setText(counts[1]+"");
        }, throwable -> {
            // 异常处理
            throwable.printStackTrace();
        });
    }

    /**
     * 重新加载全部数据并更新收藏和点赞数量
     */
    private void reloadListAndCounts(){
        // Reads all rows on an io thread, and a null result becomes an empty list so the
        // main-thread step can copy and iterate it safely.
        Observable.create((ObservableEmitter<List<MediaEntity>> emitter) -> {
                    DatabaseManager dbManager = DatabaseManager.getInstance(mContext);
                    List<MediaEntity> mediaList = dbManager.getMediaEntityDao().getAllMedia();
                    if (mediaList == null) {
                        // 明确处理null情况，返回空列表
                        mediaList = new ArrayList<>();
                    }

                    emitter.onNext(mediaList);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaList -> {
                    // 在主线程更新UI（现在列表不为null）
                    allList = new ArrayList<>(mediaList);
                    // The shown list follows the new states, unless it holds search results.
                    if (binding.etSearch.length() == 0) applyFilters();

                    // Counts are taken from the reloaded allList in memory rather than by two more
                    // queries. For example, collect states 1, 0, 1 give a collect count of 2.
                    int collectCount = 0;
                    int likeCount = 0;
                    for (MediaEntity item : allList) {
                        if(item.getCollectStatus() == 1){
                            collectCount++;
                        }
                        if(item.getLikeStatus() == 1){
                            likeCount++;
                        }
                    }
                    binding.tvCollect.setText(String.valueOf(collectCount));
                    binding.tvXin.setText(String.valueOf(likeCount));
                }, throwable -> {
                    // 异常处理
                    throwable.printStackTrace();
                });
    }
    @Override
    public void hideLoading() {
        // Closes the loading dialog shown by the base class when the view is told to hide loading.
        hideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the activity ad each time the fragment resumes, not only on first display.
        AdManager.getInstance().showActivityAd(getActivity(), AdConstants.DEFAULT_KEY);
    }
}
