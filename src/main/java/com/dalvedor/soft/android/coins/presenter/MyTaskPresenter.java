/*
 * Loads currency tasks for a task fragment, either from the local database or from the server, and
 * always hands the view only the list from CurrencyTaskInfo.getAssociatedCurrencyTasks. The local
 * path reads the task and task-record tables inside a callable and filters them. The remote path
 * parses a two-table response, refreshes the view first and then writes both lists through the DAO
 * session on an IO thread, which is what later local loads read back.
 */
package com.dalvedor.soft.android.coins.presenter;

import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.DataModel.Entity.CurrencyTaskRecordsEntity;
import com.dalvedor.soft.android.DataModel.Entity.CurrencyTasksEntity;
import com.dalvedor.soft.android.DataModel.Entity.DaoSession;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.coins.contract.IMyTaskContract;
import com.dalvedor.soft.android.coins.model.CurrencyTaskInfo;
import com.dalvedor.soft.android.coins.view.mycoins.MyTasksFragment;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyTaskPresenter extends BasePresenter<IMyTaskContract.View> implements IMyTaskContract.Presenter{

  /**
   * Taken once from dbManager in the constructor and used only by fetchDataFromRemote for its
   * writes.
   */
  private DaoSession daoSession;

  /**
   * The fragment is assigned to the view field, so it must implement IMyTaskContract.View.
   */
  public MyTaskPresenter(MyTasksFragment fragment) {
    view = fragment;
    context = fragment.getContext();
    dbManager = new DBManager(context);
    daoSession = dbManager.getDaoSession();

  }

  @Override
  public void fetchDataFromLocal() {

    // Both reads and the filtering run at subscription, not when this method is called, on
    // whatever thread observableIO2Main sets for the upstream.
    Observable.fromCallable(() -> {

      List<CurrencyTasksEntity> currencyTasksEntities = dbManager.queryRaw(CurrencyTasksEntity.class, "");
      List<CurrencyTaskRecordsEntity> currencyTaskRecords = dbManager.queryRaw(CurrencyTaskRecordsEntity.class, "");

      //将原生任务数据以及已完成任务数据封装为一个对象
      CurrencyTaskInfo currencyTaskInfo = new CurrencyTaskInfo(currencyTasksEntities,currencyTaskRecords);

      //获取用户真正关联的对象,参考getAssociatedCurrencyTasks方法(可以理解为过滤)
      List<CurrencyTasksEntity> currencyTaskList = currencyTaskInfo.getAssociatedCurrencyTasks();

      return currencyTaskList;

    }).compose(RxSchedulers.observableIO2Main(context)).doOnNext(list -> {

      view.refreshTaskPanel(list);

    }).subscribe(RxKtSchedulers.getObservable());
  }

  @Override
  public void fetchDataFromRemote() {

    // The view is refreshed before anything is stored so the panel does not wait on the database;
    // the later observeOn(Schedulers.io()) moves only the two writes onto an IO thread.
    RxHttp.getInstance().getCurrencyServer()
        .getCurrencyTaskInfo(Session.getPKUser(),"")
        .compose(RxSchedulers.observableIO2Main(context))
        .map(response -> {

          //分析返回内容
          ArrayList<CurrencyTasksEntity> currencyTasksEntities = response.getData().get(0).GetEntities(CurrencyTasksEntity.class);
          // The response is read by position: table 0 is parsed as tasks and table 1 as task
          // records, so the server's table order must match.
          ArrayList<CurrencyTaskRecordsEntity> currencyTaskRecords = response.getData().get(1).GetEntities(CurrencyTaskRecordsEntity.class);

          //封装成对象
          CurrencyTaskInfo currencyTaskInfo = new CurrencyTaskInfo(currencyTasksEntities,currencyTaskRecords);

          // The whole CurrencyTaskInfo flows on, not the filtered list, so the writes below store
          // the lists it holds and fetchDataFromLocal can redo the filter from stored rows.
          return currencyTaskInfo;
        })
        .doOnNext(currencyTaskInfo -> {
          //刷新列表
          view.refreshTaskPanel(currencyTaskInfo.getAssociatedCurrencyTasks());
        })
        .observeOn(Schedulers.io())
        .doOnNext(currencyTaskInfo -> {
          //异步存储结果
          daoSession.getCurrencyTasksEntityDao().insertOrReplaceInTx(currencyTaskInfo.getCurrencyTasks());
          daoSession.getCurrencyTaskRecordsEntityDao().insertOrReplaceInTx(currencyTaskInfo.getCurrencyTaskRecords());
        }).subscribe(RxKtSchedulers.getObservable());

  }

}
