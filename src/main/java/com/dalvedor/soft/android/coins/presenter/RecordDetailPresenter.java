/*
 * Shows the current user's coin records: first the locally stored ones, then, after an incremental
 * download, the full stored list again. A loading dialog stays up for the whole chain. The newest
 * local CreateTime is sent as UpdateTime, the downloaded rows are written with
 * insertOrReplaceInTx, and the same query is rerun so the view gets cached and new rows merged in
 * one order.
 */
package com.dalvedor.soft.android.coins.presenter;

import androidx.activity.ComponentActivity;

import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.DataModel.Entity.CurrencyRecordsEntity;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.coins.contract.IRecordDetailContract;
import com.dalvedor.soft.android.coins.view.record.RecordDetailActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class RecordDetailPresenter extends BasePresenter<IRecordDetailContract.View> implements IRecordDetailContract.Presenter {


    public RecordDetailPresenter(RecordDetailActivity activity) {
        this.view = activity;
        context = activity;
        dbManager = new DBManager(context);
    }

    @Override
    public void fetchData() {

        // Reused twice, first for the cached list and then after the download to reread the table;
        // CreateTime DESC puts the newest record at index 0, which the flatMap below relies on.
        Callable<List<CurrencyRecordsEntity>> callable = () -> {

            String PkUser = Session.getPKUserHex();

            return dbManager.queryRaw(CurrencyRecordsEntity.class, "where PKUser=" + PkUser + " order by CreateTime DESC");

        };

        //显示加载框
        DalvedorLoadingDialog loading = DalvedorLoadingDialog.Companion.create((ComponentActivity) context,"");
        // The dialog is dismissed by doOnTerminate, which runs on completion or on error.
        loading.show();

        Observable.fromCallable(callable)
                .compose(RxSchedulers.observableIO2Main(context))
                .doOnNext(list -> {

                    // The cached rows are shown before any network call, so the screen fills even
                    // if the request fails.
                    view.refreshList(list);

                }).observeOn(Schedulers.io())

                //获取远程数据
                .flatMap(list -> {

                    String updateTime = "";

                    //本地列表有数据时提供最新一条数据的时间戳
                    if (list.size() > 0)
                        updateTime = list.get(0).getCreateTime();

                    // The server response replaces the local list in the stream, so the later
                    // steps see only downloaded rows until the callable is rerun.
                    return RxHttp.getInstance().getCurrencyServer().getCurrencyRecords(Session.getPKUser(), updateTime);
                })
                .map(response -> {

                    List<CurrencyRecordsEntity> entities = response.getData().get(0).GetEntities(CurrencyRecordsEntity.class);

                    return entities;
                })
                .doOnNext(newData -> dbManager.getDaoSession().getCurrencyRecordsEntityDao().insertOrReplaceInTx(newData))
                .map(newData -> {

                    // Rereading through the same callable shows stored and downloaded rows
                    // together in CreateTime order, not only the new ones.
                    List<CurrencyRecordsEntity> entities = callable.call();

                    return entities;
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newData -> {

                    view.refreshList(newData);

                }).doOnTerminate(loading::dismiss)
                .subscribe(RxKtSchedulers.getObservable());

    }
}
