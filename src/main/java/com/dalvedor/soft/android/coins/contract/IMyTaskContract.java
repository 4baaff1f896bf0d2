/*
 * Defines the task panel pair: a view that shows a task list and a presenter that can fill it from
 * local storage or from the server.
 */
package com.dalvedor.soft.android.coins.contract;

import com.dalvedor.soft.android.DataModel.Entity.CurrencyTasksEntity;

import java.util.List;

public interface IMyTaskContract {

  interface View{
    void refreshTaskPanel(List<CurrencyTasksEntity> list);
  }

  interface Presenter{
    void fetchDataFromLocal();
    void fetchDataFromRemote();
  }
}
