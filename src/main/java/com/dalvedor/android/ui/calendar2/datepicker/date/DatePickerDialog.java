/*
 * Wraps a platform DatePicker in an AlertDialog owned by a DialogFragment. newInstance stores the
 * callback and the starting day in calendar; onCreateDialog builds the picker from calendar and
 * maxDate, and the OK button writes the picked day back into calendar before it calls the
 * callback. Texts and theme are read when the dialog is built and colours when it is shown, so
 * setters called later only count for a dialog built afterwards. A dismiss reaches
 * onDismissListener after the fragment's own handling.
 */
package com.dalvedor.android.ui.calendar2.datepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker in a dialog with OK and cancel; OK reports the picked day (month 0-11).
 */
public class DatePickerDialog extends DialogFragment {

    public enum Version {
        VERSION_1,
        VERSION_2
    }

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener callBack;
    /**
     * The day the picker opens on; it is the current time until newInstance sets it.
     */
    private final Calendar calendar = Calendar.getInstance();
    private Calendar maxDate;
    private String okText = "OK";
    private String cancelText = "Cancel";
    /**
     * null means not set; the getters report 0 for an unset colour.
     */
    private Integer okColor;
    private Integer cancelColor;
    private Integer accentColor;
    private boolean themeDark;
    private Version version = Version.VERSION_2;
    private DialogInterface.OnDismissListener onDismissListener;

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        // Calendar.set changes only year, month (0-11) and day and keeps the current time of day.
        dialog.calendar.set(year, monthOfYear, dayOfMonth);
        return dialog;
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, Calendar initialSelection) {
        // The three fields are copied, so later changes to initialSelection don't affect the
        // dialog.
        return newInstance(callBack, initialSelection.get(Calendar.YEAR), initialSelection.get(Calendar.MONTH), initialSelection.get(Calendar.DAY_OF_MONTH));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePicker picker = new DatePicker(requireContext());
        // No change listener: the picked day is read only when OK is pressed.
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        if (maxDate != null) {
            // DatePicker takes the limit in epoch milliseconds.
            picker.setMaxDate(maxDate.getTimeInMillis());
        }
        // themeDark chooses between the dark and light device default alert themes.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), themeDark ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setView(picker)
                .setPositiveButton(okText, (d, which) -> {
                    // Storing the day means a later onCreateDialog of this instance opens on it.
                    calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    if (callBack != null) {
                        callBack.onDateSet(this, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    }
                })
                .setNegativeButton(cancelText, null)
                .create();
        // getButton has buttons to return only once the dialog is shown, so the colours are
        // applied in the show listener.
        dialog.setOnShowListener(d -> {
            // A button's own colour wins over accentColor; if both are null the theme's colour
            // stays.
            Integer ok = okColor != null ? okColor : accentColor;
            Integer cancel = cancelColor != null ? cancelColor : accentColor;
            if (ok != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ok);
            if (cancel != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancel);
        });
        return dialog;
    }

    public Calendar getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    public String getOkText() {
        return okText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public int getOkColor() {
        // 0 when no colour was set.
        return okColor == null ? 0 : okColor;
    }

    public void setOkColor(int okColor) {
        this.okColor = okColor;
    }

    public int getCancelColor() {
        return cancelColor == null ? 0 : cancelColor;
    }

    public void setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
    }

    public int getAccentColor() {
        return accentColor == null ? 0 : accentColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public boolean isThemeDark() {
        return themeDark;
    }

    public void setThemeDark(boolean themeDark) {
        this.themeDark = themeDark;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public boolean isShow() {
        // false before the dialog exists and after it is dismissed.
        return getDialog() != null && getDialog().isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The fragment's own dismiss handling runs before the external listener.
        super.onDismiss(dialog);
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }
}
