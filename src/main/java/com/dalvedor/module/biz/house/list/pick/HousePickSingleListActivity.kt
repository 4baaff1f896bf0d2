/*
 * Hosts a single-house picker. initView reads houseType (defaulting to HouseType.Second's value)
 * and the recipient name (empty if absent) from the intent. It then adds a
 * HousePickSingleOuterFragment for them into flContent, and initData is empty.
 */
package com.dalvedor.module.biz.house.list.pick

import android.os.Bundle
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.HouseType

/** 房源信息选取
 * */
class HousePickSingleListActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_house_list
    }

    override fun initView() {
        val houseType = intent.getIntExtra("houseType", HouseType.Second.value)
        val name = intent.getStringExtra("name")?:""
        val beginTransaction = supportFragmentManager.beginTransaction()
        val innerFragment = HousePickSingleOuterFragment.newInstance(houseType, name)
        beginTransaction.add(R.id.flContent, innerFragment).commit()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
