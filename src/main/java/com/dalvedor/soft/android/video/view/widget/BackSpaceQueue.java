/*
 * Keeps a bounded undo history of Step records, shared through a lazily created singleton. init
 * creates or empties the list, push appends and drops the oldest entry once more than ten are
 * held, and pop removes and returns the newest, so the list acts as a capped stack. The int
 * constants name kinds of edit operation, and Status is a source-only marker annotation for
 * parameters.
 */
package com.dalvedor.soft.android.video.view.widget;

import com.dalvedor.soft.android.video.entity.Step;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：操作回退任务队列，最大存储为10个，超出则删除第一个
 */

public class BackSpaceQueue {

    public static final int ADJUST = 0;  //调整
    public static final int COPY   = 1;  //复制
    public static final int WORD   = 2;  //文字
    public static final int ADD    = 3;  //增加
    public static final int SORT   = 4;  //排序
    public static final int DELETE = 5;  //删除

    /**
     * Cap on stored steps: the push that brings the list to eleven removes index 0, so at most ten
     * remain after push returns.
     */
    private int MAX_QUEUE_NUM = 10;

    private List<Step> stepList;

    private static BackSpaceQueue instance;

    public BackSpaceQueue() {
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner one stops two threads that both saw null from each creating one.
     */
    public static BackSpaceQueue getInstance() {
        if (instance == null) {
            synchronized (BackSpaceQueue.class) {
                if (instance == null) {
                    instance = new BackSpaceQueue();
                }
            }
        }

        return instance;
    }


    /**
     * Must run before push, pop or getQueueSize, because stepList is only created here; calling it
     * again empties the history.
     */
    public void init() {
        if (stepList == null) {
            stepList=new ArrayList<>();
        }
        stepList.clear();
    }

    /**
     * 操作入队，有类型，有数据
     *
     * @param step
     */
    public void push(Step step) {
        stepList.add(step);
        // Example: with ten steps stored, pushing an eleventh makes the size 11, so the oldest at
        // index 0 is removed and ten remain.
        if (stepList.size() > MAX_QUEUE_NUM) {
            stepList.remove(0);
        }
    }

    /**
     * 获取最近一次入队的记录并删除
     *
     * @return
     */
    public Step pop() {
        // An empty history yields null instead of throwing.
        if (stepList.size()==0){
            return null;
        }
        if (stepList!=null){
            // The newest step is the last element, so removal from the end gives last-in,
            // first-out order.
            Step step = stepList.get(stepList.size() - 1);
            stepList.remove(stepList.size() - 1);

            return step;
        }
        return null;
    }
    /**
     * 获取队列长度
     * @return
     */
    public int getQueueSize() {
        return stepList.size();
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER})
    public @interface Status {
    }
}
