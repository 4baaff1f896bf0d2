/*
 * Shows a swipeable pager of AI-generated pages, one page per generation request. Each call to
 * make appends an AIMakeFragment and a matching indicator dot, then jumps to the new page. The
 * first page comes from the intent's bean, and later pages come from the bottom view's
 * onMakeListener. All fragments share one random scriptGroup unless the bean's script type is -2.
 * The page-change callback recolours the dots, which relies on there being one dot per fragment.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.video.AIChatGptBean
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.ui.shapeview.ShapeView
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.view.AIMakeBottomView
import com.dalvedor.soft.android.shortvideo.view.adapter.AIMakePagerAdapter
import com.dalvedor.soft.android.shortvideo.view.fragment.AIMakeFragment
import kotlinx.android.synthetic.main.activity_ai_make.*

import java.util.UUID

class AIMakeActivity : BaseLoadingActivity() {

    /**
     * Lazily created; make appends to it, and its fragment count drives the current item and the
     * offscreen limit.
     */
    private val adapter by lazy { AIMakePagerAdapter(this) }
    /**
     * Created once per activity instance, so every fragment made here gets the same group unless
     * the bean supplies its own.
     */
    private val scriptGroup by lazy { UUID.randomUUID().toString() }

    // dp to px using the system display density
    private val Int.dp2px: Int
        get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

    override fun initView() {
        val chatGptBean = intent.getSerializableExtra("chatGptBean") as AIChatGptBean
        titleBar.setTitleText(chatGptBean.scene.scene)
        viewPager.adapter = adapter
        try {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child; if the
            // cast fails, the try leaves the default overscroll in place.
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        } catch (e: Exception) {
        }
        bottomView.initData(chatGptBean)
        // The first page loads only when the script type is neither -2 nor -1, so type -1 passes
        // isLoad=false; pages requested from the bottom view always load.
        make(chatGptBean, !(chatGptBean.chatai_script_type == -2 || chatGptBean.chatai_script_type == -1))
        bottomView.onMakeListener = {
            make(it, true)
        }
    }

    override fun initEvent() {
        titleBar.setOnMenuClickListener {
            val bean = SharePrefManager.getFeedbackNotificationBean()
            Launcher.enterFeedBack(0, bean)
            SharePrefManager.setFeedbackSearchTime(DateUtils.getTimeNow())
            SharePrefManager.setFeedbackNotification(bean.pkUserFeedback)
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until llIndicator.childCount) {
                    val shapeView = llIndicator.getChildAt(i) as ShapeView
                    // The selected dot gets the theme colour and the others grey, so llIndicator
                    // must hold exactly one child per page.
                    shapeView.buildShape().setSolidColorRes(if (i == position) com.dalvedor.optimize.R.color.theme_color else com.dalvedor.dynamic.R.color.color_c7c7c7)
                }
            }
        })
    }

    private fun make(chatGptBean: AIChatGptBean, isLoad: Boolean) {
        // Type -2 reuses the bean's own script_group; any other type uses this activity's shared
        // UUID.
        val group = if (chatGptBean.chatai_script_type == -2) {
            chatGptBean.script_group
        } else {
            scriptGroup
        }
        val fragment = AIMakeFragment.newInstance(chatGptBean, group, isLoad)
        adapter.addData(fragment)
        addIndicator()
        val count = adapter.fragments.size
        // This selects the page just added and keeps every page alive; for example, the third make
        // sets currentItem to 2 and the limit to 3.
        viewPager.currentItem = count - 1
        viewPager.offscreenPageLimit = count

        // The indicator and tip appear once a second page exists and are not hidden again here.
        if (llIndicator.visibility != View.VISIBLE && count > 1) {
            llIndicator.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTips).visibility = View.VISIBLE
        }
    }

    private fun addIndicator() {
        val shapeView = ShapeView(this)
        shapeView.buildShape().setShapeType(1)
        shapeView.buildShape().setSolidColorRes(com.dalvedor.dynamic.R.color.color_c7c7c7)
        // Each dot is 5dp with 4dp side margins; dp2px rounds, so at density 2.75, 5dp gives
        // 5*2.75+0.5=14.25, which becomes 14 px.
        val lp = LinearLayout.LayoutParams(5.dp2px, 5.dp2px)
        lp.setMargins(4.dp2px, 0, 4.dp2px, 0)
        llIndicator.addView(shapeView, lp)
    }

    /**
     * This lets other code enable or disable the bottom view's make action; calling it with no
     * argument enables it.
     */
    fun canMake(can: Boolean = true) {
        bottomView.canMake(can)
    }

    override fun getLayoutId() = com.dalvedor.soft.android.Presentation.R.layout.activity_ai_make
}
