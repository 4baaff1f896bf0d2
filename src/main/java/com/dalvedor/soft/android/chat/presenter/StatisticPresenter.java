/*
 * Connects a statistics view to a StatisticModel that it creates for itself. A date request goes
 * down to the model, and the model's data or error message comes back up to the view. getContext
 * lets the model bind its request to the view's context.
 */
package com.dalvedor.soft.android.chat.presenter;

import android.content.Context;

import com.dalvedor.soft.android.chat.bean.StatisticBean;
import com.dalvedor.soft.android.chat.model.StatisticModel;
import com.dalvedor.soft.android.chat.view.IStatistaicView;

public class StatisticPresenter {

    private IStatistaicView view;
    private StatisticModel model;

    public StatisticPresenter(IStatistaicView view){
        this.view = view;
        model = new StatisticModel(this);
    }

    public void setStatisticDatas(StatisticBean bean) {
        view.setStatisticDatas(bean);
    }

    public void getStatisticDatas(String statisticsDate){
        model.getStatisticDatas(statisticsDate);
    }

    public void onError(String message) {
        view.onError(message);
    }

    public Context getContext() {
        return view.getViewContext();
    }
}
