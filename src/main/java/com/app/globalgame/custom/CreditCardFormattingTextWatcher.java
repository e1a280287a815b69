/*
 * After each edit, strips every non-digit from the text, puts a space before each fourth digit and
 * moves the cursor to the end. The isFormatting flag stops the replace call, which fires this
 * watcher again, from re-entering the formatting.
 */
package com.app.globalgame.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of four digits ("4242 4242 4242 4242") while it is typed.
 */
public class CreditCardFormattingTextWatcher implements TextWatcher {

    private final EditText editText;
    private boolean isFormatting;

    public CreditCardFormattingTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        isFormatting = true;
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Example: the digits 123456789 become "1234 5678 9". No space goes before the first
            // digit or after the last group.
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            s.replace(0, s.length(), formatted.toString());
            editText.setSelection(s.length());
        }
        isFormatting = false;
    }
}
