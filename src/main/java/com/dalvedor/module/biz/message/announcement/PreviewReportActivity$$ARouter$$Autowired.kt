package com.dalvedor.module.biz.message.announcement

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.sdk.domain.model.message.SendDealReportEntity

//APT 此文件为 注解框架生成的 注入类，用于 完成 PreviewReportActivity 与 ARouter 之间 需要动态获取的对象注入。
class `PreviewReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The caller must put a SendDealReportEntity under "entity". If the extra is missing, the
     * non-null cast throws.
     */
    override fun inject(target: Any) {
        //通过 ARouter 获取到 序列化 服务能力
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        //通过 @Autowired 注解注入的参数
        (target as PreviewReportActivity).entity =
                target.intent.getSerializableExtra("entity") as SendDealReportEntity
    }
}
