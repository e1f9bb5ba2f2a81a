/*
 * Hides the soft keyboard for the window that holds the given EditText, passing that field's
 * window token to the input method service with no flags.
 */
package cn.drasato.goldcoins.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 隐藏键盘
 */
public class KeyboardUtil { 

    public static void hideKeyboard(EditText editText) {
    InputMethodManager imm = (InputMethodManager) editText.getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    } 

}
