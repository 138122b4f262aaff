/*
 * Turns the soft keyboard off or on for one EditText. Hiding keeps the field usable but tells it
 * not to open the keyboard on focus, and showing asks the InputMethodManager to open it now.
 */
package com.prilania.neweditdraw1889.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {


    /**
     * 隐藏系统键盘
     */
    public static void hideSoftInput(EditText et) {
        // API 16 and up use setShowSoftInputOnFocus and API 14–15 use setSoftInputShownOnFocus.
        // Below 14, methodName stays null and the input type is cleared instead.
        final int sdkInt = Build.VERSION.SDK_INT;
        String methodName = null;
        if (sdkInt >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (sdkInt >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            et.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                // getMethod finds only public methods. If the lookup or the invoke throws, the
                // catch falls back to clearing the input type, the same as on very old devices.
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(et, false);
            } catch (Exception e) {
                et.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    public static void showSoftInput(EditText et) {
        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 request the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
        inputManager.showSoftInput(et, 0);
    }
}
