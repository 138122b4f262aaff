// Stand-in for the maker's library com.viterbi.common (not served): permission request with a confirm prompt.
package com.viterbi.common.utils;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean allGranted);
    }

    /** All granted: answers true at once. Otherwise shows the prompt; 确定 asks the system and answers with its result, 取消 answers false. */
    @SuppressWarnings("unchecked")
    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean showPrompt, boolean showDetails, String title, String content,
                                                              boolean cancelable, Map<String, String> prompts, PermissionListener listener, String... permissions) {
        FragmentActivity activity = fragment.requireActivity();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            listener.requestResult(true);
            return;
        }
        Runnable ask = () -> {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("XXPermissionManager" + System.nanoTime(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        listener.requestResult(!result.containsValue(false));
                    });
            launcher[0].launch(missing.toArray(new String[0]));
        };
        if (!showPrompt) {
            ask.run();
            return;
        }
        StringBuilder message = new StringBuilder(content);
        if (showDetails && prompts != null) {
            for (String p : missing) {
                if (prompts.containsKey(p)) message.append("\n\n").append(prompts.get(p).trim());
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? "权限申请" : title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setOnCancelListener(d -> listener.requestResult(false))
                .setNegativeButton("取消", (d, w) -> listener.requestResult(false))
                .setPositiveButton("确定", (d, w) -> ask.run())
                .show();
    }
}
