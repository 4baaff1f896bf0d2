/*
 * Removes the RecyclerView item animator, so item changes are applied without animation.
 */
package com.dalvedor.module.sdk.extensions

import androidx.recyclerview.widget.RecyclerView

// 去掉条目增删改的动画，避免刷新时闪烁
fun RecyclerView.closeAnimator() {
    itemAnimator = null
}
