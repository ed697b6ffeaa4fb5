/*
 * Stops an EditText from raising the soft keyboard when it gains focus, and can ask the input
 * method to show it. hideSoftInput picks a method name by API level and calls it by reflection
 * with false. When no name applies or the call fails, it falls back to setting the input type to
 * none.
 */
package com.bravoro.transfer.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * 描述：取消键盘
 */
public class JokerKeyboardUtil {

    /**
     * 获取焦点时不弹出键盘
     * @param ed 不弹出键盘的输入框
     */
    public static void hideSoftInput(EditText ed) {
        String methodName = null;
        // API 16 and later use one method name, API 14 and 15 another; below 14 none is chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            // TYPE_NULL also stops ordinary text input on the field, not only the keyboard popup.
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            } catch (Exception e) {
                // Any reflection failure, such as the method being absent, ends in the same
                // TYPE_NULL fallback.
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示键盘
     */
    public static void showSoftInput(EditText ed){
        InputMethodManager imm = (InputMethodManager) ed.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 request the keyboard without any of the explicit or implicit show flags.
        imm.showSoftInput(ed,0);
    }
}
