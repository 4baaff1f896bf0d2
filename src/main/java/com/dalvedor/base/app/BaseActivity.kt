/*
 * Base activity that reports its runtime class simple name to PageIDUtil as the page key on every
 * resume.
 */
package com.dalvedor.base.app

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * PageID 对外统一为字符串
 * 模块自身对Activity等基础组件上的统一
 */
open class BaseActivity : RxAppCompatActivity() {

    override fun onResume() {
        super.onResume()
        val simpleName = this.javaClass.simpleName
        PageIDUtil.updatePageID(simpleName)
    }
}
