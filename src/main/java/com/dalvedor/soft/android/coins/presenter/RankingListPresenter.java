/*
 * Builds the coin ranking for a company, either from local user rows or by merging server coin
 * totals into those rows. Both paths hand the view the user list and, through
 * filterThenRefreshMyRank, the current user's entity with a 1-based rank, or rank 0 when the user
 * is not in the sorted list. The remote path also writes the updated rows back on an IO thread.
 * SQL conditions are built as strings with single quotes doubled, and both paths leave out users
 * whose name ends with (删).
 */
package com.dalvedor.soft.android.coins.presenter;

import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.coins.contract.IRankingListContract;
import com.dalvedor.soft.android.coins.model.RankingListResponse;
import com.dalvedor.soft.android.coins.util.ListUtils;
import com.dalvedor.soft.android.coins.view.mycoins.RankingListFragment;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RankingListPresenter extends BasePresenter<IRankingListContract.View> implements IRankingListContract.Presenter {

  public RankingListPresenter(RankingListFragment view) {
    this.view = view;
    context = view.getContext();
    dbManager = new DBManager(context);
  }

  /**
   * Unlike the remote path, this refreshes the rank before the list and does so even when the
   * query returns no rows.
   */
  @Override
  public void fetchDataFromLocal() {
    // The query runs at subscription; the company key is quoted with single quotes doubled, e.g.
    // O'K becomes 'O''K', and users with zero coins are left out.
    Observable.fromCallable(() -> {

      //单引号转义,防止拼接的条件被破坏
      String where = "where PKCompany='" + String.valueOf(Session.getPKCompany()).replace("'", "''") + "' and CurrencyAmount != 0 AND UserName NOT LIKE '%%(删)' ";
      List<UserModelEntity> userModelEntities = UserModel.queryUserModelWhere(where);


      return userModelEntities;
    }).compose(RxSchedulers.observableIO2Main(context))
        .doOnNext(list -> {

          //刷新我的排名
          filterThenRefreshMyRank(list);

        })
        .doOnNext(list->{

          //刷新集合
          view.refreshRankingList(list);

        })
        .subscribe(RxKtSchedulers.getObservable());
  }

  @Override
  public void fetchDataFromRemote() {

    // Remote amounts are copied onto local UserModel rows; the view gets the list and then the
    // rank only when at least one row matched, and then the rows are saved.
    RxHttp.getInstance().getCurrencyServer()
        .getCurrencyList(Session.getPKCompany())
        .map(response -> {

          //获取远程返回的PKUser以及币总数
          List<RankingListResponse> responseList = response.getData()
              .get(0)
              .GetEntities(RankingListResponse.class);

          //获取PKUser对应的UserModel
          List<UserModelEntity> userModelEntities = UserModel.queryUserModelWhere((splicingConditions(responseList)));

          //将从远程获取的币总数装进用户对象
          for (RankingListResponse userCoinNumberMap : responseList) {
            // Every response entry is compared with every local user, so a PKUser listed twice
            // ends with its last amount, and server users with no local row are missing from the
            // result.
            for (UserModelEntity userModelEntity : userModelEntities) {
              if (userCoinNumberMap.PKUser.equals(userModelEntity.getPkUser())){
                userModelEntity.setCurrencyAmount(userCoinNumberMap.CurrencyAmount);
              }
            }
          }

          return userModelEntities;
        })
        .compose(RxSchedulers.observableIO2Main(context))
        .doOnNext(list -> {

          //空集合判断
          if (list.size()>0) {

            //刷新列表
            view.refreshRankingList(list);

            //刷新自己的排名
            filterThenRefreshMyRank(list);
          }

        })
        .observeOn(Schedulers.io())
        .doOnNext(list -> dbManager.insertOrReplace(list))
        .subscribe(RxKtSchedulers.getObservable());

  }


  /**
   * 刷新自己的排名
   */
  private void filterThenRefreshMyRank(List<UserModelEntity> list){

    // Rank is the 1-based position in the list filterThenSort returns, e.g. index 2 gives rank 3;
    // if the current user is absent, rank stays 0 and the entity is reloaded by PKUser.
    List<UserModelEntity> filterThenSort = ListUtils.filterThenSort(list);

    UserModelEntity userModelEntity = null;
    int rankNumber = 0;
    //遍历找到自己
    for (int i = 0;i<filterThenSort.size();i++){

      if (filterThenSort.get(i).getPkUser().equals(Session.getPKUser())) {

        userModelEntity = filterThenSort.get(i);
        rankNumber = i+1;
        break;

      }
    }

    if (userModelEntity == null)
      userModelEntity = UserModel.queryUserModelByPkUser(Session.getPKUser());


    //刷新界面
    view.refreshMyRank(userModelEntity,rankNumber);


  }

  /**
   * 拼接查询条件
   */
  private String splicingConditions(List<RankingListResponse> list) {

    // For users a and b this yields where PKUser in ('a','b') AND UserName NOT LIKE '%%(删)'.
    StringBuilder conditions = new StringBuilder();

    conditions.append("where PKUser").append(" ").append("in").append(" ").append("(");

    //单引号转义,防止拼接的条件被破坏
    for (RankingListResponse user : list)
      conditions.append("'").append(String.valueOf(user.PKUser).replace("'", "''")).append("'").append(",");

    // With an empty list no comma exists and the list stays (); lastIndexOf removes the separator
    // after the last entry even when a key itself contains a comma.
    if (conditions.indexOf(",")>0) {
      conditions.deleteCharAt(conditions.lastIndexOf(","));
    }

    conditions.append(")");
    //查询时就过滤被删除的用户
    conditions.append(" AND UserName NOT LIKE '%%(删)'");

    return conditions.toString();
  }

}
