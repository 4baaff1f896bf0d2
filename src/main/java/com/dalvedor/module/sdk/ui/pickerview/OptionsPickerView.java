/*
 * Option picker on top of BasePickerView. The constructor chooses the layout: three wheels for the
 * plain layout, or two wheels with a label between them. Items are shown with String.valueOf, so a
 * null entry shows "null". setPicker decides which wheels are visible, setSelectOptions preselects
 * them by index, and on submit the listener gets each wheel's current index, with 0 in place of a
 * third wheel that does not exist.
 */
package com.dalvedor.module.sdk.ui.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalvedor.module.sdk.databinding.PickerviewOptionsBinding;
import com.dalvedor.module.sdk.databinding.PickerviewOptionsForDateBinding;
import com.dalvedor.module.sdk.ui.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件选择器：一列或两列滚轮，条目显示 toString()，点确定后回调各列选中的序号。
 * 带 label 的构造在两列之间显示 label（如“至”）。
 */
public class OptionsPickerView<T> extends BasePickerView {

    /**
     * Indices are zero-based; option2 and options3 can come from wheels that setPicker has hidden.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    /**
     * Holds three wheels for the plain layout and two for the labelled one, so any code that reads
     * index 2 checks the length first.
     */
    private final WheelView[] wheels;
    private final TextView tvLabel;
    private final View btnCancel;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        // The default wheel text size is 18 sp.
        this(context, PickerviewOptionsBinding.inflate(LayoutInflater.from(context)), 18);
    }

    // textSize 为滚轮文字大小，单位 sp
    public OptionsPickerView(Context context, int textSize) {
        this(context, PickerviewOptionsBinding.inflate(LayoutInflater.from(context)), textSize);
    }

    public OptionsPickerView(Context context, String label) {
        this(context, PickerviewOptionsForDateBinding.inflate(LayoutInflater.from(context)), label);
    }

    private OptionsPickerView(Context context, PickerviewOptionsBinding binding, int textSize) {
        super(context, binding.getRoot());
        wheels = new WheelView[]{binding.options1, binding.options2, binding.options3};
        for (WheelView wheel : wheels) wheel.setTextSize(textSize);
        // A null label marks the plain layout, so label calls below skip it.
        tvLabel = null;
        btnCancel = topbar.btnCancel;
    }

    private OptionsPickerView(Context context, PickerviewOptionsForDateBinding binding, String label) {
        super(context, binding.getRoot());
        // The labelled layout keeps its wheels' own text size, because no textSize is applied
        // here.
        wheels = new WheelView[]{binding.options1, binding.options2};
        tvLabel = binding.tvLabel;
        tvLabel.setText(label);
        btnCancel = topbar.btnCancel;
    }

    private void setWheel(int index, List<T> items) {
        List<String> texts = new ArrayList<>();
        for (T item : items) texts.add(String.valueOf(item));
        wheels[index].setItems(texts);
    }

    public void setPicker(List<T> options1Items) {
        setWheel(0, options1Items);
        // Hides every wheel but the first, plus the label; a later two-list call makes the second
        // wheel visible again.
        for (int i = 1; i < wheels.length; i++) wheels[i].setVisibility(View.GONE);
        if (tvLabel != null) tvLabel.setVisibility(View.GONE);
    }

    // 两列互不联动，中间显示 label
    public void setPicker(List<T> options1Items, List<T> options2Items, String label) {
        setWheel(0, options1Items);
        setWheel(1, options2Items);
        wheels[1].setVisibility(View.VISIBLE);
        // A two-list call on the three-wheel layout hides the third wheel. Only the labelled
        // layout shows the label, so there the label argument is ignored.
        if (wheels.length > 2) wheels[2].setVisibility(View.GONE);
        if (tvLabel != null) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(label);
        }
    }

    public void setSelectOptions(int option1) {
        wheels[0].setCurrentItem(option1);
    }

    public void setSelectOptions(int option1, int option2) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) wheel.setCyclic(cyclic);
    }

    public void setDialogOutSideCancelable(boolean cancelable) {
        setOutSideCancelable(cancelable);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            // For example, a two-wheel picker at positions 3 and 5 reports (3, 5, 0).
            optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels.length > 2 ? wheels[2].getCurrentItem() : 0);
        }
    }
}
