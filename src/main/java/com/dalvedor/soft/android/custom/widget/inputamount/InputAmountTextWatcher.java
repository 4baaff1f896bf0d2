/*
 * Keeps an EditText's text in amount form while it is typed: at most two digits after the point,
 * at most integerMaxLength digits before it, a lone "." turned into "0.", a leading zero not
 * followed by a point cut back to "0", and, when enabled, a trailing zero after the point dropped.
 * Only onTextChanged does work, applying these rules in order, each on the previous result, and
 * writing every change back through setTextContent.
 */
package com.dalvedor.soft.android.custom.widget.inputamount;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class InputAmountTextWatcher implements TextWatcher {

    private EditText mEditText;
    private int integerMaxLength;
    private boolean isRemoveAfterDecimalPointZero;

    public InputAmountTextWatcher(EditText mEditText, int integerMaxLength, boolean isRemoveAfterDecimalPointZero) {
        this.mEditText = mEditText;
        this.integerMaxLength = integerMaxLength;
        this.isRemoveAfterDecimalPointZero = isRemoveAfterDecimalPointZero;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence result = s;
        if (s.toString().contains(".")) {
            // at most two digits after the decimal point
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                // For "1.234", 5 - 1 - 1 = 3 > 2, so the text is cut to its first four characters,
                // "1.23".
                result = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                setTextContent(result);
            }
            // drop integer digits beyond the allowed length
            if (result.toString().indexOf(".") > integerMaxLength) {
                // With integerMaxLength 3 and "12345.6", the slice from index 3 through the point
                // is "45.", and replacing it with "." gives "123.6".
                String sub = result.toString().substring(integerMaxLength, result.toString().indexOf(".") + 1);
                result = result.toString().replace(sub, ".");
                setTextContent(result);
            }
        } else {
            if (s.toString().length() > integerMaxLength) {
                result = s.toString().subSequence(0, integerMaxLength);
                setTextContent(result);
            }
        }

        // Matches only when the whole trimmed text is a single point.
        if (result.toString().trim().substring(0).equals(".")) {
            result = "0" + result;
            setTextContent(result);
        }

        // a leading zero may only be followed by the decimal point
        if (result.toString().startsWith("0")
                && result.toString().trim().length() > 1) {
            // For "05" this leaves "0", and the return skips the trailing-zero rule.
            if (!result.toString().substring(1, 2).equals(".")) {
                result = result.subSequence(0, 1);
                setTextContent(result);
                return;
            }
        }

        if (isRemoveAfterDecimalPointZero) {
            if (result.toString().contains(".")) {
                // "1.50" becomes "1.5", while "1.0" is kept, which lets a zero follow the point as
                // in "1.05".
                if (!result.toString().endsWith(".0")) {
                    if (result.toString().endsWith("0")) {
                        result = result.subSequence(0, result.length() - 1);
                        setTextContent(result);
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Does nothing when no EditText was given, and moves the cursor to the end only while the
     * field has focus.
     */
    private void setTextContent(CharSequence result) {
        if (mEditText != null) {
            mEditText.setText(result);
            if (mEditText.hasFocus()) {
                mEditText.setSelection(result.length());
            }
        }
    }

    /**
     * New limits apply from the next text change and do not recheck the current text.
     */
    public void setIntegerMaxLength(int integerMaxLength) {
        this.integerMaxLength = integerMaxLength;
    }

    public void setRemoveAfterDecimalPointZero(boolean removeAfterDecimalPointZero) {
        isRemoveAfterDecimalPointZero = removeAfterDecimalPointZero;
    }
}
