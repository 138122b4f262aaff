/*
 * Lets the user pick one source image (camera, the in-app media list, or a saved edit record), a
 * grid size and a bead brand, then turns the image into a grid of matched colors and hands it to
 * MainActivity. The chosen image path lives in the tag of the preview ImageView. That tag is the
 * state shared by the pick callbacks, the delete button and start(). The pick handlers and
 * fillData drive selection through the two adapters built in initView, and start() reads from
 * them. Generation waits for an ad callback, decodes and pixelates the image on an IO thread, and
 * delivers the result on the main thread.
 */
package com.prilania.neweditdraw1889.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.neweditdraw1889.callback.ResultCallback;
import com.prilania.neweditdraw1889.databinding.FraMain02Binding;
import com.prilania.neweditdraw1889.entitys.BrandEntity;
import com.prilania.neweditdraw1889.entitys.GridSizeEntity;
import com.prilania.neweditdraw1889.entitys.ImageEditRecordEntity;
import com.prilania.neweditdraw1889.ui.adapter.BrandAdapter;
import com.prilania.neweditdraw1889.ui.adapter.GridSizeAdapter;
import com.prilania.neweditdraw1889.ui.mime.file.MediaListActivity;
import com.prilania.neweditdraw1889.ui.mime.history.RecordActivity;
import com.prilania.neweditdraw1889.ui.mime.main.MainActivity;
import com.prilania.neweditdraw1889.utils.MardColorMatcher;
import com.prilania.neweditdraw1889.utils.PixelConvertUtils;
import com.prilania.neweditdraw1889.utils.VTBStringUtils;
import com.prilania.neweditdraw1889.widget.pop.EditPopup;
import com.xlxbs.knmf.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 主页选择图片和规格的fragment
 */
public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {

    /**
     * Backing list for the size adapter, filled by initData before the adapter is built; the size
     * adapter's selected index points into it.
     */
    private List<GridSizeEntity> gridSizeList = new ArrayList<>();
    /**
     * Backing list for the brand adapter; each entry carries the color JSON file name that start()
     * passes to the color matcher.
     */
    private List<BrandEntity> brandList = new ArrayList<>();
    private GridSizeAdapter gridSizeAdapter;
    private BrandAdapter brandAdapter;

    /**
     * Receives the result of MediaListActivity, which requestPermissionsForGallery opens with a
     * limit of 1. Registering it as a field initializer puts the registration in fragment
     * construction, before the fragment is started, as registerForActivityResult requires.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // Only the first path of the returned "pathList" extra is used.
                ArrayList<String> pathList = result.getData().getStringArrayListExtra("pathList");
                binding.llAlbum.setVisibility(View.GONE);
                binding.constraintLayout.setVisibility(View.VISIBLE);
                // Storing the path in the tag is what makes start() see a selected image; a null
                // tag means nothing is picked.
                binding.ivAlbumPic.setTag(pathList.get(0));
                Glide.with(mContext).load(pathList.get(0)).into(binding.ivAlbumPic);
            }
        }
    });

    /**
     * Receives a record chosen in RecordActivity and restores its image, size and brand through
     * fillData; a missing or null "record" extra changes nothing.
     */
    private ActivityResultLauncher recordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // 获取Intent中的数据
                ImageEditRecordEntity record = (ImageEditRecordEntity) result.getData().getSerializableExtra("record");
                if (record != null) {
                    fillData(record);
                }
            }
        }
    });

    /**
     * Restores a saved session. It shows the record's image and sets the tag, then scans the size
     * and brand lists for the first entry whose size string or name equals the record's value. A
     * null value, or one with no match, leaves that adapter's current selection as it was. For
     * example, a record size of "48x48" selects index 3.
     */
    private void fillData(ImageEditRecordEntity record) {
        String selectPic = record.getPath();
        binding.llAlbum.setVisibility(View.GONE);
        binding.constraintLayout.setVisibility(View.VISIBLE);
        binding.ivAlbumPic.setTag(selectPic);
        Glide.with(mContext).load(selectPic).into(binding.ivAlbumPic);
        String size = record.getSize();
        if (size != null) {
            // Compares with equals on the adapter's entry, so an entry whose size is null would
            // throw here.
            for (int i = 0; i < gridSizeAdapter.getGridSize().size(); i++) {
                if (gridSizeAdapter.getGridSize().get(i).getSize().equals(size)) {
                    gridSizeAdapter.setSelectIndex(i);
                    break;
                }
            }
        }
        String brandName = record.getBrandName();
        if (brandName != null) {
            for (int i = 0; i < brandAdapter.getBrand().size(); i++) {
                if (brandAdapter.getBrand().get(i).getName().equals(brandName)) {
                    brandAdapter.setSelectIndex(i);
                    break;
                }
            }
        }
    }

    /**
     * Size strings use the "NxN" form because start() parses the part before 'x' as the grid
     * dimension. The third field is N squared, e.g. 32x32 gives 1024. Each brand's last field
     * names the color JSON file loaded at generation time.
     */
    private void initData() {
        gridSizeList.add(new GridSizeEntity("16x16", "迷你", "256颗"));
        gridSizeList.add(new GridSizeEntity("29x29", "便签", "841颗"));
        gridSizeList.add(new GridSizeEntity("32x32", "标准", "1024颗"));
        gridSizeList.add(new GridSizeEntity("48x48", "中等", "2304颗"));
        gridSizeList.add(new GridSizeEntity("64x64", "大幅", "4096颗"));
        gridSizeList.add(new GridSizeEntity("128x128", "巨幅", "16384颗"));

        brandList.add(new BrandEntity("Perler", "103", "perler_colors_P_series.json"));
        brandList.add(new BrandEntity("Hama", "92色", "hama_colors_H_series.json"));
        brandList.add(new BrandEntity("Artkal", "145色", "artkal_A_series_colors.json"));
        brandList.add(new BrandEntity("Nabbi", "30", "nabbi_colors_N_series.json"));
        brandList.add(new BrandEntity("Pyssla", "18色", "pyssla_colors_H_series.json"));
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void initView() {
        // Must run before the adapters are created so they are built on the filled lists.
        initData();

        //加载GridSize的RecyclerView
        binding.rvGridSize.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Both lists use three columns with 8 spacing on each item.
        binding.rvGridSize.addItemDecoration(new ItemDecorationPading(8));
        gridSizeAdapter = new GridSizeAdapter(mContext, gridSizeList, R.layout.rec_item_grid_size);
        binding.rvGridSize.setAdapter(gridSizeAdapter);

        //加载Brand的RecyclerView
        binding.rvBrand.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvBrand.addItemDecoration(new ItemDecorationPading(8));
        brandAdapter = new BrandAdapter(mContext, brandList, R.layout.rec_item_brand);
        binding.rvBrand.setAdapter(brandAdapter);


        //加载广告
        AdManager.getInstance().loadAd(getActivity(),binding.container);

    }

    @Override
    public void bindEvent() {
        // Layout clicks reach onClickCallback through the binding's click listener variable.
        binding.setOnClickListener(this::onClickCallback);
        // Clicking only moves the highlighted index; start() reads that index later when
        // generating.
        gridSizeAdapter.setOnItemClickLitener((view, position, gridSizeEntity) -> {
            gridSizeAdapter.setSelectIndex(position);
        });
        brandAdapter.setOnItemClickLitener((view, position, brandEntity) -> {
            brandAdapter.setSelectIndex(position);
        });
    }

    //点击处理事件
    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Deleting swaps the preview back to the album entry view and forgets the picked path.
        if (id == R.id.iv_del_pic) {
            binding.ivAlbumPic.setTag(null);
            binding.llAlbum.setVisibility(View.VISIBLE);
            binding.constraintLayout.setVisibility(View.GONE);
        } else if (id == R.id.ll_album) {
            // Opens the camera-or-gallery chooser; the picked image arrives later through a
            // callback, not here.
            showChoicePopup();
        } else if (id == R.id.tv_history) {
            // Uses recordLauncher so that the record chosen in the history screen comes back into
            // fillData.
            recordLauncher.launch(new Intent(mContext, RecordActivity.class));
        } else if (id == R.id.iv_start_generate) {
            // Generation starts only when the ad manager reports completion; if onComplete is
            // never called, start() does not run.
            AdManager.getInstance().runAfterAd(getActivity(), new AdManager.AdCallback() {
                @Override
                public void onComplete() {
                    start();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad for this position is refreshed every time the fragment resumes, not only on first
        // display.
        AdManager.getInstance().refreshAd(getActivity(), com.viterbi.basecore.AdPosition.TWO_MAIN);
    }

    /**
     * Asks for storage and camera permissions behind a confirmation prompt. Only when all of them
     * are granted does it open the PictureSelector camera for images. The captured file's path
     * then replaces the preview and tag, the same way a gallery pick does.
     */
    private void openCamera() {
        String permissionsPrompt = "当前功能需要使用存储权限,点击确定获取";
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                "", permissionsPrompt, true, VTBStringUtils.
                        getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            PictureSelector.create(mContext).openCamera(SelectMimeType.ofImage())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // A camera capture yields one item, so only the first
                                            // entry is read and turned into a file path.
                                            String selectPic = VTBStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                            binding.llAlbum.setVisibility(View.GONE);
                                            binding.constraintLayout.setVisibility(View.VISIBLE);
                                            binding.ivAlbumPic.setTag(selectPic);
                                            Glide.with(mContext).load(selectPic).into(binding.ivAlbumPic);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Requests the storage permissions, then opens MediaListActivity in image mode with a limit of
     * 1. The pick is handled by launcher, not by a callback here.
     */
    private void requestPermissionsForGallery() {
        String permissionsPrompt = "当前功能需要使用存储权限,点击确定获取";
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,
                "", permissionsPrompt, true, VTBStringUtils.
                        getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            MediaListActivity.startForResult(mContext, launcher, MediaListActivity.IMAGE, 1);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The popup reports 0 for camera and 1 for gallery; any other value does nothing.
     */
    private void showChoicePopup() {
        new XPopup.Builder(mContext)
                .asCustom(new EditPopup(mContext, new ResultCallback<Integer>() {
                    @Override
                    public void result(Integer integer) {
                        if (integer == 0) {
                            openCamera();
                        } else if (integer == 1) {
                            requestPermissionsForGallery();
                        }
                    }
                })).show();
    }

    /**
     * Collects the selected size, the selected brand and the tagged image path. Without a path it
     * only shows a toast. It also does nothing when the host activity is not MainActivity.
     */
    private void start() {
        GridSizeEntity gridSizeEntity = gridSizeAdapter.getItem(gridSizeAdapter.getSelectIndex());
        BrandEntity brandEntity = brandAdapter.getItem(brandAdapter.getSelectIndex());
        String filePath;
        if (binding.ivAlbumPic.getTag() != null) {
            filePath = (String) binding.ivAlbumPic.getTag();
        } else {
            filePath = null;
        }
        if (filePath != null) {

            if (getActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.showLoadingDialog();
                // The whole conversion runs on an IO thread because it decodes the file and
                // pixelates it, which can block.
                Observable.create((ObservableOnSubscribe<int[][]>) emitter -> {
                    // Initialize color matcher
                    MardColorMatcher.INSTANCE.reset();
                    MardColorMatcher.INSTANCE.init(mainActivity, brandEntity.getJsonFile());

                    Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath);
                    // Takes the width from the size string, e.g. "64x64".split("x")[0] is "64",
                    // giving 64. Only one side is parsed because every listed size is square.
                    int gridSize = Integer.parseInt(gridSizeEntity.getSize().split("x")[0]);
                    int[][] matchedColors = PixelConvertUtils.INSTANCE.pixelate(sourceBitmap, gridSize, true);
                    // Recycle the bitmap to free memory
                    if (sourceBitmap != null) {
                        sourceBitmap.recycle();
                    }
                    emitter.onNext(matchedColors);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                matchedColors -> {
                                    // The loading dialog is hidden on both the success and error
                                    // paths, so neither outcome leaves it showing.
                                    mainActivity.hideLoadingDialog();
                                    // Passes the original path, the size string, the brand and the
                                    // color grid to the next screen.
                                    mainActivity.gotoThreeFra(filePath, gridSizeEntity.getSize(), brandEntity, matchedColors);
                                },
                                throwable -> {
                                    mainActivity.hideLoadingDialog();
                                    // Any exception thrown while matching, decoding or pixelating
                                    // lands here and is shown with its message.
                                    ToastUtils.showShort("图片处理失败：" + throwable.getMessage());
                                }
                        );
            }
        } else {
            // Reached when no image is in the tag, either because none was picked yet or because
            // it was removed with the delete button.
            ToastUtils.showShort("请先选择图片");
        }
    }
}
