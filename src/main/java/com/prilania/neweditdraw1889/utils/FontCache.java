/*
 * Loads Typeface objects by name and keeps them in a static Hashtable, so each font is built once
 * per process and reused after that.
 */
package com.prilania.neweditdraw1889.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.Hashtable;

public class FontCache {
    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();


    /**
     * A flag of 1 reads the name as an asset path and any other value reads it as a file path. The
     * cache key ignores the flag, and a failed load returns null without being cached, so it is
     * retried on the next call.
     */
    public static Typeface getTypeface(String fontname, Context context, int flag) {
        Typeface typeface = fontCache.get(fontname);

        if (typeface == null) {
            try {
                if (flag == 1) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontname);
                } else {

                    typeface = Typeface.createFromFile(new File(fontname));
                }
            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontname, typeface);
        }
        return typeface;
    }

}
