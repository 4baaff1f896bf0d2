/*
 * Renders a list of call records in a RecyclerView, one row per CallRecordModel.
 * onCreateViewHolder inflates the row layout and also stores the Context that getColorByRes later
 * reads. Binding therefore depends on a holder having been created first, which RecyclerView
 * guarantees. onBindViewHolder fills each row with an icon, a name, a start time, and either a
 * duration or a failure label, all taken from the record's fields.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.model.CallRecordModel;
import com.dalvedor.module.sdk.utils.VirtualPhone;
import com.dalvedor.soft.android.presentation.R;

import java.util.List;

public class CallRecordAdapter extends RecyclerView.Adapter<CallRecordAdapter.CallRecordHolder> {
    private List<CallRecordModel> data;
    /**
     * Set only in onCreateViewHolder, so it is null until the first holder is created.
     */
    private Context context;

    public CallRecordAdapter(List<CallRecordModel> data) {
        this.data = data;
    }

    private int getColorByRes(int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    @Override
    public CallRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_call_record, parent, false);
        return new CallRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(CallRecordHolder holder, int position) {
        CallRecordModel record = data.get(position);
        // DialingType 0 shows the call-out icon and any other value hides it, so a recycled row
        // never keeps a stale icon.
        if (record.DialingType == 0) {
            holder.ivCallOut.setVisibility(View.VISIBLE);
        } else {
            holder.ivCallOut.setVisibility(View.GONE);
        }
        // An empty or null CustomerName falls back to the cellphone number passed through
        // VirtualPhone.encrypt.
        holder.tvCallName.setText(!TextUtils.isEmpty(record.CustomerName) ?
                record.CustomerName : VirtualPhone.encrypt(record.CustomerCellphone));
        // Drops everything from the last colon on, so "10:15:30" becomes "10:15". StartTime must
        // be non-null and contain a colon.
        holder.tvCallTime.setText(record.StartTime.substring(0, record.StartTime.lastIndexOf(':')));
        // Any nonzero Result is shown as a failed call. The label is "not connected" (未接通) when
        // DialingType is 0 and "not answered" (未接听) otherwise, and the name takes the
        // not-connected color.
        if (record.Result != 0) {
            if (record.DialingType == 0) {
                holder.tvCallLength.setText("未接通");
            } else {
                holder.tvCallLength.setText("未接听");
            }
            holder.tvCallName.setTextColor(getColorByRes(R.color.call_not_connected));
        } else {
            holder.tvCallLength.setText(record.getDuration());
            // The text color is reset here too, because a recycled holder may still carry the
            // failure color.
            holder.tvCallName.setTextColor(getColorByRes(R.color.textcolor_darkgray));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never reached with null data.
        return data != null ? data.size() : 0;
    }

    class CallRecordHolder extends RecyclerView.ViewHolder {
        ImageView ivCallOut;
        TextView tvCallName;
        TextView tvCallTime;
        TextView tvCallLength;

        public CallRecordHolder(View view) {
            super(view);
            ivCallOut = view.findViewById(R.id.iv_call_out);
            tvCallName = view.findViewById(R.id.tv_call_name);
            tvCallTime = view.findViewById(R.id.tv_call_time);
            tvCallLength = view.findViewById(R.id.tv_call_length);
        }
    }
}
