/*
 * Shows the coin task list in a vertical RecyclerView. initView builds the list and its adapter,
 * and initData creates the presenter and asks it for tasks from local storage and then from the
 * remote source. Each result the presenter reports through refreshTaskPanel is handed to the
 * adapter, so initView must have run before any result arrives.
 */
package com.dalvedor.soft.android.coins.view.mycoins;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Application.BaseLazyFragment;
import com.dalvedor.soft.android.DataModel.Entity.CurrencyTasksEntity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.coins.adapter.MyTaskAdapter;
import com.dalvedor.soft.android.coins.contract.IMyTaskContract;
import com.dalvedor.soft.android.coins.presenter.MyTaskPresenter;

import java.util.List;

/**
 * 功能：我的任务列表
 */
public class MyTasksFragment extends BaseLazyFragment implements IMyTaskContract.View {

    RecyclerView rvMyTask;

    private MyTaskAdapter myTaskAdapter;
    private IMyTaskContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_tasks;
    }

    @Override
    public void initView() {
        // findView returns a general type, so the result is cast to RecyclerView.
        rvMyTask = (RecyclerView) findView(R.id.rv_my_task);

        //纵向列表布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvMyTask.setLayoutManager(linearLayoutManager);
        myTaskAdapter = new MyTaskAdapter();
        rvMyTask.setAdapter(myTaskAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The presenter gets this fragment as its view, and the local fetch is requested before
        // the remote one.
        presenter = new MyTaskPresenter(this);
        presenter.fetchDataFromLocal();
        presenter.fetchDataFromRemote();
    }

    @Override
    public void refreshTaskPanel(List<CurrencyTasksEntity> currencyTasks) {
        // Uses the adapter created in initView and passes the list through unchanged.
        myTaskAdapter.setCurrencyTasks(currencyTasks);
    }
}
