/*
 * Base for contract detail pages shown as fragments over the activity content: replace places the
 * page, finish removes it, and post or postFinish send events on the default EventBus. When
 * useEventBus() is true, the page is registered while its view exists.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import org.greenrobot.eventbus.EventBus

abstract class BaseContractFragment : BaseLoadingFragment() {

    private val eventBus = EventBus.getDefault()

    /**
     * 状态等管理
     */
    protected val manager = ContractDetailManager

    /**
     * Uses android.R.id.content as the container, so the page covers the activity's whole content
     * view.
     */
    fun replace(manager: FragmentManager, transition: Int = FragmentTransaction.TRANSIT_FRAGMENT_FADE) {
        val transaction = manager.beginTransaction()
        transaction.replace(android.R.id.content, this)
        transaction.setTransition(transition)
        transaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * 关闭本页面
     */
    fun finish() {
        val transaction = parentFragmentManager.beginTransaction()
        transaction.remove(this)
        // Allowing state loss lets the page close after the host has saved its state, where a
        // plain commit would throw.
        transaction.commitAllowingStateLoss()
    }


    fun post(event: Any) {
        eventBus.post(event)
    }

    /**
     * The event is sent before the removal transaction is committed.
     */
    fun postFinish(event: Any) {
        post(event)
        finish()
    }

    /**
     * 处理返回键
     * @return 是否拦截了事件（覆盖了此方法并return true）
     */
    open fun onKeyBack(): Boolean {
        return false
    }

}
