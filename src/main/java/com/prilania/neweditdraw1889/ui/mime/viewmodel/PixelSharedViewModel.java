/*
 * Holds one picture's pixel-art settings in a ViewModel, so several screens that share it can
 * observe the same image path, grid size, brand and color grid. Callers write through one of the
 * two setPixelData overloads. Readers use the getters, which return the same MutableLiveData
 * objects typed as read-only LiveData. Because setValue is used, every write must happen on the
 * main thread.
 */
package com.prilania.neweditdraw1889.ui.mime.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilania.neweditdraw1889.entitys.BrandEntity;

public class PixelSharedViewModel extends ViewModel {

    // 定义多个LiveData字段
    private final MutableLiveData<String> imagePath = new MutableLiveData<>();
    private final MutableLiveData<String> gridSize = new MutableLiveData<>();

    private final MutableLiveData<BrandEntity> brand = new MutableLiveData<>();

    public LiveData<BrandEntity> getBrand() {
        return brand;
    }

    final private MutableLiveData<int []  []> pixelColors = new MutableLiveData<>();

    // 提供不可变的LiveData供外部观察
    public LiveData<String> getGridSize() {
        return gridSize;
    }

    public LiveData<String> getImagePath() {
        return imagePath;
    }



    public LiveData< int [][]> getPixelColors() {
        return pixelColors;
    }

    /**
     * @param imagePath 图片路径
     * @param gridSize  网格大小
     */
    public void setPixelData(String imagePath, String gridSize) {
        // This two-argument form leaves brand and pixelColors unchanged, so they keep whatever an
        // earlier four-argument call stored.
        this.imagePath.setValue(imagePath);
        this.gridSize.setValue(gridSize);

    }
    /**
     * imagePath is set last, so any observer of the path that reads the other three fields when
     * notified already sees their new values.
     */
    public void setPixelData(String imagePath, String gridSize,BrandEntity brand, int  [][]pixelColors) {
        this.gridSize.setValue(gridSize);
        this.brand.setValue(brand);
        this.pixelColors.setValue(pixelColors);
        this.imagePath.setValue(imagePath);
    }
}
