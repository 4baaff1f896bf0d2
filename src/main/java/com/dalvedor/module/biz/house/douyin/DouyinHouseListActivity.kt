/*
 * Lists houses in three pager pages, always in the order Second, Rent, New, each with a matching
 * tab title. The tab layout and the pager are linked both ways. The house type passed in the
 * intent picks the starting tab after a delay.
 */
package com.dalvedor.module.biz.house.douyin

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.HouseType

class DouyinHouseListActivity : BaseLoadingActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var vp: ViewPager
    /**
     * Falls back to Second when the intent carries no house type.
     */
    private var houseType: Int = HouseType.Second.value

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_douyin_progress
    }

    override fun initView() {
        houseType = intent.getIntExtra("houseType", HouseType.Second.value)
        tabLayout = findViewById(R.id.tl_tab_douyin_house_list)
        vp = findViewById(R.id.vp_douyin_house_list)
        // A limit of 3 keeps all three pages attached at once.
        vp.offscreenPageLimit = 3

        vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

            // Each fragment is created once, with the adapter. Its position must match the tab
            // title order and the indexes used in the delayed selection below.
            var fragments: List<DouyinHouseListFragment> = listOf(
                    DouyinHouseListFragment.instance(HouseType.Second.value),
                    DouyinHouseListFragment.instance(HouseType.Rent.value),
                    DouyinHouseListFragment.instance(HouseType.New.value)
            )

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        tabLayout.setTabBeans(listOf(
            TabBean("二手房"), TabBean("租房"), TabBean("新房")
        ))
        tabLayout.setViewPager(vp)
        // A tab click scrolls the pager to that page with animation.
        tabLayout.setOnTabClickBeforeAnimatorListener { i ->
            vp.setCurrentItem(i, true)
        }

        // The tab is selected 500 ms later instead of at once. A houseType that matches none of
        // the three values selects nothing, and the first page stays selected.
        tabLayout.postDelayed({
            if (houseType == HouseType.Second.value) {
                tabLayout.select(0)
            } else if (houseType == HouseType.Rent.value) {
                tabLayout.select(1)
            } else if (houseType == HouseType.New.value) {
                tabLayout.select(2)
            }
        }, 500)
    }

    companion object {
        fun startActivity(houseType: Int, context: Context) {
            val intent = Intent(context, DouyinHouseListActivity::class.java)
            intent.putExtra("houseType", houseType)
            context.startActivity(intent)
        }
    }
}
