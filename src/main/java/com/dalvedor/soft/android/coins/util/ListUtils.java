/*
 * Takes a list of users, drops every user whose currency amount is zero, and returns the rest in a
 * new list sorted from the largest amount to the smallest; the input list is not modified.
 */
package com.dalvedor.soft.android.coins.util;

import com.dalvedor.module.sdk.domain.entity.UserModelEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能：list过滤、排序工具类
 */
public class ListUtils {

    /**
     * 过滤掉0金币用户,然后从大到小排序
     */
    public static List<UserModelEntity> filterThenSort(List<UserModelEntity> data){
        List<UserModelEntity> filterList = new ArrayList<>();
        //过滤：去除掉0金币用户
        if(data == null || data.size() == 0){
            // Null or empty input gives a new empty list, not null.
            return filterList;
        }else {
            for(UserModelEntity entity : data){
                if(entity.getCurrencyAmount() != 0){
                    filterList.add(entity);
                }
            }
        }
        //排序：从大到小排序
        Collections.sort(filterList, (o1,o2) -> o2.getCurrencyAmount()-o1.getCurrencyAmount());

        return filterList;
    }
}
