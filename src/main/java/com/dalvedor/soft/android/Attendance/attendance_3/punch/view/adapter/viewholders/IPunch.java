/*
 * Contract shared by the punch list view holders: the adapter hands each holder one IPunchBean
 * through onhandleHolder, and may register a click listener whose type codes say which control was
 * tapped. The default onhandleCommon draws the shared timeline part of a row (the on/off-duty
 * label and the connector lines above and below the point), and holders whose layouts lack those
 * views override it with an empty body.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;

import java.util.Locale;

public interface IPunch {
    void onhandleHolder(IPunchBean data);

    /**
     * Default is a no-op, so a holder that does not override this silently drops the listener and
     * never reports clicks.
     */
    default void setOnHolderClickListener(OnHolderClickListener listener) {

    }

    default void onhandleCommon(ImageView ivPoint, TextView tvLabel, View viewUp, View viewDown, IPunchBean data) {
        // Reset on every bind because RecyclerView reuses holders and a previous row may have left
        // the point selected.
        ivPoint.setSelected(false);
        String label = null;
        // Punch type 1 labels an on-duty row and 2 an off-duty row; with getNoPunch the bare word
        // is shown, otherwise the regulation time is appended, e.g. type 1 with "09:00" gives
        // "上班时间 09:00". Any other type leaves label null and that null is what goes to setText.
        switch (data.getPunchType()) {
            case 1:
                if (data.getNoPunch()) {
                    label = "上班";
                } else {
                    label = String.format(Locale.CHINA, "上班时间 %s", data.getRegulationsTime());
                }
                break;
            case 2:
                if (data.getNoPunch()) {
                    label = "下班";
                } else {
                    label = String.format(Locale.CHINA, "下班时间 %s", data.getRegulationsTime());
                }
                break;
        }
        tvLabel.setText(label);
        // The first row hides the upper connector with INVISIBLE so its space is kept and the
        // point stays aligned, while the last row removes the lower connector with GONE so no tail
        // hangs below the list.
        if (data.isFirst()) {
            viewUp.setVisibility(View.INVISIBLE);
        } else {
            viewUp.setVisibility(View.VISIBLE);
        }
        if (data.isLast()) {
            viewDown.setVisibility(View.GONE);
        } else {
            viewDown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Codes passed as the type argument of onHolderClick so one listener can tell apart which
     * control of which holder was tapped.
     */
    interface OnHolderClickListener {
        int CLICK_SIGN = 1;
        int CLICK_UPDATE = 2;
        int CLICK_OUTSIGN = 4;
        int CLICK_REFREH = 5;
        int CLICK_DEAL = 6;
        int CLICK_RESULT = 7;
        int CLICK_CONFIRM = 8;

        void onHolderClick(int type, IPunchBean data);
    }
}
