/*
 * Asks the server for the current user's coin amount and, on a successful response, writes it to
 * shared preferences and to the stored user row, then pushes that row to the view. A response that
 * is not ok changes nothing and leaves the view untouched. The activity passed to the constructor
 * serves as view, context and DBManager source.
 */
package com.dalvedor.soft.android.coins.presenter;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.net.apis.currency.CurrencyApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.coins.contract.IMyCoinsContract;
import com.dalvedor.soft.android.coins.view.mycoins.MyCoinsActivity;

public class MyCoinsPresenter extends BasePresenter<IMyCoinsContract.View> implements IMyCoinsContract.Presenter {

  /**
   * The activity is assigned to the view field, so it must implement IMyCoinsContract.View.
   */
  public MyCoinsPresenter(MyCoinsActivity view) {
    this.view = view;
    context = view;
    dbManager = new DBManager(view);
  }


  @Override
  public void refreshCoins() {

    //通过网络接口获取最新的币数量
    ApiManager.getInstance().getApiMenu(Session.SyncServer, CurrencyApi.class)
        .getDalvedorCurrency(Session.getPKUser())
        .compose(RxKtSchedulers.transform("MyCoinsPresenter"))
        .doOnNext(bean -> {

          if (bean.isOk()) {

            // A null amount is treated as 0, so both the preference and the user row get 0.
            int data = bean.getData() == null ? 0 : bean.getData();

            //保存币数量
            SharedPrefManager.saveCoins(data);

            //更新用户对象(币数量)
            UserModelEntity entity = UserModel.queryUserModelByPkUser(Session.getPKUser());
            entity.setCurrencyAmount(data);
            SQLiteManager.insertOrReplace(entity);

            //刷新界面信息
            view.refreshMyCoins(entity);
          }

        }).subscribe(RxKtSchedulers.getObservable());
  }

}
