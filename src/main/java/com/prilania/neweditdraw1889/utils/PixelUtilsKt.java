/*
 * Holds a fixed list of 24 opaque ARGB swatch colours. EditorTest treats index 0 as black and
 * index 5 as red.
 */
package com.prilania.neweditdraw1889.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PixelUtilsKt {
    private static final List<Integer> COLOR_LIST = Arrays.asList(
            0xFF000000, 0xFFFFFFFF, 0xFF808080, 0xFFC0C0C0, 0xFF404040,
            0xFFE53935, 0xFFFF7043, 0xFFFFA726, 0xFFFFEB3B, 0xFFC0CA33,
            0xFF43A047, 0xFF00897B, 0xFF26C6DA, 0xFF1E88E5, 0xFF3949AB,
            0xFF8E24AA, 0xFFD81B60, 0xFFF48FB1, 0xFF8D6E63, 0xFF5D4037,
            0xFFFFCCBC, 0xFFFFE0B2, 0xFFB3E5FC, 0xFFC8E6C9);

    /**
     * Returns a new list each time, so a caller's changes never reach the shared constant.
     */
    public static List<Integer> getColorList() {
        return new ArrayList<>(COLOR_LIST);
    }
}
