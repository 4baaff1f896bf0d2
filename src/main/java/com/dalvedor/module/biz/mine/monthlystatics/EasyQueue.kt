package com.dalvedor.module.biz.mine.monthlystatics

/*
*
*当点击其他业务类型时,如果大于选中业务类型超过3个则执行
*1删除之前最前面的位置
*2然后添加新的业务到末尾
*3根据点击的位置计算选中状态
* */
interface EasyQueue {
    /**
     * EasyQueueImp drops slot 0 before adding when more than two slots are filled.
     */
    fun push(name: String)
    fun remove(position: Int)
}
