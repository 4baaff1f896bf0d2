/*
 * Fetches statistics for the session's company on a given date and hands the result to the
 * presenter that created it. The request goes through the assistant service, is switched from IO
 * to the main thread with the presenter's context, and both a non-ok response and a stream error
 * end in the same presenter.onError message.
 */
package com.dalvedor.soft.android.chat.model;

import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.chat.presenter.StatisticPresenter;

public class StatisticModel {

    private StatisticPresenter presenter;

    public StatisticModel (StatisticPresenter presenter){
        this.presenter = presenter;
    }

    public void getStatisticDatas(String statisticsDate){
        RxHttp.getInstance().getAssistantService().getWeizhanStatistics(Session.getPKCompany(),statisticsDate)
                .compose(RxSchedulers.observableIO2Main(presenter.getContext()))
                .doOnNext(bean ->{
                    // An ok response whose data is null is dropped without a callback: neither
                    // setStatisticDatas nor onError is called.
                    if (bean.isOk()) {
                        if (bean.getData() != null)
                            presenter.setStatisticDatas(bean.getData());
                    } else {
                        presenter.onError("网络出错，请重试");
                    }
                })
                .doOnError(e -> {
                    presenter.onError("网络出错，请重试");
                }).subscribe(RxKtSchedulers.getObservable());
    }
}
