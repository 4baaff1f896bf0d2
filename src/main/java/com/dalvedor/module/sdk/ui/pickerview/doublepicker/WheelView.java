/*
 * Wraps the library wheel so a selection reports both its index and its text. The wheel keeps a
 * reference to the list it shows so the text can be looked up at callback time.
 */
package com.dalvedor.module.sdk.ui.pickerview.doublepicker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * 时间段选择用的滚轮：停下时回调选中的序号和文字
 */
public class WheelView extends com.dalvedor.module.sdk.ui.pickerview.lib.WheelView {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    private ArrayList<String> data = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(ArrayList<String> data) {
        // The same list object goes to the base wheel, so an index it reports points into this
        // list.
        this.data = data;
        setItems(data);
    }

    public void setDefault(int index) {
        setCurrentItem(index);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        // Only endSelect is called, when the base wheel's settle animation finishes; this class
        // never calls selecting. The text is read from data when the callback fires, not when the
        // listener is set.
        setOnItemSelectedListener(index -> listener.endSelect(index, data.get(index)));
    }
}
