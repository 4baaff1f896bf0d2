/*
 * A compound input view that inflates a layout holding an EditText and a counter label, and keeps
 * the label showing the current length over the maximum. The constructor reads the enable_edit
 * attribute before inflating, then initView finds the children, attaches the watcher and length
 * filter, saves the stock key listener and applies the edit state. setEnableEdit switches between
 * normal editing and a read-only mode in which taps clear focus and are passed to an optional
 * listener.
 */
package com.dalvedor.module.sdk.ui.activity.reminder;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.dalvedor.module.sdk.R;

/**
 * 提醒输入框
 */
public class RemindContentEditText extends LinearLayout {

    private EditText remindEditText;
    private TextView tvTextConstraint;
    private boolean enableEdit;
    private Consumer<View> onUnenabledListener;
    private KeyListener defaultKeyListener;

    /**
     * The maximum character count, 80 by default, feeds both the length filter and the counter
     * text, so both must change together, as setMaxTextNum does.
     */
    private int TEXT_NUM = 80;

    public RemindContentEditText(Context context) {
        this(context, null);
    }

    public RemindContentEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemindContentEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RemindContentEditText, defStyle, 0);
        // When the attribute is absent, editing is enabled.
        enableEdit = typedArray.getBoolean(R.styleable.RemindContentEditText_enable_edit, true);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_remind_content_edittext, this, true);
        initView();
    }

    private void initView() {
        remindEditText = findViewById(R.id.et_remind_edit_text);
        tvTextConstraint = findViewById(R.id.tv_text_constraint);
        tvTextConstraint.setText(getTextConstraint(0));
        remindEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTextConstraint.setText(getTextConstraint(s.length()));
            }
        });
        remindEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_NUM)});
        // This is saved before setEnableEdit can set the key listener to null, so re-enabling can
        // restore it; it must run before the next line.
        defaultKeyListener = remindEditText.getKeyListener();
        setEnableEdit(enableEdit);
    }

    private String getTextConstraint(int textNum) {
        // For example, 12 characters with a limit of 80 gives "12/80".
        return String.format("%s/%s", String.valueOf(textNum), String.valueOf(TEXT_NUM));
    }

    public void setText(String text) {
        remindEditText.setText(text);
    }

    public String getText() {
        return remindEditText.getText().toString();
    }

    /**
     * The new filter applies to later input, and the counter is recomputed from the text already
     * present.
     */
    public void setMaxTextNum(int maxTextNum) {
        this.TEXT_NUM = maxTextNum;
        remindEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_NUM)});
        tvTextConstraint.setText(getTextConstraint(remindEditText.length()));
    }

    public void setEnableEdit(boolean enableEdit) {
        remindEditText.setFocusable(enableEdit);
        remindEditText.setFocusableInTouchMode(enableEdit);
        // Clickable stays true in both modes so that taps in read-only mode still reach the click
        // listener.
        remindEditText.setClickable(true);
        if (!enableEdit) {
            remindEditText.setKeyListener(null);
            remindEditText.setLongClickable(false);
            remindEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            // Returning false lets the touch continue to normal handling, so the click listener
            // below still fires.
            remindEditText.setOnTouchListener((v, event) -> {
                remindEditText.clearFocus();
                return false;
            });
            remindEditText.setOnClickListener(v -> {
                if (onUnenabledListener != null) {
                    onUnenabledListener.accept(v);
                }
            });
            // The insertion action mode callback setter exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                remindEditText.setCustomInsertionActionModeCallback(null);
            }
        } else {
            // Restores the saved key listener and removes the read-only touch and click handlers.
            remindEditText.setKeyListener(defaultKeyListener);
            remindEditText.setLongClickable(true);
            remindEditText.setOnTouchListener(null);
            remindEditText.setOnClickListener(null);
        }
    }

    /**
     * It is called only on taps while editing is disabled, and may be null.
     */
    public void setOnUnenabledListener(Consumer<View> onUnenabledListener) {
        this.onUnenabledListener = onUnenabledListener;
    }

}
