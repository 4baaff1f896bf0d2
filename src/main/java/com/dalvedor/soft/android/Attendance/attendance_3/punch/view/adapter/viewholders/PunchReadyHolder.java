/*
 * Binds a punch-list row that shows only the timeline dot, its label and the connector lines above
 * and below it. The constructor looks up those four views once, and each bind hands them with the
 * bean to the shared onhandleCommon routine from IPunch.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Presentation.R;

public class PunchReadyHolder extends RecyclerView.ViewHolder implements IPunch {

    ImageView ivPoint;
    TextView tvLabel;
    View viewUp, viewDown;

    public PunchReadyHolder(@NonNull View itemView) {
        super(itemView);
        ivPoint = itemView.findViewById(R.id.iv_point);
        // The label id comes from com.dalvedor.dynamic.R, unlike the other views, so the layout must
        // declare that id.
        tvLabel = itemView.findViewById(com.dalvedor.dynamic.R.id.tv_label);
        viewUp = itemView.findViewById(R.id.view_up);
        viewDown = itemView.findViewById(R.id.view_down);
    }

    @Override
    public void onhandleHolder(IPunchBean bean) {
        // No extra state is set here, so this row looks exactly as onhandleCommon leaves it.
        onhandleCommon(this.ivPoint, tvLabel, this.viewUp, this.viewDown, bean);
    }
}
