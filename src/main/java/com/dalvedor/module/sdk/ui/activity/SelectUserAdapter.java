/*
 * A RecyclerView adapter that shows a list of users, one row each with a head image looked up by
 * pkUser and the user's name. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. A row click passes its user to the Consumer given to setOnClickListener, if
 * one is set when the row is bound.
 */
package com.dalvedor.module.sdk.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.ImageUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SelectUserAdapter extends RecyclerView.Adapter<SelectUserAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so later changes to this list are read on the next bind or
     * count.
     */
    private List<UserModelEntity> userModels;
    private Context context;
    private Consumer<UserModelEntity> onClickListener;

    public SelectUserAdapter(List<UserModelEntity> userModels) {
        this.userModels = userModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every inflate; it stays null until the first row is created.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contract_select_executor, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserModelEntity userModelEntity = userModels.get(position);

        String baseFileDir = Session.getBaseFileDir();
        String urlPkUser = userModelEntity.pkUser;
        ImageUtil.Companion.loadHeadImageWithPkUser(holder.ivContractExecutorHeadImage, userModelEntity.pkUser);
        holder.tvContractExecutorFriendName.setText(userModelEntity.userName);

        // Checked at bind time, so rows bound before setOnClickListener get no handler until they
        // are bound again.
        if(onClickListener != null) {
            holder.itemView.setOnClickListener( v ->
                {
                    // Consumer.accept declares Exception, so it must be caught here; a failure is
                    // only printed.
                    try{
                        onClickListener.accept(userModelEntity);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            );
        }
    }

    @Override
    public int getItemCount() {
        return userModels.size();
    }
    /**
     * Finds the row's views once per inflated row, so binds can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView ivContractExecutorHeadImage;
        TextView tvContractExecutorFriendName;
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivContractExecutorHeadImage = itemView.findViewById(R.id.iv_contract_executor_head_image);
            tvContractExecutorFriendName = itemView.findViewById(R.id.tv_contract_executor_friend_name);
        }
    }

    public void setOnClickListener (Consumer<UserModelEntity> onClick){
        this.onClickListener = onClick;
    }

}
