/*
 * Collects a code of up to six characters through a single EditText and shows it across the
 * TextView children of a container. Each time text appears in the field it is appended to codeList
 * and the field is cleared, so the field only ever holds the newest entry. showCode redraws every
 * child from codeList, marking the last filled one as selected. The delete key removes the last
 * entry, and when the list reaches six entries the registered listener receives the concatenated
 * code.
 */
package com.dalvedor.soft.android.GetBackPassword.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeView extends RelativeLayout {

    /**
     * Caps codeList; getMaxCount exposes the same value.
     */
    private static final int MAX_COUNT = 6;
    private LinearLayout mLlCodeContainer;
    private EditText mEtInputCode;
    private InputMethodManager mImm;
    /**
     * Each entry is whatever text was in the field when the watcher fired, normally a single
     * character.
     */
    private List<String> codeList = new ArrayList<>(MAX_COUNT);

    public VerificationCodeView(Context context) {
        super(context);
        init();
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_verification_code, this);
        mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mLlCodeContainer = (LinearLayout) findViewById(R.id.ll_code_container);
        mEtInputCode = (EditText) findViewById(R.id.et_input_code);
        // Wired in init so every constructor path attaches both listeners.
        mEtInputCode.addTextChangedListener(mTextWatcher);
        mEtInputCode.setOnKeyListener(mOnKeyListener);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                // Clearing the field fires this watcher again with empty text, which the length
                // check above ignores, so nothing is added twice.
                mEtInputCode.setText("");
                // Once six entries are stored, further input is still cleared from the field but
                // dropped.
                if (codeList.size() < MAX_COUNT) {
                    codeList.add(s.toString());
                    showCode();
                    // Fires only on the entry that makes the size exactly six; typing 1 to 6 calls
                    // onSuccess("123456") once.
                    if (codeList.size() == MAX_COUNT) {
                        if (mOnInputListener != null) {
                            mOnInputListener.onSuccess(getCode());
                        }
                    }
                }
            }
        }
    };


    private View.OnKeyListener mOnKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 输入框输完验证码后,再去删除
            if (keyCode == KeyEvent.KEYCODE_DEL && codeList.size() > 0) {
                // Both press and release are consumed, but only the press removes an entry, so one
                // tap deletes one character.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    codeList.remove(codeList.size() - 1);
                    showCode();
                }
                return true;
            }
            return false;
        }
    };


    private void showCode() {
        int size = codeList.size();
        // Each child is cast to TextView, so the container must hold only TextViews. With three
        // entries, children 0 and 1 show their text unselected, child 2 shows its text selected,
        // and the rest are blanked.
        for (int index = 0; index < mLlCodeContainer.getChildCount(); index++) {
            TextView textView = (TextView) mLlCodeContainer.getChildAt(index);
            if (index <= size - 1) {//设置显示文本
                if (index + 1 == size) {//设置选中
                    textView.setText(codeList.get(index));
                    textView.setSelected(true);
                } else {
                    textView.setText(codeList.get(index));
                    textView.setSelected(false);
                }
            } else {
                textView.setText("");
                textView.setSelected(false);
            }
        }
    }

    public void showSoftInput() {
        if (mImm != null && null != mEtInputCode) {
            // Posting defers the focus request and keyboard call to the view's message queue
            // instead of running them immediately.
            mEtInputCode.post(() -> {
                mEtInputCode.requestFocus();
                mImm.showSoftInput(mEtInputCode, 0);
            });
        }
    }


    public String getCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : codeList) {
            stringBuilder.append(s);
        }
        // An empty list yields "".
        return stringBuilder.toString();
    }

    /**
     * Resets the display but does not notify the listener.
     */
    public void clear() {
        codeList.clear();
        showCode();
    }

    public interface OnInputListener {
        void onSuccess(String code);
    }

    /**
     * When unset, a completed code is simply not reported.
     */
    private OnInputListener mOnInputListener;

    public void setOnInputListener(OnInputListener onInputListener) {
        this.mOnInputListener = onInputListener;
    }

    public int getMaxCount() {
        return MAX_COUNT;
    }
}
