/*
 * Holds one user's counts as Strings, with the same fields as StatisticListResponse.
 */
package com.dalvedor.soft.android.footprint.modal.dto;

public class StatisticTotalResponseCell {

    public String outSignCount;
    public String pkUser;
    public String surveyCount;
    public String userName;
    public String visitCount;
}
