/*
 * Pair of number fields for a start value and an end value, inflated from a layout. The readers
 * parse each field, round it to two decimals and treat empty or unparsable text as 0, and the min
 * and max getters order the two values when both fields are filled. A shared watcher clears the
 * red error border once either field holds a nonzero number, and showErrorBorder lets callers set
 * or clear it.
 */
package com.dalvedor.android.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalvedor.android.ui.R;

import java.math.BigDecimal;

public class RangeEditView extends LinearLayout {

    private EditText mStartEditText;
    private EditText mEndEditText;

    public RangeEditView(Context context) {
        this(context, null);
    }

    public RangeEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.default_range_edit, this, true);
        mStartEditText = findViewById(R.id.edit_start);
        mEndEditText = findViewById(R.id.edit_end);

        // One watcher serves both fields, so a change in either one checks both.
        RangeEditTextWatcher watcher = new RangeEditTextWatcher();
        mStartEditText.addTextChangedListener(watcher);
        mEndEditText.addTextChangedListener(watcher);
    }


    public int getMinIntValue() {
        // The cast truncates toward zero: 7.99 gives 7 and -1.5 gives -1.
        return (int) getMinDoubleValue();
    }

    public double getMinDoubleValue() {
        // With a field empty there is nothing to order, so the start value is returned as it is. A
        // start left empty with an end of 8 gives min 0, and max 8 because getMaxDoubleValue takes
        // the end value.
        if (TextUtils.isEmpty(getStartText()) || TextUtils.isEmpty(getEndText())) {
            return getStartValue();
        }
        return Math.min(getStartValue(), getEndValue());
    }

    public int getMaxIntValue() {
        return (int) getMaxDoubleValue();
    }

    public double getMaxDoubleValue() {
        if (TextUtils.isEmpty(getStartText()) || TextUtils.isEmpty(getEndText())) {
            return getEndValue();
        }
        return Math.max(getStartValue(), getEndValue());
    }

    private double roundHafUp(double data) {
        BigDecimal bigDecimal = BigDecimal.valueOf(data);
        // BigDecimal.valueOf uses the shortest decimal text of the double, so 2.345 rounds half up
        // to 2.35 and 2.344 rounds to 2.34.
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public double getStartValue() {
        String startPriceStr = mStartEditText.getText().toString();
        double result;
        try {
            if (TextUtils.isEmpty(startPriceStr)) {
                result = 0;
            } else {
                result = roundHafUp(Double.parseDouble(startPriceStr));
            }
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public double getEndValue() {
        String endPriceStr = mEndEditText.getText().toString();
        double result;
        try {
            if (TextUtils.isEmpty(endPriceStr)) {
                result = 0;
            } else {
                result = roundHafUp(Double.parseDouble(endPriceStr));
            }
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    private String getStartText() {
        return mStartEditText.getText().toString();
    }

    private String getEndText() {
        return mEndEditText.getText().toString();
    }

    /**
     * Only the exact strings "0" and "0.0" become empty fields; "0.00" or "00" is shown as given.
     */
    public void setRangeTextWithoutZero(String start, String end) {
        if ("0".equals(start) || "0.0".equals(start)) {
            mStartEditText.setText("");
        } else {
            mStartEditText.setText(start);
        }
        if ("0".equals(end) || "0.0".equals(end)) {
            mEndEditText.setText("");
        } else {
            mEndEditText.setText(end);
        }
    }

    class RangeEditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher only removes the red border; setting it is left to
            // showErrorBorder(true).
            if (!isAllEmpty()) {
                showErrorBorder(false);
            }
        }
    }

    public boolean isAllEmpty() {
        String startText = mStartEditText.getText().toString();
        String endText = mEndEditText.getText().toString();
        boolean isNameEmpty = false;
        boolean isCodeEmpty = false;
        try {
            // A field counts as empty when it is blank or when it parses to 0, so "0.00" counts. A
            // parse failure in either field resets both flags, so a start left empty with an end
            // of "abc" is not all empty.
            if (TextUtils.isEmpty(startText) || (!TextUtils.isEmpty(startText) && Double.valueOf(startText) == 0d)) {
                isNameEmpty = true;
            }
            if (TextUtils.isEmpty(endText) || (!TextUtils.isEmpty(endText) && Double.valueOf(endText) == 0d)) {
                isCodeEmpty = true;
            }
        } catch (Exception e) {
            isNameEmpty = false;
            isCodeEmpty = false;
        }
        return isNameEmpty && isCodeEmpty;
    }

    public void showErrorBorder(boolean isErrorEmpty) {
        showStateBorder(mStartEditText, isErrorEmpty);
        showStateBorder(mEndEditText, isErrorEmpty);
    }

    /**
     * The parameter shadows the field name; it is whichever field is passed in.
     */
    private void showStateBorder(EditText mStartEditText, boolean isErrorEmpty) {
        if (isErrorEmpty) {
            mStartEditText.setBackgroundResource(R.drawable.ui_et_bg_frame_red);
        } else {
            mStartEditText.setBackgroundResource(R.drawable.ui_et_bg_frame_gray);
        }
    }

    public void setInputType(int inputType){
        mStartEditText.setInputType(inputType);
        mEndEditText.setInputType(inputType);
    }

    public void setMaxLength(int maxLength){
        // Replaces any filters already on the fields with a single length limit.
        mStartEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mEndEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
