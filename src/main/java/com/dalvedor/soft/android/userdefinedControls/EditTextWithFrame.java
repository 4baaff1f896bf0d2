/*
 * An EditText that starts with a grey frame background. Most overrides only call the superclass.
 * The added behaviour lives in setOnFocusChangeListener, which wraps the given listener. On each
 * focus change the wrapper first calls the extra focus callback and then the caller's listener.
 * When needFrame is set and focus is lost, it also checks the text and swaps the frame between
 * grey and red. showStateBorder sets the red or grey frame directly from an error flag.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewDebug;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.dynamic.R;

/**
 * 带有边框的EditText
 */

public class EditTextWithFrame extends EditText {

  /**
   * A callback that receives only the focus flag; it runs before the listener given to
   * setOnFocusChangeListener.
   */
  private OnFocusExtra onFocusExtra;
  /**
   * The check on focus loss only runs if setOnFocusChangeListener has been called at least once;
   * passing null installs the wrapper without a caller listener.
   */
  private boolean needFrame = false;

  public EditTextWithFrame(Context context) {
    super(context);
    init();
  }

  public EditTextWithFrame(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public EditTextWithFrame(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setBackgroundResource(R.drawable.et_bg_frame_gray);

  }

  @Override
  public void setBackgroundResource(int resid) {
    super.setBackgroundResource(resid);
  }

  @Override
  public Editable getText() {
    return super.getText();
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    super.setText(text, type);
  }

  @Override
  public void addTextChangedListener(TextWatcher watcher) {
    super.addTextChangedListener(watcher);
  }

  @Override
  public int length() {
    return super.length();
  }

  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    super.setPadding(left, top, right, bottom);
  }

  @Override
  public void setPaddingRelative(int start, int top, int end, int bottom) {
    super.setPaddingRelative(start, top, end, bottom);
  }

  @Override
  public void setTextSize(float size) {
    super.setTextSize(size);
  }

  @Override
  @ViewDebug.ExportedProperty(category = "focus")
  public boolean isFocused() {
    return super.isFocused();
  }

  @Override
  public void setBackgroundColor(int color) {
    super.setBackgroundColor(color);
  }

  @Override
  public void setClickable(boolean clickable) {
    super.setClickable(clickable);
  }

  @Override
  public void setFocusable(boolean focusable) {
    super.setFocusable(focusable);
  }

  @Override
  public void setFocusableInTouchMode(boolean focusableInTouchMode) {
    super.setFocusableInTouchMode(focusableInTouchMode);
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  @Override
  public void setOnFocusChangeListener(final OnFocusChangeListener l) {
    super.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (onFocusExtra != null) {
          onFocusExtra.onFocusExtra(hasFocus);
        }
        if (l != null) {
          l.onFocusChange(v, hasFocus);
        }
        if (needFrame && !hasFocus) {
          // Text counts as valid when it is not empty and not exactly "0". Example: "0" is cleared
          // and framed red, while "00" or " " keeps the grey frame.
          if (getText().toString().length() > 0 && !getText().toString().equals("0")) {
            setBackgroundResource(R.drawable.et_bg_frame_gray);
          } else {
            // Clearing the text also fires any registered TextWatchers.
            setText("");
            setBackgroundResource(com.dalvedor.soft.android.Presentation.R.drawable.et_bg_frame_red);
          }
        }
      }
    });
  }

  @Override
  public void setOnTouchListener(OnTouchListener l) {
    super.setOnTouchListener(l);
  }

  public void setOnFocusExtra(OnFocusExtra onFocusExtra) {
    this.onFocusExtra = onFocusExtra;
  }

  public void setNeedFrame(boolean needFrame) {
    this.needFrame = needFrame;
  }


  public void showStateBorder(boolean hasError) {
    if (hasError) {
      setBackgroundResource(com.dalvedor.soft.android.Presentation.R.drawable.et_bg_frame_red);
    } else {
      setBackgroundResource(R.drawable.et_bg_frame_gray);
    }
  }

}
