/*
 * Holds one coin task as plain stored fields plus an in-memory finished flag.
 * CurrencyTasksEntityDao persists the eight stored fields through the eight-argument constructor
 * and the setters. Callers set finished separately after loading.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

/**
 * 金币任务：TaskType 0 为一次性任务，1 为每日任务；Status 为 1 时任务启用；Score 为完成可得的金币数。公有字段名与服务端 DataTable 的列名相同，DataTable.GetEntities 按名赋值。
 */
public class CurrencyTasksEntity extends BaseEntity {
    public String PKCurrencyTask;
    public String Title;
    public String Description;
    public int Score;
    public int TaskType;
    public int SortValue;
    public int Status;
    /**
     * Kept as text, without parsing.
     */
    public String UpdateTime;

    /**
     * 当前用户是否已完成（不入库，由 CurrencyTaskInfo 按完成记录算出）
     */
    private boolean finished;

    public CurrencyTasksEntity() {
    }

    /**
     * Takes the stored fields in column order and leaves finished false.
     */
    public CurrencyTasksEntity(String PKCurrencyTask, String Title, String Description, int Score, int TaskType, int SortValue, int Status, String UpdateTime) {
        this.PKCurrencyTask = PKCurrencyTask;
        this.Title = Title;
        this.Description = Description;
        this.Score = Score;
        this.TaskType = TaskType;
        this.SortValue = SortValue;
        this.Status = Status;
        this.UpdateTime = UpdateTime;
    }

    public String getPKCurrencyTask() {
        return PKCurrencyTask;
    }

    public void setPKCurrencyTask(String PKCurrencyTask) {
        this.PKCurrencyTask = PKCurrencyTask;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public int getSortValue() {
        return SortValue;
    }

    public void setSortValue(int SortValue) {
        this.SortValue = SortValue;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    /**
     * No column backs finished, so a freshly read instance starts with it false, and a refill
     * through the DAO leaves it unchanged. An instance handed back by a session's identity scope
     * keeps whatever value was last set on it.
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * Changes only the object in memory; an insert or update never writes it.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
