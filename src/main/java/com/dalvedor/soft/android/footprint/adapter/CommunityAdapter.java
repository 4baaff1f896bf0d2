/*
 * Shows area footprint responses as rows with a community name, price, room and hall counts and
 * area, and highlights one selected row. The selection lives in selectedPosition, and the first
 * row starts out selected. A click on another row passes that row's response to the optional
 * listener, then rebinds the old and new rows so that only the new one is highlighted. setDataSet
 * refills the list given to the constructor rather than replacing it.
 */
package com.dalvedor.soft.android.footprint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.HouseInfoMonitor;
import com.dalvedor.soft.android.footprint.modal.AreaFootprintsResponse;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any click. setDataSet does not reset it,
     * so after a refill the same index stays highlighted.
     */
    private int selectedPosition = 0;
    /**
     * Held by reference and refilled in place by setDataSet, so the caller's list changes too and
     * must be mutable.
     */
    private List<AreaFootprintsResponse> dataSet;
    private ItemClickListener itemClickListener;

    public CommunityAdapter(List<AreaFootprintsResponse> dataSet) {
        this.dataSet = dataSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_footprint_bottomsheet_community, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AreaFootprintsResponse response = dataSet.get(position);
        String community = response.community;
        String priceWithUnit = HouseInfoMonitor.getPriceWithUnit(response.houseType, response.priceTotal);
        // For example, roomCount 3 and hallCount 2 produce "3室2厅". When both counts are 0, the
        // line below blanks the text instead of showing zeros.
        String roomAndHall = response.roomCount + "室" + response.hallCount + "厅";
        String area = HouseInfoMonitor.getArea(response.areaTotal);
        if (response.roomCount == 0 && response.hallCount == 0) {
            roomAndHall = "";
        }
        // An area of 0 is shown as blank rather than as a formatted zero.
        if (response.areaTotal == 0) {
            area = "";
        }

        holder.tvCommunity.setText(community);
        holder.tvPrice.setText(priceWithUnit);
        holder.tvRoom.setText(roomAndHall);
        holder.tvArea.setText(area);

        // Both branches set a color because holders are recycled. Without the else, a reused row
        // would keep the highlight from an earlier bind.
        if (position == selectedPosition) {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(
                    com.dalvedor.dynamic.R.color.footprint_title));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(
                    com.dalvedor.dynamic.R.color.white));
        }
        holder.itemView.setOnClickListener(v -> {
            // The current adapter position is read at click time rather than the bound position,
            // because the row may have moved since it was bound. Both NO_POSITION and a click on
            // the row that is already selected are ignored, so the listener never fires for an
            // unchanged selection.
            int itemPos = holder.getAdapterPosition();
            if (itemPos == RecyclerView.NO_POSITION || itemPos == selectedPosition) {
                return;
            }
            AreaFootprintsResponse areaFootprintsResponse = dataSet.get(itemPos);
            if (itemClickListener != null) {
                itemClickListener.onClick(areaFootprintsResponse);
            }
            // For example, with row 0 selected, a click on row 3 sends row 3's response to the
            // listener, sets selectedPosition to 3, and rebinds rows 0 and 3.
            int oldPosition = selectedPosition;
            selectedPosition = itemPos;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Clears and refills the shared list, then rebinds every row.
     */
    public void setDataSet(List<AreaFootprintsResponse> list) {
        dataSet.clear();
        dataSet.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView tvCommunity, tvPrice, tvRoom, tvArea;
        public View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.tvCommunity = itemView.findViewById(com.dalvedor.module.biz.mine.R.id.tv_community);
            this.tvPrice = itemView.findViewById(com.dalvedor.module.biz.mine.R.id.tv_price);
            this.tvRoom = itemView.findViewById(R.id.tv_room);
            this.tvArea = itemView.findViewById(R.id.tv_area);
            this.divider = itemView.findViewById(com.dalvedor.dynamic.R.id.divider);
        }
    }

    public interface ItemClickListener {
        void onClick(AreaFootprintsResponse response);
    }

}
