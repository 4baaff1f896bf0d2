/*
 * Defines the ranking pair: a view that shows the current user's entity with a rank number and the
 * full user list, and a presenter that loads from local data or from the server.
 */
package com.dalvedor.soft.android.coins.contract;

import com.dalvedor.module.sdk.domain.entity.UserModelEntity;

import java.util.List;

public interface IRankingListContract {

  interface View{

    void refreshMyRank(UserModelEntity entity,int rankNumber);

    void refreshRankingList(List<UserModelEntity> list);
  }

  interface Presenter{

    void fetchDataFromLocal();

    void fetchDataFromRemote();
  }

}
