package com.dalvedor.module.sdk.utils

import android.util.SparseArray
import android.view.View

/**
 * 预先创建的布局缓存，按布局 id 存取，用来加快首屏显示
 */
object ViewPool {

    private val views = SparseArray<View>()

    @JvmStatic
    @Synchronized
    fun putView(layoutId: Int, view: View) {
        views.put(layoutId, view)
    }

    /**
     * 取出还没挂到父布局上的缓存 View，没有时返回 null；remove 为 true 时取出后从缓存中移除
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun getView(layoutId: Int, remove: Boolean = false): View? {
        val view = views.get(layoutId) ?: return null
        if (remove) views.remove(layoutId)
        return if (view.parent == null) view else null
    }
}
