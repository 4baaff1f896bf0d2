/*
 * Defines the record detail pair: a view that shows a list of coin records and a presenter whose
 * one fetchData call fills it.
 */
package com.dalvedor.soft.android.coins.contract;

import com.dalvedor.soft.android.DataModel.Entity.CurrencyRecordsEntity;

import java.util.List;

public interface IRecordDetailContract {

  interface View{
    void refreshList(List<CurrencyRecordsEntity> list);
  }

  interface Presenter{
    void fetchData();
  }

}
