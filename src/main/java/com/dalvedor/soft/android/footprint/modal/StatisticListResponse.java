/*
 * Holds one user's row of statistic counts, with each count kept as a String.
 */
package com.dalvedor.soft.android.footprint.modal;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

public class StatisticListResponse extends BaseEntity {

    public String userName;
    public String pkUser;
    public String surveyCount;
    public String visitCount;
    public String outSignCount;
}
