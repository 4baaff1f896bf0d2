/*
 * Pairs a list of per-user count cells with one dataTotal cell.
 */
package com.dalvedor.soft.android.footprint.modal.dto;

import java.util.List;

public class StatisticTotalResponseDTO  {


    public List<StatisticTotalResponseCell> dataList;

    public StatisticTotalResponseCell dataTotal;


}
