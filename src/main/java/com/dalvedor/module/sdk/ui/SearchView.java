/*
 * A compound search bar that inflates its layout into itself and wires an input field, a delete
 * icon, a confirm label and a sort label. A text watcher shows or hides the delete icon and greys
 * out or restores the confirm label as the text empties or fills. Both the confirm tap and the
 * keyboard action check the trimmed text against minLength and maxLength, show a warning toast on
 * failure, and otherwise hide the soft keyboard and pass the untrimmed text to the click handler.
 * Every handler is optional, set through a setter and null-checked when it fires, so it can be
 * attached any time after construction.
 */
package com.dalvedor.module.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchView extends RelativeLayout {
    private EditText content;
    private ImageView delete;
    private TextView confirm,tvSort;
    private ISearchViewClickHandler searchActionHandler;
    private ISearchViewDeleteClickHandler delHandle;
    private ISearchViewContentChangedHandler contentChangedHandler;
    private ISearchViewFocusChangedHandler focusChanged;
    private ISortTextViewHandler sortTextViewHandler;
    /**
     * When true, empty text makes the confirm label grey and unclickable, and the confirm branch
     * for the default minimum also rejects an empty query.
     */
    private boolean autoDisableSearchBtn=true;//关键字为空时是否禁用搜索按钮
    /**
     * Applied to the trimmed text only when confirm or the keyboard action fires; it is not an
     * input filter, so longer text can still be typed.
     */
    private int maxLength = 20;
    private int minLength = 2;
    private ArrayList<HashMap<String,Object>> sortArrayList = new ArrayList<>();
    /**
     * Every constructor inflates search_view and binds the child views.
     */
    public SearchView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // With attachToRoot true, inflate returns the root passed in, which is this view, so the
        // cast holds and the layout's children are added directly to this SearchView.
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.search_view, this,true);
        this.content = (EditText) v.findViewById(R.id.search_content);
        this.delete = (ImageView) v.findViewById(R.id.search_delete);
        this.confirm = (TextView) v.findViewById(R.id.tv_search);

        tvSort = v.findViewById(R.id.tv_sort);
        // Captured by the confirm and editor-action listeners below to hide the keyboard after a
        // query passes validation.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusChanged != null) {
                    focusChanged.OnSearchViewFocusChanged((EditText) v, hasFocus);
                }
            }
        });
        // Runs during construction, before any focus handler can be set, so no focus callback
        // fires from this call.
        content.clearFocus();
        content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the raw length, so "  " shows the delete icon and enables confirm
                // even though confirm later trims it to empty; typing "a" enables, clearing to ""
                // disables.
                if (s.toString().length() > 0) {
                    delete.setVisibility(VISIBLE);
                    confirm.setTextColor(Color.parseColor("#3492E9"));
                    confirm.setClickable(true);
                } else {
                    delete.setVisibility(INVISIBLE);
                    // With auto-disable off, the label keeps whatever state it last had, so once
                    // enabled it stays clickable on empty text.
                    if (autoDisableSearchBtn) {
                        confirm.setTextColor(Color.parseColor("#9B9B9B"));
                        confirm.setClickable(false);
                    }
                }
                if (contentChangedHandler != null) {
                    contentChangedHandler.OnSearchViewContentChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs before the text is cleared, so it can still read the old text
                // through getContentView; clearing then triggers onTextChanged, which hides the
                // icon.
                if (delHandle != null) {
                    delHandle.OnSearchViewDeleteClick();
                    content.setText("");
                } else {
                    content.setText("");
                }
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A minimum other than 2 uses a plain trimmed-length check, so with minLength 3
                // the query "ab" is rejected. The default of 2 uses the else branch: length 1 is
                // always rejected, but length 0 is rejected only when auto-disable is on, so with
                // it off an empty or whitespace-only query reaches the handler.
                if (minLength!=2) {
                    if (content.getText().toString().trim().length() < minLength)
                    {
                        ToastUtils.showWarnMsg(context, "关键字长度不足");
                        return;
                    }
                } else {
                    if (content.getText().toString().trim().length() == 1) {
                        ToastUtils.showWarnMsg(context, "关键字长度不足");
                        return;
                    } else if (content.getText().toString().trim().length() == 0 && autoDisableSearchBtn) {
                        ToastUtils.showWarnMsg(context, "关键字长度不足");
                        return;
                    }
                }
                // Checked after the minimum: with the default 20, a trimmed length of 21 shows the
                // too-long toast and stops here.
                if (content.getText().toString().trim().length() > maxLength){
                    ToastUtils.showWarnMsg(context, "关键字长度过长");
                    return;
                }
                // The keyboard is hidden only once validation passes, and the handler receives the
                // text untrimmed.
                imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
                if (searchActionHandler != null) {
                    searchActionHandler.OnSearchViewClick(content.getText().toString());
                }
            }
        });
        content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the confirm path, this always applies the plain minimum check, so with
                // the default of 2 an empty query is rejected whatever auto-disable says;
                // returning true consumes the action.
                if (content.getText().toString().trim().length() < minLength ) {
                    ToastUtils.showWarnMsg(context, "关键字长度不足");
                    return true;
                }
                if (content.getText().toString().trim().length() > maxLength){
                    ToastUtils.showWarnMsg(context, "关键字长度过长");
                    return true;
                }
                imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
                // The keyboard is hidden for any editor action that passes validation, but only
                // IME_ACTION_SEARCH reaches the handler; returning false leaves further handling
                // of the action to the framework.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchActionHandler != null) {
                        searchActionHandler.OnSearchViewClick(content.getText().toString());
                    }
                }
                return false;
            }
        });
        tvSort.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        tvSort.setOnClickListener(v1 -> {
            if (sortTextViewHandler != null) {
                sortTextViewHandler.OnSortTextViewClicked((TextView) v1);
            }
        });
    }
    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    public SearchView(Context context) {
        super(context);
        init(context);
    }
    public void setSearchViewClickHandler(ISearchViewClickHandler handler) {
        this.searchActionHandler = handler;
    }

    public void setSearchViewDeleteClickHandler(ISearchViewDeleteClickHandler handler) {
        this.delHandle = handler;
    }

    public void setSearchViewContentChangedHandler(ISearchViewContentChangedHandler handler) {
        this.contentChangedHandler = handler;
    }

    public void setSearchViewFocusChangedHandler(ISearchViewFocusChangedHandler handler) {
        this.focusChanged = handler;
    }

    public void setSortTextViewHandler(ISortTextViewHandler handler){
        this.sortTextViewHandler = handler;
    }

    /**
     * Any value other than 2 switches the confirm tap to the plain check, so setting 0 lets an
     * empty query through there and setting 1 rejects only an empty one.
     */
    public void setSearchMinLength(int minLength){
        this.minLength = minLength;
    }

    public interface ISearchViewClickHandler {
        void OnSearchViewClick(String search);
    }

    public interface ISearchViewDeleteClickHandler {
        void OnSearchViewDeleteClick();
    }

    public interface ISearchViewContentChangedHandler {
        void OnSearchViewContentChanged(CharSequence s, int start, int before, int count);
    }

    public interface ISearchViewFocusChangedHandler {
        void OnSearchViewFocusChanged(EditText v, boolean hasFocus);
    }

    public interface ISortTextViewHandler {
        void OnSortTextViewClicked(TextView textView);
    }

    public void setHint(String text) {
        content.setHint(text);
    }

    public void setText(String text) {
        content.setText(text);
    }

    /**
     * Clears focus only from the inner field and does not call the superclass method.
     */
    @Override
    public void clearFocus() {
        content.clearFocus();
    }

    /**
     * GONE also frees the label's space in the layout, unlike INVISIBLE.
     */
    public void setConfirmShow(boolean show) {
        if (show) {
            confirm.setVisibility(VISIBLE);
        } else {
            confirm.setVisibility(GONE);
        }
    }

    /**
     * Affects only later text changes; the confirm label's current state is not re-evaluated.
     */
    public void setAutoDisableSearchBtn(boolean autoDisableSearchBtn) {
        this.autoDisableSearchBtn = autoDisableSearchBtn;
    }

    /**
     * Listeners added directly to this field run alongside the internal ones and bypass the
     * handler interfaces.
     */
    public EditText getContentView(){
        return content;
    }

    public TextView getSortTextView(){
        return tvSort;
    }

    public void setSortText(String text){
        tvSort.setText(text);
    }

    public void setSortTvVisibility(int visibility){
        tvSort.setVisibility(visibility);
    }

    /**
     * Takes effect on the next confirm or keyboard action; text already entered is not cut.
     */
    public void setSearchContentMaxLength(int length){
        this.maxLength = length;
    }
}
