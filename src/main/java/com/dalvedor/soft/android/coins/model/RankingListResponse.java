package com.dalvedor.soft.android.coins.model;

/**
 * 本地类:排行榜返回结果封装
 */
public class RankingListResponse {

  //用户pk
  public  String PKUser;

  //用户币总数
  public  int CurrencyAmount;
  
}
