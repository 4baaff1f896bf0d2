/*
 * Hosts a multi-house picking screen. It reads the caller's "from" code, the house type and a
 * serializable list of house entities from the launching intent. It may show a toast telling the
 * user what to pick, then adds a HousePickMultipleOuterFragment built from those values into
 * flContent. initView is empty, so all setup runs in initData.
 */
package com.dalvedor.module.biz.house.list.pick

import android.os.Bundle
import android.text.TextUtils
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.utils.ToastUtils

/** 我的房源 选择房源列表
 * */
class HousePickMultipleListActivity : BaseLoadingActivity() {

    companion object {
        const val FROM_VR: Int = 2
        const val FROM_VIDEO:Int = 3
        const val FROM_HOUSE_POSTER: Int = 4
        const val FROM_MULTIPLE_SHARE: Int = 5
        const val FROM_SOCIETY_SHARE: Int = 6
        const val FROM_DOUYIN: Int = 8
        const val FROM_CONTRACT:Int = 9
        const val FROM_TAKE_LOOK_HOUSE:Int = 10
        const val FROM_MAIN_AI:Int = 11
    }

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing "from" acts as FROM_VR, which shows no toast. A missing houseType falls back
        // to HouseType.Second's value.
        val from = intent.getIntExtra("from", FROM_VR)
        val houseType = intent.getIntExtra("houseType", HouseType.Second.value)
        // A missing extra becomes an empty list, so the cast below fails only if the extra holds a
        // non-ArrayList value.
        val housesEntityList = intent.getSerializableExtra("housesEntityList")
                ?: ArrayList<HouseListEntity>()
        val housesEntityListToArrayList = housesEntityList as ArrayList<HouseListEntity>

        // FROM_VR, FROM_VIDEO, FROM_CONTRACT, FROM_TAKE_LOOK_HOUSE and unknown codes all yield
        // empty text, and the two share codes reuse one message.
        val tipsMsg = when (from) {
            FROM_VR -> ""
            FROM_HOUSE_POSTER -> "请选择一套房源来制作房源海报"
            FROM_MULTIPLE_SHARE -> "请选择一套房源进行分享"
            FROM_SOCIETY_SHARE -> "请选择一套房源进行分享"
            FROM_DOUYIN -> "请选择一套房源进行推广"
            FROM_MAIN_AI -> "请选择一套房源进行AI创作"
            else -> ""
        }
        // Empty text suppresses the toast, so those codes open the list silently.
        if (!TextUtils.isEmpty(tipsMsg)) {
            ToastUtils.showShortMsg(this, tipsMsg)
        }

        val beginTransaction = supportFragmentManager.beginTransaction()
        val outerFragment = HousePickMultipleOuterFragment.newInstance(
            from, houseType,
            housesEntityListToArrayList
        )
        beginTransaction.add(R.id.flContent, outerFragment).commit()
    }
}
