/*
 * Turns a bitmap into a square grid of ARGB ints by sampling one point per cell. It can snap each
 * kept colour to the palette that MardColorMatcher has loaded. If no palette is loaded, snapping
 * leaves the sampled colour as it is.
 */
package com.prilania.neweditdraw1889.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PixelConvertUtils {
    public static final PixelConvertUtils INSTANCE = new PixelConvertUtils();

    private PixelConvertUtils() {
    }

    /**
     * Samples the centre of each cell of the picture's centred square into a gridSize x gridSize
     * array. Blank cells are 0; with snap the others take the loaded palette's nearest colour.
     */
    public int[][] pixelate(Bitmap bitmap, int gridSize, boolean snap) {
        if (bitmap == null) throw new IllegalArgumentException("图片无法读取");
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int offsetX = (bitmap.getWidth() - side) / 2;
        int offsetY = (bitmap.getHeight() - side) / 2;
        // Example: a 1000x620 bitmap with gridSize 16 gives side 620, offsetX 190, offsetY 0 and
        // cell 38.75. Column 0 then samples x = 190 + 19 = 209.
        float cell = (float) side / gridSize;
        int[][] result = new int[gridSize][gridSize];
        for (int r = 0; r < gridSize; r++) {
            for (int c = 0; c < gridSize; c++) {
                // The clamp keeps float rounding from sampling one pixel past the right or bottom
                // edge.
                int x = Math.min(offsetX + (int) ((c + 0.5f) * cell), bitmap.getWidth() - 1);
                int y = Math.min(offsetY + (int) ((r + 0.5f) * cell), bitmap.getHeight() - 1);
                int color = bitmap.getPixel(x, y);
                // A pixel that is nearly transparent (alpha below 50), or nearly white (every
                // channel above 245), is stored as 0. So a transparent black 0 marks an empty
                // cell.
                if (Color.alpha(color) < 50 || (Color.red(color) > 245 && Color.green(color) > 245 && Color.blue(color) > 245)) {
                    result[r][c] = 0;
                    continue;
                }
                if (snap) {
                    MardColor mardColor = MardColorMatcher.INSTANCE.matchColor(color);
                    if (mardColor != null) color = mardColor.getColor();
                }
                result[r][c] = color;
            }
        }
        return result;
    }
}
