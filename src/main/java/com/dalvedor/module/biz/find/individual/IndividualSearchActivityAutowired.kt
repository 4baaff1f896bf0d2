/*
 * Copies the "keyword" and "searchType" intent extras of an IndividualSearchActivity into its
 * fields when ARouter calls inject on it.
 */
package com.dalvedor.module.biz.find.individual

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IndividualSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other type of target.
        val substitute = target as IndividualSearchActivity
        // Without the "keyword" extra, keyword keeps its current value.
        substitute.keyword = substitute.intent.getStringExtra("keyword") ?: substitute.keyword
        // A missing searchType extra likewise leaves the field's current value in place.
        substitute.searchType = substitute.intent.getIntExtra("searchType", substitute.searchType)
    }
}
