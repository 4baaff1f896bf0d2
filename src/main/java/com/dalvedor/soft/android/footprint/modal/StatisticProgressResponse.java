/*
 * Holds three integer counts, and getMaxCount returns the largest of them; for example, counts of
 * 4, 9 and 2 give 9.
 */
package com.dalvedor.soft.android.footprint.modal;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

public class StatisticProgressResponse extends BaseEntity {

    public int surveyCount;
    public int visitCount;
    public int outSignCount;

    public int getMaxCount() {
        return Math.max(Math.max(surveyCount, visitCount), outSignCount);
    }
}
