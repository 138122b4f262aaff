/*
 * Hosts a pixel-art editor around a PixelEditView. It maps the tool, brush, symmetry and grid
 * radio controls onto the view, and keeps the colour palette, the swatch and the undo/redo icons
 * in step with it. Canvas data arrives through an activity-scoped PixelSharedViewModel: the
 * observer in initViewModel reads every current value and hands them to setData, which builds the
 * canvas. Saving runs through several steps in order: the ad callback, the save popup, a storage
 * permission check, rendering the bitmap, writing a PNG on an IO thread, and on the main thread a
 * toast plus a database record. initView must assign pixelEditView before the palette and
 * ViewModel setup and before bindEvent, because all of them dereference it.
 */
package com.prilania.neweditdraw1889.ui.mime.main.fra;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.viterbi.basecore.BannerUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.neweditdraw1889.callback.ResultCallback;
import com.prilania.neweditdraw1889.dao.DatabaseManager;
import com.prilania.neweditdraw1889.databinding.FraMain03Binding;
import com.prilania.neweditdraw1889.entitys.BrandEntity;
import com.prilania.neweditdraw1889.entitys.ImageEditRecordEntity;
import com.prilania.neweditdraw1889.ui.adapter.ColorAdapter;
import com.prilania.neweditdraw1889.ui.mime.bg.PixelBgActivity;
import com.prilania.neweditdraw1889.ui.mime.viewmodel.PixelSharedViewModel;
import com.prilania.neweditdraw1889.utils.BitmapUtils;
import com.prilania.neweditdraw1889.utils.PixelUtilsKt;
import com.prilania.neweditdraw1889.utils.VTBStringUtils;
import com.prilania.neweditdraw1889.widget.pop.SavePopup;
import com.prilania.neweditdraw1889.widget.pop.SizePopup;
import com.prilania.neweditdraw1889.widget.view.pixeledit.PixelEditView;
import com.xlxbs.knmf.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Binding type FraMain03Binding gives typed access to the fra_main_03 views; no presenter logic
 * appears here.
 */
public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {

    /**
     * Null until initView runs; setData checks it to detect a view that is not ready yet.
     */
    private PixelEditView pixelEditView;
    private BrandEntity currentBrand;

    // 从 Activity 共享的 ViewModel
    private PixelSharedViewModel sharedViewModel;

    // 背景选择页返回的回调
    private ActivityResultLauncher<Intent> pixelBgLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Results other than RESULT_OK, such as the user backing out, leave
                            // the canvas background unchanged.
                            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                                // 拿到数据
                                if (result.getData() != null) {
                                    // A missing extra falls back to 0, so a result without an
                                    // index selects the first background.
                                    int index = result.getData().getIntExtra(PixelBgActivity.EXTRA_BG_INDEX, 0);
                                    Log.e("TAG", "onActivityResult: " + index);
                                    // Indexes outside bgRes, such as -1 or bgRes.length, are
                                    // logged but ignored rather than throwing.
                                    if (index >= 0 && index < PixelBgActivity.bgRes.length) {
                                        pixelEditView.setCanvasBgRes(PixelBgActivity.bgRes[index]);
                                    }
                                }
                            }
                        }
                    }
            );

    // 视图未就绪时暂存的数据
    private String pendingImagePath;
    private String pendingGridSize;


    @Override
    public void initView() {
        // Assigned first because initColorAdapter's click listener, the ViewModel observer path
        // and every listener in bindEvent call into this view.
        pixelEditView = binding.pixelEditView;
        pixelEditView.setEditMode(PixelEditView.EditMode.DRAW);

        initColorAdapter();
        initViewModel();
        BannerUtils.getInstance().showBanner(getActivity(),binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // The four editing tools also bring back the colour panel through setUiChange(0). MOVE
        // leaves whichever panel was open. The style, direction and grid buttons only swap panels
        // and keep the previous edit mode active.
        binding.rgPaint.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_draw) {
                pixelEditView.setEditMode(PixelEditView.EditMode.DRAW);
                setUiChange(0);
            } else if (checkedId == R.id.rb_clear) {
                pixelEditView.setEditMode(PixelEditView.EditMode.ERASE);
                setUiChange(0);
            } else if (checkedId == R.id.rb_fill) {
                pixelEditView.setEditMode(PixelEditView.EditMode.FILL);
                setUiChange(0);
            } else if (checkedId == R.id.rb_color_picker) {
                pixelEditView.setEditMode(PixelEditView.EditMode.PICK);
                setUiChange(0);
            } else if (checkedId == R.id.rb_layer) {
                pixelEditView.setEditMode(PixelEditView.EditMode.MOVE);
            } else if (checkedId == R.id.rb_paint_style) {
                setUiChange(1);
            } else if (checkedId == R.id.rb_paint_direction) {
                setUiChange(2);
            } else if (checkedId == R.id.rb_grid) {
                setUiChange(3);
            }
        });

        // Brush size follows the button index, 1 to 3; other ids keep the current size.
        binding.rgBrush.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_brush_1) {
                pixelEditView.setBrushSize(1);
            } else if (checkedId == R.id.rb_brush_2) {
                pixelEditView.setBrushSize(2);
            } else if (checkedId == R.id.rb_brush_3) {
                pixelEditView.setBrushSize(3);
            }
        });

        // Only the four listed ids change symmetry; QUAD presumably mirrors on both axes inside
        // PixelEditView.
        binding.rgDrawDirection.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_direction_none) {
                pixelEditView.setSymmetryMode(PixelEditView.SymmetryMode.NONE);
            } else if (checkedId == R.id.rb_direction_vertical) {
                pixelEditView.setSymmetryMode(PixelEditView.SymmetryMode.VERTICAL);
            } else if (checkedId == R.id.rb_direction_horizontal) {
                pixelEditView.setSymmetryMode(PixelEditView.SymmetryMode.HORIZONTAL);
            } else if (checkedId == R.id.rb_direction_quad) {
                pixelEditView.setSymmetryMode(PixelEditView.SymmetryMode.QUAD);
            }
        });

        binding.stGxh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            pixelEditView.setShowGrid(isChecked);
        });

        // PixelEditView 取色后，更新当前画笔颜色
        pixelEditView.setOnPixelListener(color -> {
            // The picked colour tints the swatch and becomes the paint colour, but the palette's
            // selected index in colorAdapter is left as it was.
            binding.ivPaintColor.setBackgroundTintList(ColorStateList.valueOf(color));
            pixelEditView.setPaintColor(color);
        });

        // PixelEditView reports undo/redo availability after its own changes, so the icons follow
        // every edit, undo and redo.
        pixelEditView.setOnUndoRedoStatusListener((canUndo, canRedo) -> updateUndoRedoIcons(canUndo, canRedo));
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            pixelEditView.clearCanvas();
        } else if (id == R.id.iv_save || id == R.id.tv_export) {
            // showSavePopup runs only when the ad helper calls onContinue; if it never does,
            // nothing is saved.
            BannerUtils.getInstance().showActionAd(getActivity(), new BannerUtils.ActionCallback() {
                @Override
                public void onContinue() {
                    showSavePopup();
                }
            });
        } else if (id == R.id.ll_size) {
            showSizePopup();
        } else if (id == R.id.iv_previous) {
            pixelEditView.undo();
        } else if (id == R.id.iv_next) {
            pixelEditView.redo();

        } else if (id == R.id.tv_see) {
            // The chosen background comes back through pixelBgLauncher, not through this method.
            PixelBgActivity.startForResult(mContext, pixelBgLauncher);
        }
    }

    private void updateUndoRedoIcons(boolean canUndo, boolean canRedo) {
        // The 02 variants show the disabled look, e.g. ic_previous02 when canUndo is false.
        binding.ivPrevious.setImageResource(canUndo ? R.mipmap.ic_previous : R.mipmap.ic_previous02);
        binding.ivNext.setImageResource(canRedo ? R.mipmap.ic_next : R.mipmap.ic_next02);
    }

    private void showSizePopup() {
        new XPopup.Builder(mContext)
                .asCustom(new SizePopup(mContext, new ResultCallback<String>() {
                    @Override
                    public void result(String data) {
                        // The popup returns "colxrow", e.g. "16x24" gives 16 columns and 24 rows.
                        // resizeCanvas below takes rows first, as initCanvas in setData does.
                        // Input with no "x" or with non-digit parts throws here.
                        String[] sizes = data.split("x");
                        int col = Integer.parseInt(sizes[0]); // 列
                        int row = Integer.parseInt(sizes[1]); // 行

                        // The label keeps the popup's text unchanged, e.g. "16x24", while the
                        // canvas gets the swapped order.
                        binding.tvSize.setText(data);

                        // 调整Canvas大小（传入 行和列）
                        pixelEditView.resizeCanvas(row, col);
                    }
                }))
                .show();
    }

    private void showSavePopup() {
        new XPopup.Builder(mContext)
                .asCustom(new SavePopup(mContext, new ResultCallback<Integer>() {
                    @Override
                    public void result(Integer data) {
                        // 0 saves the plain image; 1 adds grid lines and the grid background; any
                        // other value does nothing. A null result would throw when unboxed for the
                        // comparison.
                        if (data == 0) {
                            save(false, false);
                        } else if (data == 1) {
                            save(true,true);
                        }
                    }
                }))
                .show();
    }

    private void save(boolean hasGridLine, boolean isGridBackground) {
        // saveBitmap runs only when every requested permission is granted; a partial or full
        // denial ends the flow silently.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,
                true,
                true,
                "",
                "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            saveBitmap(hasGridLine, isGridBackground);

                        }
                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Modes 0 to 3 each show exactly one of the four panels; any other value hides all of them.
     */
    private void setUiChange(int mode) {
        binding.clColor.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        binding.rgBrush.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        binding.rgDrawDirection.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        binding.llGrid.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
    }

    private void saveBitmap(boolean hasGridLine, boolean isGridBackground) {
        showLoadingDialog();
        // Rendering happens on the calling main thread before the Observable starts, so only file
        // writing moves to the IO scheduler.
        Bitmap bitmap = pixelEditView.createResultBitmap(hasGridLine, isGridBackground);
        if (bitmap == null) {
            hideLoadingDialog();
            ToastUtils.showShort("生成图片失败");
            return;
        }
        // Runs on Schedulers.io(); the directory is created on demand, and an exception thrown
        // while writing reaches the error handler below.
        Observable.create(emitter -> {
                    String baseDir = VtbFileUtil.getBaseFilePath(mContext, "dearxy");
                    File dir = new File(baseDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Names use the current millisecond, e.g. image_1700000000000.png, inside the
                    // "dearxy" base directory.
                    String picfile = baseDir + File.separator + "image_" + System.currentTimeMillis() + ".png";
                    FileOutputStream fos = new FileOutputStream(picfile);
                    // PNG is lossless, so the quality argument 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    File file = new File(picfile);
                    // Emits the path only when the file exists afterwards. In RxJava the
                    // onComplete after an onError is ignored, so each subscriber sees one terminal
                    // event.
                    if (file.exists()) {
                        // Asks BitmapUtils to register the new file with the device gallery before
                        // reporting success.
                        BitmapUtils.ablumUpdate(mContext, picfile);
                        emitter.onNext(picfile);
                    } else {
                        emitter.onError(new Exception("文件保存失败"));
                    }
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Back on the main thread through observeOn, so the dialog, toast and view
                    // access are allowed here.
                    hideLoadingDialog();
                    ToastUtils.showShort("保存成功");
                    // The record stores the shared ViewModel's image path and grid size, not the
                    // PNG path delivered as o.
                    ImageEditRecordEntity recordEntity = new ImageEditRecordEntity();
                    recordEntity.setPath(sharedViewModel.getImagePath().getValue());
                    recordEntity.setDate(System.currentTimeMillis());
                    recordEntity.setName("画布");
                    recordEntity.setSize(sharedViewModel.getGridSize().getValue());
                    recordEntity.setBrandName(sharedViewModel.getBrand().getValue().getName());
                    DatabaseManager.getInstance(mContext).getImageEditRecordDao().insert(recordEntity);

                }, e -> {
                    // Covers write failures and the missing-file error; the message is appended to
                    // the failure toast.
                    hideLoadingDialog();
                    ToastUtils.showShort("保存失败：" + e.getMessage());
                });
    }

    /**
     * Looks up the colour at the adapter's selected index; an empty colour list would leave
     * nothing to return.
     */
    private Integer getCurrentColor() {
        return colorAdapter.getItem(colorAdapter.getSelectedIndex());
    }

    ColorAdapter colorAdapter;

    private void initColorAdapter() {
        // The palette comes from PixelUtilsKt.getColorList and is bound with the item_paint_color
        // layout.
        colorAdapter = new ColorAdapter(mContext, PixelUtilsKt.getColorList(), R.layout.item_paint_color);
        // A horizontal GridLayoutManager with span 2 lays the swatches out in two rows that scroll
        // sideways.
        binding.rvColor.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false));
        binding.rvColor.addItemDecoration(new ItemDecorationPading(SizeUtils.dp2px(4)));
        binding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                // The selection is updated first so that getCurrentColor and the adapter's
                // highlight agree with the tapped colour.
                colorAdapter.setSelectedIndex(position);
                Integer color = colorAdapter.getItem(position);
                binding.ivPaintColor.setBackgroundTintList(ColorStateList.valueOf(color));
                pixelEditView.setPaintColor(color);
            }
        });
        // Only the swatch is tinted here; pixelEditView's paint colour is not set from the palette
        // at start-up.
        int currentColor = getCurrentColor();
        binding.ivPaintColor.setBackgroundTintList(ColorStateList.valueOf(currentColor));
    }

    public void setData(String imagePath, String gridSize, BrandEntity brand, int[][] pixelColors) {
        Log.e("TAG", "setData: " + imagePath + "___");

        // All three of imagePath, gridSize and pixelColors are required; brand is accepted but not
        // used in this method.
        if (imagePath != null && gridSize != null && pixelColors != null) {
            // 视图未初始化的边缘情况
            if (pixelEditView == null) {
                // The values are stored only while the view is missing; the canvas is not built in
                // this case.
                pendingImagePath = imagePath;
                pendingGridSize = gridSize;
                return;
            }

            // 解析字符串尺寸：约定格式为 "列x行"（例如 20x30 表示20列x30行）
            String[] size = gridSize.split("x");
            // Rows go first in initCanvas, so "20x30" gives col 20 and row 30, then initCanvas(30,
            // 20, pixelColors). Non-numeric parts throw NumberFormatException.
            int col = Integer.parseInt(size[0]);
            int row = Integer.parseInt(size[1]);
            Log.e("TAG", "setData Executive: rows=" + row + ", cols=" + col);
            // 使用 initCanvas，把 pixelColors（二维数组）传给 PixelEditView
            pixelEditView.initCanvas(row, col, pixelColors);

            // 更新尺寸显示
            binding.tvSize.setText(gridSize);

            // Reads the state straight from the view so that the icons match the freshly built
            // canvas.
            updateUndoRedoIcons(pixelEditView.canUndo(), pixelEditView.canRedo());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks BannerUtils to show its resume ad whenever the fragment returns to the foreground.
        BannerUtils.getInstance().showResumeAd(getActivity(), com.viterbi.basecore.AdKeys.RESUME_KEY);
    }

    // 初始化 ViewModel 并监听数据
    private void initViewModel() {
        // Scoped to the host activity, so this fragment sees the same LiveData instances that the
        // activity and its other fragments set.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PixelSharedViewModel.class);

        // 观察图片路径，变化时用 ViewModel 中的数据更新 UI
        sharedViewModel.getImagePath().observe(this, imagePath -> {
            // 从 ViewModel 获取所有数据（避免分散观察）
            String gridSize = sharedViewModel.getGridSize().getValue();
            // Brand and pixel colours are read as snapshots; only a change of imagePath triggers
            // this, and setData still drops the update while pixelColors is null.
            BrandEntity brand = sharedViewModel.getBrand().getValue();
            int[][] pixelColors = sharedViewModel.getPixelColors().getValue();

            // 仅当数据完整时更新 UI
            if (imagePath != null && gridSize != null) {
                setData(imagePath, gridSize, brand, pixelColors);
            }
        });
    }

    /**
     * Returns a new fragment with no arguments; all content comes later through the shared
     * ViewModel.
     */
    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }
}
