/*
 * Turns a list of IPunchBean rows into the items of the punch screen's RecyclerView. Each row's
 * getItemType picks one of the seven ITEM_* view types. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder hands the row to that holder along with the shared click
 * listener. The list is held by reference, so the caller changes it and notifies the adapter
 * itself. A payload-based partial bind only refreshes the clock text of a start holder.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders.IPunch;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders.OutSignHolder;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders.PunchConfirmAttendanceHolder;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders.PunchEndHolder;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders.PunchErrorHolder;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders.PunchHeadHolder;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders.PunchReadyHolder;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders.PunchStartHolder;
import com.dalvedor.soft.android.Presentation.R;

import java.util.List;

public class PunchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held by reference from the constructor, not copied. It may be null, which getItemCount
     * treats as an empty list.
     */
    private List<IPunchBean> IPunchBeans;
    /**
     * Given to the ready, start, end, out-sign and confirm holders on each bind; header and error
     * holders never receive it.
     */
    private IPunch.OnHolderClickListener onHolderClickListener;

    public PunchItemAdapter(List<IPunchBean> IPunchBeans){
        this.IPunchBeans = IPunchBeans;
    }

    /**
     * Only reaches holders on their next bind, so rows already on screen keep the previous
     * listener until they are rebound.
     */
    public void setOnHolderClickListener(IPunch.OnHolderClickListener onHolderClickListener) {
        this.onHolderClickListener = onHolderClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type outside the seven constants falls to the default branch and gets a ready
        // layout and holder.
        switch (viewType){
            case IPunchBean.ITEM_HEADER:
                View itemRoot4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_header, parent,false);
                return new PunchHeadHolder(itemRoot4);
            case IPunchBean.ITEM_READY:
                View itemRoot1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_ready, parent,false);
                return new PunchReadyHolder(itemRoot1);
            case IPunchBean.ITEM_START:
                View itemRoot2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_start, parent,false);
                return new PunchStartHolder(itemRoot2);
            case IPunchBean.ITEM_END:
                View itemRoot3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_end, parent,false);
                return new PunchEndHolder(itemRoot3);
            case IPunchBean.ITEM_ERROR:
                View itemRoot5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_error, parent,false);
                return new PunchErrorHolder(itemRoot5);
            case IPunchBean.ITEM_OUT_SIGN:
                View itemRoot6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_sign, parent,false);
                return new OutSignHolder(itemRoot6);
            case IPunchBean.ITEM_CONFIRM_ATTENDANCE:
                View itemRoot7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_confirm_attendance, parent,false);
                return new PunchConfirmAttendanceHolder(itemRoot7);
            default:
                View main = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_ready, parent,false);
                return new PunchReadyHolder(main);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read again here rather than taken from the holder. For PunchAdapter rows it
        // depends on the current clock, so it can differ from the type the holder was created for.
        switch (getItemViewType(position)){
            case IPunchBean.ITEM_HEADER:
                PunchHeadHolder headHolder = (PunchHeadHolder) holder;
                headHolder.onhandleHolder(IPunchBeans.get(position));
                break;
            case IPunchBean.ITEM_READY:
            // Unknown types share the ready branch, which matches the default branch in
            // onCreateViewHolder.
            default:
                // Skips binding when the holder was built for another type, so the cast below
                // cannot throw a ClassCastException; the holder keeps whatever it showed before.
                // The start and end branches guard the same way.
                if(!(holder instanceof PunchReadyHolder)){
                    break;
                }
                PunchReadyHolder punchPreHolder = (PunchReadyHolder) holder;
                punchPreHolder.onhandleHolder(IPunchBeans.get(position));
                punchPreHolder.setOnHolderClickListener(onHolderClickListener);
                break;
            case IPunchBean.ITEM_START:
                if(!(holder instanceof PunchStartHolder)){
                    break;
                }
                PunchStartHolder punchStartHolder = (PunchStartHolder) holder;
                punchStartHolder.onhandleHolder(IPunchBeans.get(position));
                // At each full bind, the start row's clock text is set to the current time
                // formatted to seconds.
                punchStartHolder.updateTime(DateUtils.Companion.getDateSecondFormat().format(DateUtils.Companion.getDate()));
                punchStartHolder.setOnHolderClickListener(onHolderClickListener);
                break;
            case IPunchBean.ITEM_END:
                if(!(holder instanceof PunchEndHolder)){
                    break;
                }
                PunchEndHolder punchEndHolder = (PunchEndHolder) holder;
                punchEndHolder.onhandleHolder(IPunchBeans.get(position));
                punchEndHolder.setOnHolderClickListener(onHolderClickListener);
                break;
            case IPunchBean.ITEM_ERROR:
                // There is no instanceof guard here or in the out-sign and confirm branches, so
                // these rows must report the same item type at create and at bind.
                PunchErrorHolder errorHolder = (PunchErrorHolder) holder;
                errorHolder.onhandleHolder(IPunchBeans.get(position));
                break;
            case IPunchBean.ITEM_OUT_SIGN:
                OutSignHolder outSignHolder = (OutSignHolder) holder;
                outSignHolder.onhandleHolder(IPunchBeans.get(position));
                outSignHolder.setOnHolderClickListener(onHolderClickListener);
                break;
            case IPunchBean.ITEM_CONFIRM_ATTENDANCE:
                PunchConfirmAttendanceHolder confirmAttendanceHolder = (PunchConfirmAttendanceHolder) holder;
                confirmAttendanceHolder.onhandleHolder(IPunchBeans.get(position));
                confirmAttendanceHolder.setOnHolderClickListener(onHolderClickListener);
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only PunchStartHolder reacts, and
        // the first payload must be a String holding the time text; any other holder type with
        // payloads is left unchanged.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else if(holder instanceof PunchStartHolder){
            String time = (String) payloads.get(0);
            ((PunchStartHolder)holder).updateTime(time);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list directly; getItemCount returns 0 for a null list, so no position is
        // requested then.
        return IPunchBeans.get(position).getItemType();
    }


    @Override
    public int getItemCount() {
        return IPunchBeans != null ? IPunchBeans.size() : 0;
    }

}
