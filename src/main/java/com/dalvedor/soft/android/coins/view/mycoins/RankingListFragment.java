/*
 * Shows the coin ranking page, with the user's own line on top and the company list below. A
 * RankingListPresenter fills both through the contract's view callbacks. initData asks the
 * presenter for local data before remote data. Each refreshRankingList call replaces the whole
 * list with the result of ListUtils.filterThenSort. The rank numbers shown come from row
 * positions, not from any field of the entity.
 */
package com.dalvedor.soft.android.coins.view.mycoins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.soft.android.Application.BaseLazyFragment;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.coins.contract.IRankingListContract;
import com.dalvedor.soft.android.coins.presenter.RankingListPresenter;
import com.dalvedor.soft.android.coins.util.ListUtils;
import com.dalvedor.soft.android.presentation.databinding.ItemRankingListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：金币排行榜（公司内按金币从多到少），顶部显示自己的排名
 */
public class RankingListFragment extends BaseLazyFragment implements IRankingListContract.View {

    /**
     * These header views are set in initView, so refreshMyRank needs initView to have run first.
     */
    TextView tvMyRanking;
    TextView tvMyName;
    TextView tvMyCoins;

    /**
     * The backing list for the anonymous adapter. It is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    private final List<UserModelEntity> rankingList = new ArrayList<>();
    private final RecyclerView.Adapter<RankingHolder> adapter = new RecyclerView.Adapter<RankingHolder>() {
        @NonNull
        @Override
        public RankingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RankingHolder(ItemRankingListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RankingHolder holder, int position) {
            UserModelEntity entity = rankingList.get(position);
            // The first three places show a medal instead of the number.
            holder.binding.ivMyRanking.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
            holder.binding.tvMyRanking.setVisibility(position < 3 ? View.GONE : View.VISIBLE);
            // The number is set even for the top three, where it is hidden. The rank is position +
            // 1, so the fifth row reads 5.
            holder.binding.tvMyRanking.setText(String.valueOf(position + 1));
            holder.binding.tvMyName.setText(entity.getUserName());
            holder.binding.tvMyCoins.setText(String.valueOf(entity.getCurrencyAmount()));
        }

        @Override
        public int getItemCount() {
            return rankingList.size();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    public void initView() {
        tvMyRanking = findView(R.id.tv_my_ranking);
        tvMyName = findView(R.id.tv_my_name);
        tvMyCoins = findView(R.id.tv_my_coins);
        RecyclerView rvRankingList = findView(R.id.rv_ranking_list);
        rvRankingList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvRankingList.setAdapter(adapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // A new presenter is created on each initData call and is not kept in a field.
        IRankingListContract.Presenter presenter = new RankingListPresenter(this);
        presenter.fetchDataFromLocal();
        presenter.fetchDataFromRemote();
    }

    @Override
    public void refreshMyRank(UserModelEntity entity, int rankNumber) {
        // Rank 0 means the user has no coins yet and is not on the list.
        tvMyRanking.setText(rankNumber == 0 ? "未上榜" : String.valueOf(rankNumber));
        // A null entity updates only the rank text; the name and coins keep their previous values.
        if (entity != null) {
            tvMyName.setText(entity.getUserName());
            tvMyCoins.setText(String.valueOf(entity.getCurrencyAmount()));
        }
    }

    @Override
    public void refreshRankingList(List<UserModelEntity> list) {
        rankingList.clear();
        // The shown ranks depend on this order, since each row's position becomes its number.
        rankingList.addAll(ListUtils.filterThenSort(list));
        adapter.notifyDataSetChanged();
    }

    static class RankingHolder extends RecyclerView.ViewHolder {
        final ItemRankingListBinding binding;

        RankingHolder(ItemRankingListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
