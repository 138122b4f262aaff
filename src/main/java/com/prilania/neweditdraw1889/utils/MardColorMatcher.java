/*
 * Loads one palette from an assets JSON file and answers nearest-colour queries by squared RGB
 * distance. init must run before matchColor can return anything. Until then, and after reset,
 * matchColor gives null. init is synchronized, and the field is volatile so matchColor can read it
 * without a lock.
 */
package com.prilania.neweditdraw1889.utils;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Nearest-colour lookup in one brand palette, read from an assets file: a JSON array of
 * {"code", "name", "hex"}.
 */
public class MardColorMatcher {
    public static final MardColorMatcher INSTANCE = new MardColorMatcher();

    /**
     * Null means not loaded. Only init and reset write it, and matchColor reads it once into a
     * local so one query works on one list.
     */
    private volatile List<MardColor> palette;

    private MardColorMatcher() {
    }

    private static class Entry {
        String code;
        String name;
        String hex;
    }

    public void reset() {
        palette = null;
    }

    public synchronized void init(Context context, String fileName) {
        // A later init call does nothing, even with another file name, until reset clears the
        // palette.
        if (palette != null) return;
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            List<Entry> entries = new Gson().fromJson(reader, new TypeToken<List<Entry>>() {
            }.getType());
            List<MardColor> list = new ArrayList<>();
            for (Entry e : entries) {
                // Color.parseColor throws on a malformed hex, which ends the load before palette
                // is assigned.
                list.add(new MardColor(e.code, e.name, Color.parseColor(e.hex)));
            }
            palette = list;
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers are not
            // forced to catch IOException.
            throw new RuntimeException(e);
        }
    }

    public MardColor matchColor(int color) {
        List<MardColor> list = palette;
        if (list == null) return null;
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        MardColor best = null;
        int bestDist = Integer.MAX_VALUE;
        for (MardColor c : list) {
            int dr = r - Color.red(c.getColor());
            int dg = g - Color.green(c.getColor());
            int db = b - Color.blue(c.getColor());
            // Alpha is ignored. For a query of (200,0,0) and an entry of (190,10,0), the distance
            // is 100+100+0 = 200. Because the test is strict, a tie keeps the earlier entry. An
            // empty palette returns null.
            int dist = dr * dr + dg * dg + db * db;
            if (dist < bestDist) {
                bestDist = dist;
                best = c;
            }
        }
        return best;
    }
}
