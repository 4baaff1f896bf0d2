package com.dalvedor.base.app

import com.trello.rxlifecycle3.components.support.RxFragment

open class BaseFragment : RxFragment() {
    override fun onResume() {
        super.onResume()
        val simpleName = this.javaClass.simpleName
        // This restores the page ID only if this fragment was the last one recorded as current.
        PageIDUtil.checkBackFromActivity(simpleName)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A visible hint marks this fragment as the current page.
        if (isVisibleToUser) {
            val simpleName = this.javaClass.simpleName
            PageIDUtil.updatePageID(simpleName)
        }
    }
}
