/*
 * Hosts a pager with a single page that lists the demands assigned to one operation. onCreate
 * copies pkOperation, houseType and totalCount from the launching intent into public fields. The
 * fragment reads these fields through its host activity when it loads data, so they are filled
 * before the adapter is set.
 */
package com.dalvedor.module.biz.demand.list.demandDistribution

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil

class DemandDistributionActivity : AppCompatActivity() {

    lateinit var viewPager: NoScrollViewPager
    lateinit var pkOperation: String
    var houseType: Int = 0
    var totalCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demand_distribution)

        StatusBarUtil.setStatusBarLightMode(this, Session.isDalvedor)

        StatusBarUtil.setDefaultStatusBarColor(this)

        viewPager = findViewById<NoScrollViewPager>(R.id.vp_demand_distribution)

        // A missing extra becomes an empty string, so the lateinit field is always initialised
        // before the fragment reads it.
        pkOperation = intent.getStringExtra("pkOperation") ?: ""

        houseType = intent.getIntExtra("houseType", 0)

        totalCount = intent.getIntExtra("totalCount", 0)

        val list = ArrayList<Fragment>()

        list.add(DemandDistributionFragment())

        viewPager.adapter = ViewPagerAdapter(supportFragmentManager, list)

    }

}
