/*
 * Declares a presenter and view pair for a screen that switches between a size bar and a color bar
 * and ends in cancel or in confirm with a Bitmap.
 */
package com.tortalor.android.imageeditor.activity.characters;

import android.graphics.Bitmap;

import com.tortalor.android.imageeditor.activity.controller.MainControllerContract;
import com.tortalor.android.imageeditor.core.BaseContract;

public interface CharactersContract {
    /**
     * Presenter adds these four actions to BaseContract.BasePresenter.
     */
    interface Presenter extends BaseContract.BasePresenter {
        /**
         * 转变控制模式至选择大小
         */
        void switchSize();

        /**
         * 转变控制模式至选择颜色
         */
        void switchColor();

        /**
         * 取消
         */
        void cancel();

        /**
         * 确认
         * @param bitmap
         */
        void confirm(Bitmap bitmap);
    }

    /**
     * The view's presenter type is MainControllerContract.Presenter, not the Presenter declared in
     * this interface.
     */
    interface View extends BaseContract.BaseView<MainControllerContract.Presenter> {
        /**
         * 初始化色彩选择器
         */
        void initColorSelector();

        /**
         * 设置下划线位置，确定当前功能选择条的位置
         * @param view
         */
        void setUnderLineHorizontalBias(android.view.View view);

        /**
         * 切换显示颜色选择条
         */
        void showColorBar();

        /**
         * 切换显示大小选择器
         */
        void showSizeBar();
    }
}
