/*
 * Defines the my-coins screen pair: a view that shows a user's coin entity and a presenter that
 * refreshes it.
 */
package com.dalvedor.soft.android.coins.contract;

import com.dalvedor.module.sdk.domain.entity.UserModelEntity;

public interface IMyCoinsContract {

  interface View {
    void refreshMyCoins(UserModelEntity entity);
  }

  interface Presenter {

    void refreshCoins();

  }

}
