/*
 * Binds footprint records to rows. The businessType value picks the label text and which of the
 * customer and state containers are shown. isAttendance and approveStatus switch flag views on or
 * off. Each row also shows the user name, a formatted creation date, the customer with an optional
 * demand number prefix, the address and the description. refreshData refills the list passed to
 * the constructor in place.
 */
package com.dalvedor.soft.android.footprint.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.footprint.modal.FootprintsRecordResponse;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    /**
     * The same list object the constructor received, which refreshData clears and refills.
     */
    List<FootprintsRecordResponse> dataSet;

    public RecordAdapter(List<FootprintsRecordResponse> dataSet) {
        this.dataSet = dataSet;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_footprint_records, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FootprintsRecordResponse fprint = dataSet.get(position);
        // Type 1 hides the customer container and shows the state container, type 2 shows both,
        // and type 3 hides both. Any other value sets neither the label nor either container.
        if (fprint.businessType == 1) {
            holder.tvBusinessType.setText("实勘");
            holder.customerContainer.setVisibility(View.GONE);
            holder.stateContainer.setVisibility(View.VISIBLE);
        } else if (fprint.businessType == 2) {
            holder.tvBusinessType.setText("带看");
            holder.customerContainer.setVisibility(View.VISIBLE);
            holder.stateContainer.setVisibility(View.VISIBLE);
        } else if (fprint.businessType == 3) {
            holder.tvBusinessType.setText("外出考勤");
            holder.customerContainer.setVisibility(View.GONE);
            holder.stateContainer.setVisibility(View.GONE);
        }

        // The view found by the tvDot id is shown only when isAttendance is exactly 1.
        if (fprint.isAttendance == 1) {
            holder.tvSign.setVisibility(View.VISIBLE);
        } else {
            holder.tvSign.setVisibility(View.GONE);
        }

        // Exactly one of the two views is visible: tvValide when approveStatus is 1, tvApprove for
        // any other value.
        if (fprint.approveStatus == 1) {
            holder.tvValide.setVisibility(View.VISIBLE);
            holder.tvApprove.setVisibility(View.GONE);
        } else {
            holder.tvValide.setVisibility(View.GONE);
            holder.tvApprove.setVisibility(View.VISIBLE);
        }

        // A null userModelEntity gives an empty name instead of dereferencing null. The text is
        // set in both cases, so a recycled row does not keep an old name.
        String username = "";
        if (fprint.userModelEntity != null) {
            username = fprint.userModelEntity.userName;
        }
        holder.tvUser.setText(username);

        // The date is set only when createTime is non-empty. Otherwise the view's text is
        // cleared.
        if (!TextUtils.isEmpty(fprint.createTime)) {
            // The result of the DateUtils conversion to its lite date format is shown as returned.
            holder.tvDate.setText(DateUtils.Companion.convertDateFormat(fprint.createTime, DateUtils.Companion.getDateBaseLiteFormat()));
        } else {
            holder.tvDate.setText("");
        }

        // Without a demand number, only customerName is shown. For example, demandNumber "D12"
        // produces "{D12}" followed by customerName.
        if (TextUtils.isEmpty(fprint.demandNumber)) {
            holder.tvCustomer.setText(fprint.customerName);
        } else {
            holder.tvCustomer.setText(String.format("{%s}%s", fprint.demandNumber, fprint.customerName));
        }

        holder.tvLocation.setText(fprint.address);
        holder.tvDescription.setText(fprint.description);

    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Clears and refills the constructor's list, then rebinds every row.
     */
    public void refreshData(List<FootprintsRecordResponse> list) {
        dataSet.clear();
        dataSet.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each view is looked up once when the holder is created, and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tvBusinessType, tvValide, tvSign, tvApprove,
                tvUser, tvDate, tvCustomer, tvLocation, tvDescription;
        View stateContainer;
        LinearLayout customerContainer;
        View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvBusinessType = itemView.findViewById(R.id.tv_business_type);
            tvValide = itemView.findViewById(R.id.tv_valide);
            tvSign = itemView.findViewById(com.dalvedor.dynamic.R.id.tvDot);
            tvApprove = itemView.findViewById(R.id.tv_approve);
            tvUser = itemView.findViewById(R.id.tv_user);
            tvDate = itemView.findViewById(R.id.tv_date);
            customerContainer = itemView.findViewById(R.id.customer_container);
            tvCustomer = itemView.findViewById(R.id.tv_customer);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvDescription = itemView.findViewById(com.dalvedor.module.biz.demand.R.id.tv_description);
            divider = itemView.findViewById(com.dalvedor.dynamic.R.id.divider);
            stateContainer = itemView.findViewById(R.id.state_container);
        }
    }
}
