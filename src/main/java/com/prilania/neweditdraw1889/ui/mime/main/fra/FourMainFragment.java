/*
 * Shows the shared pixel grid in an assist-mode PixelEditView, next to a palette list with
 * per-color counts and four summary figures. initView builds the view and adapter, then observes
 * the shared model. When imagePath changes and the grid data is present, setData sizes the canvas,
 * rebuilds the palette and refreshes the totals. In bindEvent, a toggled pixel adjusts its color's
 * currentCount and finishedPixels, and tapping a palette item filters the canvas to that color.
 * bindEvent dereferences pixelAssistView and adapter, so it needs initView to have run first.
 */
package com.prilania.neweditdraw1889.ui.mime.main.fra;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.neweditdraw1889.databinding.FraMain04Binding;
import com.prilania.neweditdraw1889.entitys.BrandEntity;
import com.prilania.neweditdraw1889.entitys.MaterialEntity;
import com.prilania.neweditdraw1889.ui.adapter.MaterialAdapter;
import com.prilania.neweditdraw1889.ui.mime.viewmodel.PixelSharedViewModel;
import com.prilania.neweditdraw1889.utils.MardColor;
import com.prilania.neweditdraw1889.utils.MardColorMatcher;
import com.prilania.neweditdraw1889.widget.view.pixeledit.PixelEditView;
import com.xlxbs.knmf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * (fra_main_04.xml)
 */
public class FourMainFragment extends BaseFragment<FraMain04Binding, BasePresenter> {

    // ViewModel
    private PixelSharedViewModel sharedViewModel;
    // 像素辅助视图
    private PixelEditView pixelAssistView;
    // 调色板适配器
    private MaterialAdapter adapter;
    // 调色板数据集合
    private List<MaterialEntity> materialList = new ArrayList<>();

    // 总像素数（非透明像素）
    private int totalPixels = 0;
    // 已完成像素数
    private int finishedPixels = 0;

    /**
     * The model is scoped to the activity, so this is the same instance MainActivity fills. Only
     * imagePath is observed: gridSize, brand and pixelColors are read as their current values at
     * that moment. They must therefore be set no later than imagePath, and a change to them alone
     * does not redraw.
     */
    private void initViewModel() {
        // 初始化 ViewModel
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PixelSharedViewModel.class);

        // 监听数据变化并自动更新 UI
        sharedViewModel.getImagePath().observe(this, imagePath -> {
            String gridSize = sharedViewModel.getGridSize().getValue();
            BrandEntity brand = sharedViewModel.getBrand().getValue();
            int[][] pixelColors = sharedViewModel.getPixelColors().getValue();

            // brand is not checked and may be null. setData ignores it in any case.
            if (imagePath != null && gridSize != null && pixelColors != null) {
                setData(imagePath, gridSize, brand, pixelColors);
            }
        });
    }

    /**
     * 工厂方法，创建 FourMainFragment 实例
     */
    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }

    /**
     * 处理颜色统计，根据传入的 colors 二维数组统计有效颜色的像素数量，
     * 并匹配 MARD 颜色信息，构造 MaterialEntity 并更新适配器。
     *
     * @param colors 二维数组，存储每个像素的颜色值
     */
    private void processColorStatistics(int[][] colors) {
        // 使用 HashMap 存储颜色到 MaterialEntity 的映射，避免重复遍历查找
        Map<Integer, MaterialEntity> colorMap = new HashMap<>();
        // Resetting here makes a new image replace the old counts instead of adding to them.
        // Progress (finishedPixels) also restarts at 0.
        materialList.clear();
        totalPixels = 0;
        finishedPixels = 0;

        // 遍历二维像素数组
        for (int y = 0; y < colors.length; y++) {
            for (int x = 0; x < colors[y].length; x++) {
                int color = colors[y][x];
                // Pixels with alpha below 50, or with all three channels above 245, are not
                // counted. For example, 0xFFF8F8F8 (248 in each channel) is skipped, while
                // 0xFFF0F8F8 (red 240) is counted.
                int alpha = Color.alpha(color);

                // 过滤透明或接近白色的颜色，只保留“有效颜色”
                if (alpha < 50 ||
                        (Color.red(color) > 245 &&
                                Color.green(color) > 245 &&
                                Color.blue(color) > 245)) {
                    continue;
                }

                totalPixels++;

                // 查找或创建对应的 MaterialEntity
                MaterialEntity entity = colorMap.get(color);
                if (entity == null) {
                    entity = new MaterialEntity();
                    entity.setColor(color);

                    // 匹配 MARD 颜色信息
                    MardColor mard = MardColorMatcher.INSTANCE.matchColor(color);
                    // With no match, the code is empty and the name is "Unknown", but the color is
                    // still listed and counted.
                    entity.setColorCode(mard != null ? mard.getCode() : "");
                    entity.setColorName(mard != null ? mard.getName() : "Unknown");

                    entity.setTotalCount(0);
                    entity.setCurrentCount(0);

                    colorMap.put(color, entity);
                    // Entries appear in the order their color is first met in a row-by-row scan.
                    materialList.add(entity);
                }

                // 累计该颜色的总像素数
                entity.setTotalCount(entity.getTotalCount() + 1);
            }
        }

        // 更新适配器
        adapter.addAllAndClear(materialList);
    }

    /**
     * Expects the child at index to be a LinearLayout whose second child is a TextView. If either
     * check fails, nothing is written and no error is raised.
     */
    private void setTextAt(LinearLayout layout, int index, String value) {
        View child = layout.getChildAt(index);
        if (!(child instanceof LinearLayout)) return;

        View inner = ((LinearLayout) child).getChildAt(1);
        if (inner instanceof TextView) {
            ((TextView) inner).setText(value);
        }
    }

    /**
     * 更新统计面板所有 item 的 TextView
     */
    private void updateTotalStats() {
        LinearLayout container = binding.linearLayout2;
        int colorCount = materialList.size();
        int remaining = totalPixels - finishedPixels;
        // Integer division truncates: 7 finished out of 30 gives 700 / 30 = 23%. A total of 0
        // yields 0 instead of dividing by zero.
        int percent = totalPixels == 0 ? 0 : (finishedPixels * 100 / totalPixels);

        // 这里通过主容器向内查找 inner LinearLayout，再取其第二个 TextView 设置文本
        setTextAt(container, 0, String.valueOf(colorCount));
        setTextAt(container, 1, String.valueOf(finishedPixels));
        setTextAt(container, 2, String.valueOf(remaining));
        setTextAt(container, 3, percent + "%");
    }

    @Override
    public void bindEvent() {
        // 绑定点击事件监听器
        binding.setOnClickListener(this::onClickCallback);

        // 设置像素辅助视图监听器，重绘像素时更新统计数据和适配器
        pixelAssistView.setOnPixelAssistListener((x, y, color, newState) -> {
            // Finds the toggled color by linear search. A color not in materialList, such as a
            // pixel the filter skipped, changes no counts, but the totals are still refreshed
            // below.
            for (MaterialEntity entity : materialList) {
                // 找到对应颜色的实体对象
                if (entity.getColor() == color) {
                    if (newState) {
                        entity.setCurrentCount(entity.getCurrentCount() + 1);
                        finishedPixels++;
                    } else {
                        entity.setCurrentCount(entity.getCurrentCount() - 1);
                        finishedPixels--;
                    }
                    // 更新 RecyclerView 适配器，通知数据发生变化
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            // 更新统计栏
            updateTotalStats();
        });

        // 设置 RecyclerView 项点击监听器，选中项时设置过滤颜色进行过滤重绘
        adapter.setOnItemClickLitener((view, position, entity) -> {
            // 设置选中的 Material 项
            adapter.setSelectedIndex(position);
            // The selection is read back from the adapter after setting it, so the filter follows
            // whatever the adapter reports. A null result clears the filter.
            MaterialEntity selected = adapter.getSelectedEntity();

            if (selected != null) {
                // 设置与 MaterialEntity 关联的颜色进行过滤重绘
                pixelAssistView.setFilterColor(selected.getColor());
            } else {
                // 若无选中项，则设置过滤颜色为 null，清除过滤
                pixelAssistView.setFilterColor(null);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // 此处可添加点击事件处理逻辑
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_04;
    }

    @Override
    public void initView() {
        // 初始化像素辅助视图，并添加到布局中，设置为辅助模式
        pixelAssistView = new PixelEditView(mContext);
        // Assist mode is set before the view joins the layout, so it is never shown in another
        // mode.
        pixelAssistView.setEditMode(PixelEditView.EditMode.ASSIST);
        binding.llDraw.addView(pixelAssistView);

        // 初始化适配器，并设置 RecyclerView 的布局管理器
        adapter = new MaterialAdapter(mContext, materialList, R.layout.fra_main_04_item);

        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.setAdapter(adapter);

        // 初始化 ViewModel 并监听数据变化
        initViewModel();

        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public void onResume() {
        super.onResume();

        CoreManager.getInstance().onPageResume(getActivity(), PageKeys.FOUR_PAGE);
    }

    /**
     * imagePath and brandEntity are not used. A null pixel array leaves the canvas and stats
     * unchanged.
     */
    public void setData(String imagePath, String gridSize, BrandEntity brandEntity, int[][] mardColors) {
        if (mardColors == null) {
            return;
        }

        // 解析像素宽高
        String[] content = gridSize.split("x");
        // gridSize must look like "32x48". A value without 'x', or with a non-number part,
        // throws.
        int width = Integer.parseInt(content[0]);
        int height = Integer.parseInt(content[1]);

        // initCanvas takes height first: "32x48" gives width 32 and height 48, so the call is
        // initCanvas(48, 32, mardColors).
        pixelAssistView.initCanvas(height, width, mardColors);

        // 根据像素数据构造颜色代码统计信息
        processColorStatistics(mardColors);

        // 更新统计数据显示
        updateTotalStats();
    }
}
