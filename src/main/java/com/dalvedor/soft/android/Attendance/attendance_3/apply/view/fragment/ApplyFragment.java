/*
 * Shows the attendance "apply" entry screen as a lazily loaded fragment. It has three rows: leave,
 * card make-up and application records. initView binds the views, sizes a spacer to the status bar
 * and wires the rows. Leave and card rows go through onClick to their activities. The records row
 * has its own listener, which logs a tracking event and then opens the approval list. initEvent
 * wires the back arrow to the host activity.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvedor.module.biz.mine.approval.list.ApprovalAllActivity;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.soft.android.Application.BaseLazyFragment;
import com.dalvedor.soft.android.Presentation.R;

//考勤申请的入口
public class ApplyFragment extends BaseLazyFragment implements View.OnClickListener {

    ImageView ivLeft;
    TextView title;
    ConstraintLayout header;
    ImageView ivCalendarShow;
    ImageView ivRight;
    View viewStatus;
    public RelativeLayout applyLeave;
    public RelativeLayout applyCard;
    public RelativeLayout applyRecord;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_attendance;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ivLeft = (ImageView) findView(R.id.iv_left);
        title = (TextView) findView(androidx.media.R.id.title);
        header = (ConstraintLayout) findView(com.dalvedor.dynamic.R.id.header);
        ivCalendarShow = (ImageView) findView(R.id.iv_calendar_show);
        ivRight = (ImageView) findView(R.id.iv_right);
        viewStatus = findView(R.id.view_status);
        // The cast assumes the spacer's parent is a LinearLayout, otherwise it throws
        // ClassCastException. Setting the height to the status bar height keeps the header below
        // the system bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
        params.height = DisplayUtil.getStatusBarHeight(mActivity);
        viewStatus.setLayoutParams(params);
        viewStatus.setVisibility(View.VISIBLE);
        applyLeave = (RelativeLayout) findView(R.id.apply_leave);
        applyCard = (RelativeLayout) findView(R.id.apply_card);
        applyRecord = (RelativeLayout) findView(R.id.apply_record);


        applyLeave.setOnClickListener(this);
        applyCard.setOnClickListener(this);
        // This row is handled here rather than in onClick, so the switch below has no case for it.
        applyRecord.setOnClickListener(v -> {
            TrackUtil.INSTANCE.add(405, "", null);
            ApprovalAllActivity.Companion.enterActivity(mActivity, 2, "13,14");
        });

        // The calendar and right icons are hidden because this screen uses only the title and the
        // back arrow.
        title.setText("申请");
        ivCalendarShow.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        ivLeft.setOnClickListener(v ->
                mActivity.onBackPressed()
        );
    }

    @Override
    public void onClick(View v) {
        // Only the leave and card ids are handled, and any other clicked view is ignored. Both
        // start a new activity and leave this fragment in place.
        switch (v.getId()) {
            case R.id.apply_leave:
                startActivity(new Intent(getActivity(), ApplyLeaveActivity.class));
                break;
            case R.id.apply_card:
                startActivity(new Intent(getActivity(), ApplyCardActivity.class));
                break;
        }
    }
}
