/*
 * Mutable holder for a computed grid, its dimensions, palette strings, per-color counts and
 * totals, all as public fields.
 */
package com.prilania.neweditdraw1889.entitys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PixelArtResult {
    public int width;
    public int height;
    public int[][] grid;
    public List<String> palette = new ArrayList<>();
    public Map<String, Integer> colorUsage = new HashMap<>();
    public int totalBeans;
    public int colorCount;
}
