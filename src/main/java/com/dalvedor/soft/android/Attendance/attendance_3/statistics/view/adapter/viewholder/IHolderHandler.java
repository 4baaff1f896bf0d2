/*
 * Shared by the statistics list's row holders: handler binds a row's bean, setItemClick does
 * nothing unless overridden, and rotateArrow animates an expand arrow.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.viewholder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.StatisticsAdapter;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.IStatisticsBean;

/**
 * 统计列表各类行的共同行为：绑定数据、可选的点击回调，以及箭头旋转动画
 */
public interface IHolderHandler {

    void handler(IStatisticsBean bean);

    /**
     * 不响应点击的行（如结束行）不必实现
     */
    default void setItemClick(StatisticsAdapter.OnItemClickListener onItemClickListener) {
    }

    /**
     * 箭头在 200 毫秒内从 from 度转到 to 度，listener 可为空
     */
    default void rotateArrow(float from, float to, ImageView arrow, Animator.AnimatorListener listener) {
        // Animates the view's rotation property, so the arrow stays at the "to" angle afterwards;
        // e.g. 0 to 180 flips it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", from, to).setDuration(200);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
