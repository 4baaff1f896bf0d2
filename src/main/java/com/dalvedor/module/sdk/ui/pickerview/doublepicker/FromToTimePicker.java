/*
 * Shows a bottom-anchored dialog with four wheels for picking a start and an end time, each as
 * hour and minute, and reports the choice through OnResultListener. Callers set the hour and
 * minute limits with setDate, preset the wheels with setCurrentDate, and register a listener. Each
 * wheel listener copies the selected index into the matching field, because every list starts at 0
 * in steps of 1, so the index equals the value. When an hour wheel stops on maxHours, its minute
 * list is cut to 0..maxMinutes.
 */
package com.dalvedor.module.sdk.ui.pickerview.doublepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Confirm accepts only an end time equal to or later than the start time.
 */
public class FromToTimePicker extends Dialog {

    private WheelView mWheelFromHour;
    private WheelView mWheelFromMinute;
    private WheelView mWheelToHour;
    private WheelView mWheelToMinute;
    private TextView mCancelBtn;
    private TextView mConfirmBtn;

    private OnResultListener onResultListener;

    private int mFromHour;
    private int mFromMinute;
    private int mToHour;
    private int mToMinute;
    /**
     * Inclusive upper bounds: maxHours limits both hour wheels, and maxMinutes limits the minutes
     * only when the selected hour is maxHours.
     */
    private int maxHours;
    private int maxMinutes;

    /**
     * Both hour listeners read this flag, but only the end-hour listener's first end-selection
     * turns it on, unless the start hour reaches maxHours with an over-limit minute.
     */
    private boolean isInit = false;

    public FromToTimePicker(Context context) {
        super(context, R.style.PopBottomDialogStyle);
        // The content view must be set before initDialogView, or findViewById would find no
        // wheels.
        basicInit();
        initDialogView();
    }

    private void basicInit() {
        setContentView(R.layout.time_picker_situation);

        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Zero offset, full width and no decor padding let the sheet sit flush along the
            // bottom edge.
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    private void initDialogView() {
        mWheelFromHour = findViewById(R.id.from_hour);
        mWheelFromMinute = findViewById(R.id.from_minute);
        mWheelToHour = findViewById(R.id.to_hour);
        mWheelToMinute = findViewById(R.id.to_minute);
        mCancelBtn = findViewById(R.id.cancel);
        mConfirmBtn = findViewById(R.id.confirm);
        mWheelFromHour.setOnSelectListener(mFromHourListener);
        mWheelFromMinute.setOnSelectListener(mFromMinuteListener);
        mWheelToHour.setOnSelectListener(mToHourListener);
        mWheelToMinute.setOnSelectListener(mToMinuteListener);
        mConfirmBtn.setOnClickListener(v -> {
            if (onResultListener != null) {
                // The order check compares hours first, then minutes on equal hours: 09:30 to
                // 09:15 is rejected, and 09:15 to 09:15 passes. With no listener set, the button
                // does nothing and the dialog stays open.
                if (mFromHour <= mToHour) {
                    if ((mFromHour == mToHour && mFromMinute > mToMinute)) {
                        ToastUtils.showShortMsg(getContext(), "带看开始时间不能晚于结束时间");
                        return;
                    }
                    // The dialog is dismissed before the listener runs, so the callback sees it
                    // closed.
                    dismiss();
                    onResultListener.onConfirm(mFromHour, mFromMinute, mToHour, mToMinute);
                    return;
                }
                ToastUtils.showShortMsg(getContext(), "带看开始时间不能晚于结束时间");
            }
        });
        mCancelBtn.setOnClickListener(v -> {
            // Cancel always closes the dialog, even when no listener is registered.
            dismiss();
            if (onResultListener != null) {
                onResultListener.onCancel();
            }
        });
    }

    private WheelView.OnSelectListener mFromHourListener = new WheelView.OnSelectListener() {

        @Override
        public void endSelect(int id, String text) {
            mFromHour = id;

            // This flag is shared with the end-hour wheel, which is where it gets set. Until that
            // wheel's first end-selection, reaching maxHours here leaves the minute wheel where it
            // is, unless the selected minute lies past maxMinutes.
            if (mFromHour == maxHours && (isInit || mFromMinute > maxMinutes)) {
                isInit = true;
                // 滑动到0时分
                mWheelFromMinute.setDefault(0);
                mFromMinute = 0;
            }

            // The list is rebuilt on every end-selection, so moving back below maxHours brings
            // back the full 00..59 minutes.
            mWheelFromMinute.setData(setMinuteData(true));
        }

        @Override
        public void selecting(int id, String text) {
            // While the wheel is still moving, only the field changes, and the minute list waits
            // for endSelect.
            mFromHour = id;
        }
    };

    private WheelView.OnSelectListener mFromMinuteListener = new WheelView.OnSelectListener() {

        @Override
        public void endSelect(int id, String text) {
            mFromMinute = id;
        }

        @Override
        public void selecting(int id, String text) {
            mFromMinute = id;
        }
    };

    private WheelView.OnSelectListener mToHourListener = new WheelView.OnSelectListener() {
        @Override
        public void endSelect(int id, String text) {
            mToHour = id;

            if (mToHour == maxHours && (isInit || mToMinute > maxMinutes)) {
                // 滑动到0时分
                mWheelToMinute.setDefault(0);
                mToMinute = 0;
            }
            // This is set after the check, so the first end-selection resets the minute wheel
            // only if the selected minute lies past maxMinutes.
            isInit = true;
            mWheelToMinute.setData(setMinuteData(false));
        }

        @Override
        public void selecting(int id, String text) {
            mToHour = id;
        }
    };

    private WheelView.OnSelectListener mToMinuteListener = new WheelView.OnSelectListener() {
        @Override
        public void endSelect(int id, String text) {
            mToMinute = id;
        }

        @Override
        public void selecting(int id, String text) {
            mToMinute = id;
        }
    };

    /**
     * Labels are zero-padded to two digits, so maxHours 5 gives "00" to "05", and a negative
     * maxHours gives an empty list.
     */
    private ArrayList<String> setHourData() {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder sb;
        for (int i = 0; i <= maxHours; i++) {
            sb = new StringBuilder();
            if (i < 10) {
                sb.append("0").append(i);
            } else {
                sb.append(i).append("");
            }
            list.add(sb.toString());
        }
        return list;
    }

    private ArrayList<String> setMinuteData(boolean isFrom) {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder sb;

        // For example, with maxHours 23 and maxMinutes 30, hour 23 gives "00" to "30" (31
        // entries), and any other hour gives "00" to "59".
        int max = 59;
        if (isFrom) {
            if (maxHours == mFromHour) {
                max = maxMinutes;
            }
        } else if (maxHours == mToHour) {
            max = maxMinutes;
        }

        for (int i = 0; i <= max; i++) {
            sb = new StringBuilder();
            if (i < 10) {
                sb.append("0").append(i);
            } else {
                sb.append(i).append("");
            }
            list.add(sb.toString());
        }
        return list;
    }

    /**
     * The minute lists depend on the current hour fields, which are 0 until setCurrentDate runs,
     * so with maxHours 0 both lists start capped at maxMinutes.
     */
    public void setDate(int maxHours, int maxMinutes) {
        this.maxHours = maxHours;
        this.maxMinutes = maxMinutes;

        mWheelFromHour.setData(setHourData());
        mWheelFromMinute.setData(setMinuteData(true));
        mWheelToHour.setData(setHourData());
        mWheelToMinute.setData(setMinuteData(false));
    }

    /**
     * Each wheel gets its parsed value as its default index, which lines up only because index and
     * value are the same in these lists.
     */
    public void setCurrentDate(String startTime, String endTime) {
        this.mFromHour = TimeUtil.getHourFromTime(startTime);
        this.mFromMinute = TimeUtil.getMinuteFromTime(startTime);
        this.mToHour = TimeUtil.getHourFromTime(endTime);
        this.mToMinute = TimeUtil.getMinuteFromTime(endTime);

        mWheelFromHour.setDefault(mFromHour);
        mWheelFromMinute.setDefault(mFromMinute);
        mWheelToHour.setDefault(mToHour);
        mWheelToMinute.setDefault(mToMinute);
    }

    public void setOnResultListener(OnResultListener listener) {
        this.onResultListener = listener;
    }

    /**
     * onConfirm passes plain hour and minute numbers, and onCancel fires only from the cancel
     * button.
     */
    public interface OnResultListener {

        void onCancel();

        void onConfirm(int fromHour, int fromMinute, int toHour, int toMinute);

    }
}
