/*
 * Base fragment that keeps its host activity, can subscribe itself to the default EventBus between
 * onActivityCreated and onDestroyView, and feeds page tracking. Becoming user-visible sets the
 * page ID from its class simple name. On resume it restores that ID only when it was the last
 * fragment to set one, which covers a return from another activity.
 */
package com.dalvedor.base.app

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.trello.rxlifecycle3.components.support.RxFragment
import org.greenrobot.eventbus.EventBus

open class BaseFragment : RxFragment() {
    lateinit var mActivity: Activity
        protected set

    protected open fun useEventBus() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the context is not an Activity.
        mActivity = (context as Activity?)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val simpleName = this.javaClass.simpleName
        PageIDUtil.checkBackFromActivity(simpleName)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            val simpleName = this.javaClass.simpleName
            PageIDUtil.updatePageID(simpleName)
        }
    }
}
