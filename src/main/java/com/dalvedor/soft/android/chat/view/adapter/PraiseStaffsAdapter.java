/*
 * Binds a list of RankItem entries to praise-ranking rows, and the from value decides which count
 * drives each row. The activity passes the list and its tab constant. setFrom switches the tab but
 * does not notify, so the caller must refresh the adapter afterwards. Taps on the praise button
 * are not handled here; they are passed on with the row's item to the registered listener.
 */
package com.dalvedor.soft.android.chat.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.net.apis.wzVisitors.RankItem;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.AvatarUtils;
import com.dalvedor.soft.android.chat.view.activity.PraiseActivity;
import com.dalvedor.soft.android.presentation.databinding.LayoutPraiseStaffBinding;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.List;

/**
 * Ranking rows of the praise page: rank, head, name, department, the count of the current tab
 * (visits on the share tab, chat users on the chat tab) and the like / cheer button.
 */
public class PraiseStaffsAdapter extends RecyclerView.Adapter<PraiseStaffsAdapter.StaffHolder> {

    public interface OnPraisedClickListener {
        void onPraised(RankItem entity);
    }

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show once the
     * adapter is notified.
     */
    private final List<RankItem> entities;
    /**
     * This is compared with PraiseActivity.FROM_SHARE; any other value makes rows count chat users
     * instead of visits.
     */
    private int from;
    private OnPraisedClickListener onPraisedClickListener;

    public PraiseStaffsAdapter(List<RankItem> entities, int from) {
        this.entities = entities;
        this.from = from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setOnPraisedClickListener(OnPraisedClickListener onPraisedClickListener) {
        this.onPraisedClickListener = onPraisedClickListener;
    }

    @NonNull
    @Override
    public StaffHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StaffHolder(LayoutPraiseStaffBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StaffHolder holder, int position) {
        RankItem entity = entities.get(position);
        LayoutPraiseStaffBinding binding = holder.binding;
        ImageLoader.getInstance()
                .with(holder.itemView.getContext())
                .load(AvatarUtils.Companion.headImageUrl(entity.getPkUser()))
                .placeholder(com.dalvedor.dynamic.R.drawable.icon_head_default)
                .error(com.dalvedor.dynamic.R.drawable.icon_head_default)
                .circle()
                .into(binding.ivHead);
        binding.tvSortRank.setText(String.valueOf(entity.getRankNum()));
        binding.tvName.setText(entity.getUserName());
        binding.tvCompanyName.setText(entity.getDepartmentName());
        // For example, on the share tab a row with 0 visits shows "加油" with its cheer count, while
        // a row with 5 visits shows "点赞" with its liked count.
        int count = from == PraiseActivity.FROM_SHARE ? entity.getTotalVisitCount() : entity.getImChatUser();
        binding.tvNum.setText(String.valueOf(count));
        // A row with a count is liked, a row without one is cheered on; the user's own row has no
        // button.
        binding.tvPraise.setText(count > 0 ? "点赞 " + entity.getLikedCount() : "加油 " + entity.getCheerCount());
        // The selected state follows the status of the same kind, liked or cheered, being above 0,
        // so the button's selector can show it as already pressed.
        binding.tvPraise.setSelected(count > 0 ? entity.getLikedStatus() > 0 : entity.getCheerStatus() > 0);
        binding.tvPraise.setVisibility(Session.getPKUser().equals(entity.getPkUser()) ? View.GONE : View.VISIBLE);
        // The listener is read at click time, so a listener set after binding still receives taps.
        // With no listener set, the click does nothing.
        binding.tvPraise.setOnClickListener(v -> {
            if (onPraisedClickListener != null) onPraisedClickListener.onPraised(entity);
        });
        // Only the last row hides its divider.
        binding.viewDividing.setVisibility(position == entities.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class StaffHolder extends RecyclerView.ViewHolder {
        final LayoutPraiseStaffBinding binding;

        StaffHolder(LayoutPraiseStaffBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
