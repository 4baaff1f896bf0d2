/*
 * Copies the oaMessageUserID string extra from the launching Intent into the matching field of an
 * EmailDetailActivity when ARouter injects it.
 */
package com.dalvedor.module.biz.message.emaildetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EmailDetailActivity$$ARouter$$Autowired implements ISyringe {

    /**
     * ARouter serialization service
     */
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService.class
        );



        // inject expects an EmailDetailActivity; any other target makes this cast throw
        // ClassCastException.
        EmailDetailActivity substituteTarget =
            (EmailDetailActivity) target;

        substituteTarget.oaMessageUserID =
            substituteTarget.getIntent().getStringExtra("oaMessageUserID");
    }
}
