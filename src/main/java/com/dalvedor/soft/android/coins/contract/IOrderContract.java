/*
 * Defines the order screen pair: a view that shows a user's coin entity and a presenter that loads
 * it from local data.
 */
package com.dalvedor.soft.android.coins.contract;

import com.dalvedor.module.sdk.domain.entity.UserModelEntity;

public interface IOrderContract {

  interface View{

    void refreshMyCoins(UserModelEntity entity);
  }

  interface Presenter{
    void fetchDataFromLocal();
  }
}
