/*
 * Turns a bead-pattern image into a grid of palette colors. parseFromUrl loads the bitmap on a
 * background thread, preferring a local file to a download. It then runs parseBitmap and posts the
 * result, or the exception, back to the main thread through the Callback. parseBitmap widens the
 * image to at least 3000 px and measures the cell size on the original with detectGridSize. It
 * then samples each cell's center and maps every non-blank sample to a MardColorMatcher color,
 * counting how often each matched color is used.
 */
package com.prilania.neweditdraw1889.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prilania.neweditdraw1889.entitys.PixelArtResult;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 拼豆图纸格式解析器 PixelArtParser
 */
public class PixelArtParser {

    /**
     * Both methods are posted to the main looper. onResult can receive null when no bitmap was
     * loaded or decoded.
     */
    public interface Callback {
        void onResult(PixelArtResult result);
        void onError(Exception e);
    }

    public static void parseFromUrl(Context context, String url, String localUrl, Callback callback) {
        // Each call builds its own executor. Calling shutdown right after execute lets the queued
        // task finish and then releases the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                Bitmap bitmap = downloadBitmap(url,localUrl);
                PixelArtResult result = parseBitmap(context, bitmap);
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(e));
            }
        });
        executor.shutdown();
    }

    private static Bitmap downloadBitmap(String httpUrl, String imagePath) throws Exception {
        // A null httpUrl returns null even when imagePath names an existing file, because this
        // check runs first. Otherwise the local file is used when it exists, and only then is the
        // URL downloaded, with 10-second connect and read timeouts.
        if (httpUrl == null) return null;
        if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()){
            return BitmapFactory.decodeFile(imagePath);
        }
        URL url = new URL(httpUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (InputStream input = conn.getInputStream()) {
            // decodeStream returns null for data it cannot decode, which ends as a null result
            // rather than an error.
            return BitmapFactory.decodeStream(input);
        } finally {
            conn.disconnect();
        }
    }

    public static PixelArtResult parseBitmap(Context context, Bitmap src) {
        if (src == null) return null;

        // 初始化 MardColorMatcher
        MardColorMatcher.INSTANCE.init(context, "artkal_A_series_colors.json");

        // 确保图片宽度至少为3000px，如果小于则进行等比例放大
        int originalWidth = src.getWidth();
        int originalHeight = src.getHeight();
        int scaledWidth = originalWidth;
        int scaledHeight = originalHeight;
        float scaleFactor = 1.0f;
        Bitmap scaledBitmap = src;

        // Example: a 600×400 image gets scaleFactor 5.0 and a 3000×2000 copy. Images already 3000
        // px or wider are used unchanged.
        if (originalWidth < 3000) {
            scaledWidth = 3000;
            scaleFactor = (float) scaledWidth / originalWidth;
            scaledHeight = Math.round(originalHeight * scaleFactor);
            scaledBitmap = Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, true);
        }

        // 在原图上检测格子大小，再按缩放比例换算
        int gridSize = detectGridSize(src);
        // A detected size of 12 becomes 60 at factor 5.0, giving 3000/60 = 50 columns and 2000/60
        // = 33 rows. Leftover pixels on the right and bottom are dropped. detectGridSize never
        // returns less than 8, so this divisor is never zero.
        gridSize = Math.round(gridSize * scaleFactor);
        int gridWidth = scaledWidth / gridSize;
        int gridHeight = scaledHeight / gridSize;

        PixelArtResult result = new PixelArtResult();
        result.width = gridWidth;
        result.height = gridHeight;
        int[][] grid = new int[gridHeight][gridWidth];
        Map<String, Integer> colorMap = new HashMap<>();

        // With a cell size of 60, cell (x=2, y=1) samples pixel (150, 90).
        int startOffset = gridSize / 2; // 从每个格子中心取样

        int imageWidth = scaledBitmap.getWidth();
        int imageHeight = scaledBitmap.getHeight();

        for (int y = 0; y < gridHeight; y++) {
            for (int x = 0; x < gridWidth; x++) {
                int pixelX = x * gridSize + startOffset;
                int pixelY = y * gridSize + startOffset;

                if (pixelX>=0 && pixelX < imageWidth && pixelY >=0 && pixelY < imageHeight){
                    int color = scaledBitmap.getPixel(pixelX, pixelY);
                    int alpha = Color.alpha(color);

                    // 判断是否为空白处
                    if (alpha < 50 || (Color.red(color) > 245 && Color.green(color) > 245 && Color.blue(color) > 245)) {
                        // A cell counts as blank when its alpha is below 50 or all three channels
                        // are above 245. Blank cells store 0 and are left out of the color counts.
                        grid[y][x] = 0; // 空白
                        continue;
                    }

                    MardColor mardColor = MardColorMatcher.INSTANCE.matchColor(color);
                    // A null match leaves the array default of 0, which looks the same as a blank
                    // cell.
                    if (mardColor != null) {
                        int matchedColor = mardColor.getColor();
                        grid[y][x] = matchedColor;
                        // Counts are keyed by the matched color as an eight-digit hex string that
                        // includes alpha, such as 0xFF112233.
                        String hex = String.format("0x%08X", matchedColor);
                        colorMap.put(hex, colorMap.getOrDefault(hex, 0) + 1);
                    }
                }


            }
        }

        // 释放临时缩放的bitmap
        if (scaledBitmap != src) {
            // Only the temporary scaled copy is recycled. The caller's bitmap stays usable.
            scaledBitmap.recycle();
        }

        // totalBeans counts every cell, blank ones included.
        result.totalBeans = gridWidth * gridHeight;
        result.colorCount = colorMap.size();
        result.colorUsage = colorMap;
        result.grid = grid;

        return result;
    }

    /**
     * 自动检测格子大小
     */
    private static int detectGridSize(Bitmap bitmap) {
        // Scans the rows at one quarter, one half and three quarters of the height. Along each row
        // it measures the distance between successive color changes, keeps distances of 5 px or
        // more, and returns the most frequent one. If no distance qualifies, the result is 16. A
        // winner below 8 becomes 32 for images wider than 1000 px and 16 otherwise. Ties go to
        // whichever entry the HashMap yields first.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Map<Integer, Integer> hStepCount = new HashMap<>();

        int[] samplingRows = {
                height / 4,
                height / 2,
                (height * 3) / 4
        };

        for (int y : samplingRows) {
            // lastX starts at -1, so a row's first color change only marks an edge. lastColor
            // moves only at a change, so slow drift is compared against the last edge's color.
            int lastX = -1;
            int lastColor = bitmap.getPixel(0, y);
            for (int x = 1; x < width; x++) {
                int color = bitmap.getPixel(x, y);
                if (isColorDifferent(lastColor, color)) {
                    if (lastX != -1) {
                        int step = x - lastX;
                        if (step >= 5) {
                            hStepCount.put(step, hStepCount.getOrDefault(step, 0) + 1);
                        }
                    }
                    lastX = x;
                    lastColor = color;
                }
            }
        }

        int bestSize = 16;
        int maxCount = 0;
        for (Map.Entry<Integer, Integer> entry : hStepCount.entrySet()) {
            if (entry.getValue() > maxCount) {
                maxCount = entry.getValue();
                bestSize = entry.getKey();
            }
        }

        if (bestSize < 8) {
            bestSize = width > 1000 ? 32 : 16;
        }

        return bestSize;
    }

    private static boolean isColorDifferent(int c1, int c2) {
        // Alpha is ignored. Example: (100,100,100) against (110,115,110) sums to 10+15+10 = 30,
        // which is not over the threshold, so the colors count as the same.
        int threshold = 30;
        int r1 = Color.red(c1), g1 = Color.green(c1), b1 = Color.blue(c1);
        int r2 = Color.red(c2), g2 = Color.green(c2), b2 = Color.blue(c2);
        return Math.abs(r1 - r2) + Math.abs(g1 - g2) + Math.abs(b1 - b2) > threshold;
    }
}
