/*
 * Holds the task list and the completion records as given, and derives the current user's view of
 * the tasks from them. getAssociatedCurrencyTasks writes the finished flag onto the stored task
 * objects themselves, so the raw list from getCurrencyTasks carries the flags from the last call.
 */
package com.dalvedor.soft.android.coins.model;

import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.DataModel.Entity.CurrencyTaskRecordsEntity;
import com.dalvedor.soft.android.DataModel.Entity.CurrencyTasksEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 金币任务与完成记录的组合：原样保存两张表（用于入库），并算出当前用户看到的任务列表
 */
public class CurrencyTaskInfo {

    private final List<CurrencyTasksEntity> currencyTasks;
    private final List<CurrencyTaskRecordsEntity> currencyTaskRecords;

    public CurrencyTaskInfo(List<CurrencyTasksEntity> currencyTasks, List<CurrencyTaskRecordsEntity> currencyTaskRecords) {
        // Null inputs become empty lists, so the getters and the matching loop never see null.
        this.currencyTasks = currencyTasks == null ? new ArrayList<>() : currencyTasks;
        this.currencyTaskRecords = currencyTaskRecords == null ? new ArrayList<>() : currencyTaskRecords;
    }

    public List<CurrencyTasksEntity> getCurrencyTasks() {
        return currencyTasks;
    }

    public List<CurrencyTaskRecordsEntity> getCurrencyTaskRecords() {
        return currencyTaskRecords;
    }

    /**
     * 只留启用的任务（Status 为 1），按 SortValue 排序；当前用户有完成记录的标为已完成，
     * 每日任务只看今天的记录
     */
    public List<CurrencyTasksEntity> getAssociatedCurrencyTasks() {
        String pkUser = String.valueOf(Session.getPKUser());
        // The first ten characters of the current time string serve as today's date prefix,
        // checked with startsWith against a record's CreateTime. Both strings must begin with the
        // date in the same format for a match.
        String today = DateUtils.Companion.getTimeNow().substring(0, 10);
        List<CurrencyTasksEntity> result = new ArrayList<>();
        for (CurrencyTasksEntity task : currencyTasks) {
            if (task.Status != 1) continue;
            boolean finished = false;
            for (CurrencyTaskRecordsEntity record : currencyTaskRecords) {
                // Task keys are compared case-insensitively, and a task with no key never counts
                // as finished.
                if (task.PKCurrencyTask == null || !task.PKCurrencyTask.equalsIgnoreCase(record.PKCurrencyTask)) continue;
                // A record with no user counts for any user.
                if (record.PKUser != null && !pkUser.equalsIgnoreCase(record.PKUser)) continue;
                // For TaskType 1, only a record created today counts: a record from yesterday
                // leaves the task unfinished. For other types, any matching record counts.
                if (task.TaskType == 1 && (record.CreateTime == null || !record.CreateTime.startsWith(today))) continue;
                finished = true;
                break;
            }
            task.setFinished(finished);
            result.add(task);
        }
        // Tasks are sorted by SortValue, ascending. Collections.sort is stable, so tasks with
        // equal values keep their input order.
        Collections.sort(result, (a, b) -> Integer.compare(a.SortValue, b.SortValue));
        return result;
    }
}
