/*
 * Groups unrelated static helpers: hiding the keyboard, formatting a millisecond duration, looking
 * up a mipmap drawable by name, building permission explanations, resolving a picture-selector
 * path and reading the app's version name. They share no state.
 */
package com.prilania.neweditdraw1889.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    public static void closeSoftKeyboard(Context context){
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager!=null){
            // The context is cast to Activity, so it must be one. Nothing happens when no view has
            // focus.
            if (((Activity)context).getCurrentFocus()!=null){
                inputMethodManager.hideSoftInputFromWindow(
                        ((Activity)context).getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS
                );
            }
        }
    }

    /**
     * @param ms 视频的时长，单位毫秒
     * 格式化时间显示，转换为HH:mm:ss格式
     * */
    public static String formatDuration(long ms) {

        // 若不存在时长，则显示空白时间
        if (ms <= 0) {
            // Anything under 1000 ms also shows 00:00, because it truncates to 0 seconds below.
            return "00:00";
        }

        // 将毫秒转换为秒
        long totalSeconds = ms / 1000;

        // 计算小时、分钟和秒
        long hours = totalSeconds / 3600;
        // Milliseconds are truncated to whole seconds, so 59999 ms shows 00:59. For example,
        // 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 格式化字符串
        if (hours > 0) {
            // Hours appear only when non-zero: 3725000 ms gives 01:02:05, while 125000 ms gives
            // 02:05.
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * 根据图片名字，获取图片
     */
    public static Drawable getImageByName(@NonNull Context context, String imageName) {
        // Only the mipmap type is searched. An unknown name gives resId 0, which returns null.
        int resId = context.getResources().getIdentifier(imageName, "mipmap", context.getPackageName());

        if (resId != 0) {
            return ContextCompat.getDrawable(context, resId);
        } else {
            return null;
        }
    }


    /**
     * 获取权限说明和简介
     */
    public static Map<String,String> getPersmissionsPrompt(@NonNull Context context ){
        // Keys are the permission constant strings. The two storage permissions share the same
        // text, and each text ends with three line breaks.
        Map<String,String> persmissionsPrompts = new HashMap<>();
/*
  配置文件中需要申请的权限说明
  */
    persmissionsPrompts.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                "存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");

            persmissionsPrompts.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n" +
                    "  "+ "用于在视频和图片编辑等场景中读取和写入相册和文件内容"+"\n\n\n");

        persmissionsPrompts.put(Manifest.permission.ACCESS_FINE_LOCATION,
                "定位权限--\n  用于获取定位\n\n\n");

        persmissionsPrompts.put(Manifest.permission.CAMERA,
                "相机权限--\n" +
                        "  "+ "通过相机拍照获取需要的照片"+"\n\n\n");


    return  persmissionsPrompts;
    }

    /**
     * 获取图片选择工具返回的文件路径
     */
    public static String getPictureSelectorPath(Context context, LocalMedia media) {
        // Content URIs are turned into a file path through PictureFileUtils. Any other path is
        // returned unchanged.
        return  PictureMimeType.isContent(media.getPath())
                ? PictureFileUtils.getPath(context, Uri.parse(media.getPath())) : media.getPath();
    }
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            // Any failure in the package lookup returns this fixed text instead of throwing.
            return "unKnow Version";
        }
    }


}
