/*
 * Binds one on-duty or off-duty punch record in the daily timeline. It first draws the shared
 * label and connectors through the IPunch default, then resets every status view, since holders
 * are recycled, before showing the out-sign marker and the punch time. For past days it decides
 * whether the handle (deal) and edit-result actions appear, based on the current user and edit
 * permission. The end state then picks a badge: missing, break, leave, repunch or off-duty free.
 * End states 1 and 2 add the address and a label (late, early, quick and so on). That label moves
 * into tvMiss when no sign time exists. The three action links report their click codes to the
 * listener.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Presentation.R;

import java.util.Locale;

public class PunchEndHolder extends RecyclerView.ViewHolder implements IPunch {
    ImageView ivPoint;
    TextView tvLabel;
    TextView tvPunchTime;
    TextView tvEarly;
    TextView tvMiss;
    TextView tvPlace;
    TextView tvRepunch;
    View viewUp;
    View viewDown;
    TextView tvOut;
    TextView tvDeal;
    TextView tvResult;

    /**
     * Must be registered before any of the three action links can be tapped, because their
     * handlers at the end of onhandleHolder call it without a null check.
     */
    private OnHolderClickListener listener;

    public PunchEndHolder(View itemView) {
        super(itemView);
        ivPoint = (ImageView) itemView.findViewById(R.id.iv_point);
        tvLabel = (TextView) itemView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
        tvPunchTime = (TextView) itemView.findViewById(R.id.tv_punch_time);
        tvEarly = (TextView) itemView.findViewById(R.id.tv_early);
        tvMiss = (TextView) itemView.findViewById(R.id.tv_miss);
        tvPlace = (TextView) itemView.findViewById(R.id.tv_place);
        tvRepunch = (TextView) itemView.findViewById(R.id.tv_repunch);
        viewUp = itemView.findViewById(R.id.view_up);
        viewDown = itemView.findViewById(R.id.view_down);
        tvOut = (TextView) itemView.findViewById(R.id.tvOut);
        tvDeal = (TextView) itemView.findViewById(R.id.tvDeal);
        tvResult = (TextView) itemView.findViewById(R.id.tvResult);
    }

    @Override
    public void setOnHolderClickListener(OnHolderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onhandleHolder(IPunchBean data) {
        // Uses the interface default: label from punch type 1 or 2, connectors from
        // isFirst/isLast, point deselected.
        onhandleCommon(ivPoint, tvLabel, viewUp, viewDown, data);

        // Everything the branches below might show is hidden first, and tvMiss/tvEarly get back
        // their bad-label background and tvEarly loses its left icon, so styling from an earlier
        // row, such as the quick-punch icon of label 3, cannot leak into this one.
        tvEarly.setVisibility(View.GONE);
        tvMiss.setVisibility(View.GONE);
        tvRepunch.setVisibility(View.GONE);
        tvPunchTime.setVisibility(View.GONE);
        tvPlace.setVisibility(View.GONE);
        tvMiss.setBackground(ContextCompat.getDrawable(tvMiss.getContext(), R.drawable.bg_punch_bad_label));
        tvEarly.setBackground(ContextCompat.getDrawable(tvMiss.getContext(), R.drawable.bg_punch_bad_label));
        tvEarly.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (data.isOutSignRecord()) {
            tvOut.setVisibility(View.VISIBLE);
        } else {
            tvOut.setVisibility(View.GONE);
        }

        // Shown whenever a sign time exists; end states 0 and 4 and withTimeEmpty hide it again
        // later.
        if (!TextUtils.isEmpty(data.getSignTime())) {
            tvPunchTime.setText(String.format(Locale.CHINA, "%s %s", tvPunchTime.getContext().getString(R.string.label_punch_click), data.getSignTime()));
            tvPunchTime.setVisibility(View.VISIBLE);
        } else {
            tvPunchTime.setVisibility(View.GONE);
        }

        // Handling or editing is only offered for past days, so both actions are hidden for today.
        if (data.isToday()) {
            //今天，不能处理考勤
            tvDeal.setVisibility(View.GONE);
            tvResult.setVisibility(View.GONE);
        } else {
            // The handle action is for the signed-in user's own records only, and only when the
            // sign status is 6, 7, 8 or 9.
            if (Session.getPKUser().equals(data.getPKUser())) {
                switch (data.getSignStatus()) {
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        tvDeal.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvDeal.setVisibility(View.GONE);
                }
            } else {
                tvDeal.setVisibility(View.GONE);
            }

            // The edit-result action depends on the EditAttendanceRecord permission over the
            // record's user, not on ownership, and uses the same 6 to 9 status range, so both
            // links can be visible together.
            if (DalvedorPermission.hasPermission(PermissionType.EditAttendanceRecord, data.getPKUser())) {
                switch (data.getSignStatus()) {
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        tvResult.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvResult.setVisibility(View.GONE);
                }
            } else {
                tvResult.setVisibility(View.GONE);
            }
        }
        // Read only by withTimeEmpty, which runs inside the end-state 1 or 2 block after labelRes
        // has been reassigned there.
        int labelRes = R.string.label_punch_offsignfree;
        // End states not listed here, including 1 and 3, add no badge in this switch; 1 and 2 are
        // handled again in the block below.
        switch (data.getEndState()) {
            case 0:
                tvPunchTime.setVisibility(View.GONE);
                tvMiss.setTextColor(ContextCompat.getColor(tvMiss.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                tvMiss.setText(R.string.label_punch_completion);
                tvMiss.setVisibility(View.VISIBLE);
                break;
            // Break (6) and leave (7) use the same rule: with a sign time the badge sits in
            // tvEarly next to the visible time, and without one it goes in tvMiss in the time's
            // place.
            case 6:
                if (!TextUtils.isEmpty(data.getSignTime())) {
                    tvEarly.setTextColor(ContextCompat.getColor(tvMiss.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    tvEarly.setText(R.string.label_punch_break);
                    tvEarly.setVisibility(View.VISIBLE);
                } else {
                    tvMiss.setTextColor(ContextCompat.getColor(tvMiss.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    tvMiss.setText(R.string.label_punch_break);
                    tvMiss.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                if (!TextUtils.isEmpty(data.getSignTime())) {
                    tvEarly.setTextColor(ContextCompat.getColor(tvMiss.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    tvEarly.setText(R.string.label_punch_leave);
                    tvEarly.setVisibility(View.VISIBLE);
                } else {
                    tvMiss.setTextColor(ContextCompat.getColor(tvMiss.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    tvMiss.setText(R.string.label_punch_leave);
                    tvMiss.setVisibility(View.VISIBLE);
                }
                break;
            // State 2 offers the repunch link unless the record is marked no-punch.
            case 2:
                if (data.getNoPunch()) {
                    tvRepunch.setVisibility(View.GONE);
                } else {
                    tvRepunch.setText(R.string.label_repunch);
                    tvRepunch.setVisibility(View.VISIBLE);
                }
                break;
            // A missing punch on an off-duty row (punch type 2) of an off-sign-free day is shown
            // as a neutral off-duty-free badge instead of the red missing badge.
            case 4:
                tvPunchTime.setVisibility(View.GONE);
                tvMiss.setVisibility(View.VISIBLE);
                if (data.isOffSignFree() && data.getPunchType() == 2) {
                    tvMiss.setTextColor(ContextCompat.getColor(tvMiss.getContext(), com.dalvedor.dynamic.R.color.color_punch_start));
                    tvMiss.setBackground(ContextCompat.getDrawable(tvMiss.getContext(), R.drawable.bg_punch_off_free_label));
                    tvMiss.setText(R.string.label_punch_offsignfree);
                } else {
                    tvMiss.setTextColor(ContextCompat.getColor(tvMiss.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    tvMiss.setBackground(ContextCompat.getDrawable(tvMiss.getContext(), R.drawable.bg_punch_bad_label));
                    tvMiss.setText(R.string.label_miss);
                }
                break;
        }

        // For states 1 and 2, tvMiss is only styled here; it becomes visible solely through
        // withTimeEmpty when the sign time is empty.
        if (data.getEndState() == 1 ||
                data.getEndState() == 2) {
            if (!TextUtils.isEmpty(data.getAddress())) {
                tvPlace.setText(data.getAddress());
                tvPlace.setVisibility(View.VISIBLE);
            }

            // Same off-sign-free test as state 4; it sets the fallback text and tvMiss style used
            // when the punch label matches none of the cases below.
            if (data.isOffSignFree() && data.getPunchType() == 2) {
                labelRes = R.string.label_punch_offsignfree;
                tvMiss.setTextColor(ContextCompat.getColor(tvMiss.getContext(), com.dalvedor.dynamic.R.color.color_punch_start));
                tvMiss.setBackground(ContextCompat.getDrawable(tvMiss.getContext(), R.drawable.bg_punch_off_free_label));
            } else {
                labelRes = R.string.label_punch_normal;
                tvMiss.setTextColor(ContextCompat.getColor(tvMiss.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                tvMiss.setBackground(ContextCompat.getDrawable(tvMiss.getContext(), R.drawable.bg_punch_bad_label));
            }

            // Label codes map to badges: 5 review, 6 overtime, 7 supplementary, 3 quick, 1 early
            // leave, 2 late. Any other code keeps labelRes from just above. Example: state 1,
            // label 2, empty sign time gives label_leave_late, which withTimeEmpty then shows in
            // tvMiss instead of tvEarly.
            switch (data.getPunchLabel()) {
                case 5:
                    labelRes = R.string.label_punch_review;
                    tvEarly.setText(labelRes);
                    tvEarly.setVisibility(View.VISIBLE);
                    tvEarly.setTextColor(ContextCompat.getColor(tvEarly.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    break;
                case 6:
                    labelRes = R.string.label_punch_overtime;
                    tvEarly.setText(labelRes);
                    tvEarly.setVisibility(View.VISIBLE);
                    tvEarly.setTextColor(ContextCompat.getColor(tvEarly.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    break;
                case 7:
                    labelRes = R.string.label_punch_supple;
                    tvEarly.setText(labelRes);
                    tvEarly.setVisibility(View.VISIBLE);
                    tvEarly.setTextColor(ContextCompat.getColor(tvEarly.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    break;
                // Quick punch alone restyles tvEarly with its own background, text colour and a
                // left icon spaced 2dp from the text; the reset near the top of this method undoes
                // these on the next bind.
                case 3:
                    labelRes = R.string.label_punch_quick;
                    tvEarly.setText(labelRes);
                    tvEarly.setBackground(ContextCompat.getDrawable(tvEarly.getContext(), R.drawable.bg_punch_quick_label));
                    tvEarly.setTextColor(ContextCompat.getColor(tvEarly.getContext(), com.dalvedor.dynamic.R.color.account_normal_bg));
                    tvEarly.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_punch_quick_label, 0, 0, 0);
                    tvEarly.setCompoundDrawablePadding(DisplayUtil.dip2px(tvEarly.getContext(), 2.0f));
                    tvEarly.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    labelRes = R.string.label_leave_early;
                    tvEarly.setText(labelRes);
                    tvEarly.setVisibility(View.VISIBLE);
                    tvEarly.setTextColor(ContextCompat.getColor(tvEarly.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    break;
                case 2:
                    labelRes = R.string.label_leave_late;
                    tvEarly.setText(labelRes);
                    tvEarly.setVisibility(View.VISIBLE);
                    tvEarly.setTextColor(ContextCompat.getColor(tvEarly.getContext(), com.dalvedor.dynamic.R.color.color_punch_bad));
                    break;
            }
            if (TextUtils.isEmpty(data.getSignTime())) {
                withTimeEmpty(labelRes);
            }
        }

        // Handlers are replaced on every bind so each tap carries this row's data.
        tvRepunch.setOnClickListener(v -> {
            listener.onHolderClick(OnHolderClickListener.CLICK_UPDATE, data);
        });
        tvDeal.setOnClickListener(v -> {
            listener.onHolderClick(OnHolderClickListener.CLICK_DEAL, data);
        });
        tvResult.setOnClickListener(v -> {
            listener.onHolderClick(OnHolderClickListener.CLICK_RESULT, data);
        });
    }

    /**
     * Moves the chosen label into the tvMiss slot and hides tvEarly and the punch time, so a
     * record without a sign time shows a single badge where the time would be.
     */
    private void withTimeEmpty(int res) {
        tvMiss.setText(res);
        tvMiss.setVisibility(View.VISIBLE);
        tvEarly.setVisibility(View.GONE);
        tvPunchTime.setVisibility(View.GONE);
    }
}
