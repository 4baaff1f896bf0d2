/*
 * Copies the "keyword" and "searchType" extras from the launching intent into an
 * IndividualSearchActivity's fields when initView calls ARouter's inject. A missing extra leaves
 * the field at its current value.
 */
package com.dalvedor.module.biz.find.individual

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter自动生成代码 */
class `IndividualSearchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target type.
        val substitute = target as IndividualSearchActivity

        // getStringExtra returns null when the extra is absent, so the existing keyword is kept.
        substitute.keyword = substitute.intent.getStringExtra("keyword") ?: substitute.keyword

        substitute.searchType = substitute.intent.getIntExtra("searchType", substitute.searchType)
    }
}
