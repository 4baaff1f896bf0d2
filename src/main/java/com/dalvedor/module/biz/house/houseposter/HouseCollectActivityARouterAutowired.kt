/*
 * Copies intent extras into a HouseCollectActivity by key when its initView calls ARouter inject.
 * Int, String and query-map fields keep their current values when an extra is missing, while list
 * and selectList become null.
 */
package com.dalvedor.module.biz.house.houseposter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap

class `HouseCollectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HouseCollectActivity
        substitute.list = substitute.intent.getSerializableExtra("list") as java.util.ArrayList<HouseListEntity>?
        substitute.selectList = substitute.intent.getSerializableExtra("selectList") as java.util.ArrayList<HouseListEntity>?
        substitute.entrance = substitute.intent.getIntExtra("entrance", substitute.entrance)
        substitute.houseType = substitute.intent.getIntExtra("houseType", substitute.houseType)
        substitute.pkCompanyDemand = substitute.intent.getStringExtra("pkCompanyDemand") ?: substitute.pkCompanyDemand
        // The elvis fallback covers only a missing or null extra; an extra present under this key
        // with another type makes the cast throw.
        substitute.queryMap = substitute.intent.getSerializableExtra("queryMap") as HouseListQueryMap? ?: substitute.queryMap
        substitute.searchText = substitute.intent.getStringExtra("searchText") ?: substitute.searchText
    }
}
