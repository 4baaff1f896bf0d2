package com.dalvedor.dynamic

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * VR shooting tasks (/vrorder/list): the orders open to take, and the user's own tasks. The rows
 * of the first tab take an order through this activity.
 */
class VrTaskTabActivity : RxAppCompatActivity() {

    private val pages = listOf<Pair<String, Fragment>>("抢单" to VrTaskListFragment(), "我的任务" to VrMyTaskListFragment())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabs = TabLayout(this)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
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
    }

    private fun show(containerId: Int, fragment: Fragment) {
        // the pages load when they are shown to the user (BaseLoadingFragment's lazy load)
        fragment.userVisibleHint = true
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
