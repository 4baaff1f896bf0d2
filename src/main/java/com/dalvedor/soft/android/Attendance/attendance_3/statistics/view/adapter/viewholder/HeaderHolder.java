/*
 * Binds the statistics header: the user's circular avatar, name, department and the shown date.
 * The header arrow appears only when the session user has the ViewAttendanceRecord permission. A
 * tap on the date rotates the date arrow and reports CLICK_DATE. complete rotates it back. A tap
 * on the header asks to switch users, but only while that same permission holds.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.AvatarUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.StatisticsAdapter;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.IStatisticsBean;
import com.dalvedor.soft.android.Presentation.R;
import com.tortalor.android.imageloadercore.ImageLoader;

public class HeaderHolder extends RecyclerView.ViewHolder implements IHolderHandler {

    ImageView ivHead;
    TextView tvName;
    TextView tvDepartment;
    ImageView ivArrow;
    TextView tvDate;
    LinearLayout llDate;
    ImageView ivHeaderArrow;
    ConstraintLayout clHeader;

    /**
     * Read by the click lambdas when tapped, so it must be set by handler before any click.
     */
    private IStatisticsBean bean;

    public HeaderHolder(View itemView) {
        super(itemView);
        ivHead = itemView.findViewById(R.id.iv_head);
        tvName = itemView.findViewById(R.id.tv_name);
        tvDepartment = itemView.findViewById(R.id.tv_department);
        ivArrow = itemView.findViewById(R.id.iv_arrow);
        tvDate = itemView.findViewById(R.id.tv_date);
        llDate = itemView.findViewById(R.id.llDate);
        ivHeaderArrow = itemView.findViewById(R.id.ivHeaderArrow);
        clHeader = itemView.findViewById(R.id.clHeader);

    }

    @Override
    public void handler(IStatisticsBean bean) {
        this.bean = bean;
        // getUserInfo must not be null here and below; the same default icon serves while loading
        // and on failure.
        ImageLoader.getInstance()
                .with(itemView.getContext())
                .load(AvatarUtils.Companion.headImageUrl(bean.getUserInfo().getPkUser()))
                .placeholder(com.dalvedor.dynamic.R.drawable.icon_head_default)
                .error(com.dalvedor.dynamic.R.drawable.icon_head_default)
                .circle()
                .into(ivHead);
        tvName.setText(bean.getUserInfo().getUserName());
        tvDepartment.setText(bean.getUserInfo().getDepartment());
        tvDate.setText(bean.getDate());

        // The permission is checked at each bind, so the arrow follows the current session user
        // when rows are rebound.
        if (DalvedorPermission.hasPermission(PermissionType.ViewAttendanceRecord, Session.getPKUser())) {
            ivHeaderArrow.setVisibility(View.VISIBLE);
        } else {
            ivHeaderArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void setItemClick(StatisticsAdapter.OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            llDate.setOnClickListener(v -> {
                rotateArrow(360, 180, ivArrow, null);
                onItemClickListener.onItemClick(StatisticsAdapter.OnItemClickListener.CLICK_DATE, bean);
            });

            clHeader.setOnClickListener(v -> {
                // The permission is checked again at click time; without it the tap does nothing,
                // even though the listener is set.
                if (DalvedorPermission.hasPermission(PermissionType.ViewAttendanceRecord, Session.getPKUser())){
                    onItemClickListener.onItemClick(StatisticsAdapter.OnItemClickListener.CLICK_CHANGE_USER,bean);
                }
            });
        }
    }

    /**
     * Calls rotateArrow with 180 then 360, the reverse of the 360, 180 pair used on the date
     * click.
     */
    public void complete() {
        rotateArrow(180, 360, ivArrow, null);
    }
}
