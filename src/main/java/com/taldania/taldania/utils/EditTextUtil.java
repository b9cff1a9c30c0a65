package com.taldania.taldania.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Focus helpers for search fields: a field stays unfocused (no caret, no keyboard) until tapped.
 */
public class EditTextUtil {

    /** Drops the focus and hides the keyboard; the next tap reaches the field's click listener. */
    public static void losePoint(Context context, EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Focuses the field, puts the caret at the end and shows the keyboard. */
    public static void searchPoint(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Puts the caret after the given text. */
    public static void setLastWz(EditText editText, String text) {
        if (text != null && text.length() <= editText.getText().length()) {
            editText.setSelection(text.length());
        }
    }
}
