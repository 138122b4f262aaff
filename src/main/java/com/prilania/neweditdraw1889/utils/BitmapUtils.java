/*
 * Asks the system media scanner to index one file path, with no MIME type and no completion
 * callback.
 */
package com.prilania.neweditdraw1889.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class BitmapUtils {
    public static void ablumUpdate(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
