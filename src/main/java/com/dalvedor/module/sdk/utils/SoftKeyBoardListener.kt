/*
 * Reports when the soft keyboard shows or hides by watching the window's visible height. observer
 * registers a global layout listener that stores the first height it sees as a baseline and
 * compares each later height with it. Each call to observer adds another listener, and none is
 * removed.
 */
package com.dalvedor.module.sdk.utils

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class SoftKeyBoardListener(
    val activity: AppCompatActivity,
    val onKeyBoardChangedListener: OnKeyBoardChangedListener
) {

    //纪录根视图的显示高度
    private var rootViewVisibleHeight = 0

    private val rootView: View = activity.window.decorView

    interface OnKeyBoardChangedListener {
        fun onKeyBoardChanged(isShow: Boolean)
    }

    fun observer() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            //获取当前界面可视部分
            rootView.getWindowVisibleDisplayFrame(r)
            //获取可视部分的高度
            val screenHeight = r.height()
            println("$screenHeight")
            // The first layout only stores the baseline, for example 2000 px, and reports nothing.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = screenHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度没有变化，可以不用继续操作
            if (rootViewVisibleHeight == screenHeight) {
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变化了，将当前可视高度与上次记录的高度进行对比
            //可视高度比上次减少超过200，说明键盘弹起了
            if (rootViewVisibleHeight - screenHeight > 200) {
                onKeyBoardChangedListener.onKeyBoardChanged(true)
                rootViewVisibleHeight = screenHeight
                return@addOnGlobalLayoutListener
            }
            //可视高度比上次增加超过200，说明键盘隐藏了
            if (screenHeight - rootViewVisibleHeight > 200) {
                onKeyBoardChangedListener.onKeyBoardChanged(false)
                rootViewVisibleHeight = screenHeight
                return@addOnGlobalLayoutListener
            }
        }
    }
}
