package com.dalvedor.dynamic

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dalvedor.dynamic.model.VrOrderRefreshEvent
import com.google.android.material.tabs.TabLayout
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * VR shooting tasks (/vrorder/list): the orders open to take, and the user's own tasks. The rows
 * of the first tab take an order through this activity.
 */
class VrTaskTabActivity : RxAppCompatActivity() {

    private val pages by lazy {
        listOf<Pair<String, Fragment>>(
            "抢单" to (supportFragmentManager.findFragmentByTag("抢单") ?: VrTaskListFragment()),
            "我的任务" to (supportFragmentManager.findFragmentByTag("我的任务") ?: VrMyTaskListFragment())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabs = TabLayout(this)
        val container = FrameLayout(this).apply {
            id = pages.map { it.second }.firstOrNull { it.isAdded }?.id ?: View.generateViewId()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(container, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
        pages.forEach { tabs.addTab(tabs.newTab().setText(it.first)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(container.id, pages[tab.position].second)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        show(container.id, pages[0].second)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** An order taken, started or finished in a detail screen: both lists load their first page again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVrOrderRefresh(event: VrOrderRefreshEvent) {
        (pages[0].second as VrTaskListFragment).let { if (it.view != null) it.fetchData(1) }
        (pages[1].second as VrMyTaskListFragment).let { if (it.view != null) it.fetchData(1) }
    }

    private fun show(containerId: Int, fragment: Fragment) {
        // the pages load when they are first shown to the user (BaseLoadingFragment's lazy load) and are
        // kept, hidden, while the other is shown
        fragment.userVisibleHint = true
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEach { if (it.second != fragment && it.second.isAdded) transaction.hide(it.second) }
        (if (fragment.isAdded) transaction.show(fragment)
        else transaction.add(containerId, fragment, pages.first { it.second == fragment }.first)).commit()
    }
}
