// Stand-in for the maker's library com.viterbi.common (not served): file paths.
package com.viterbi.common.utils;

import android.content.Context;

import java.io.File;

public class VtbFileUtil {
    /** A folder named dir under the app's external files dir, created if missing. */
    public static String getBaseFilePath(Context context, String dir) {
        File file = new File(context.getExternalFilesDir(null), dir);
        file.mkdirs();
        return file.getAbsolutePath();
    }
}
