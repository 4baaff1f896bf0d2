/*
 * Copies the launch Intent's extras into the matching public fields of an EmailWriteActivity when
 * ARouter injects it. Each extra is read under the field's own name. entrance keeps its current
 * value when its extra is absent. The string and list fields are overwritten either way, so a
 * missing extra leaves them null.
 */
package com.dalvedor.module.biz.message.emaildetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class EmailWriteActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EmailWriteActivity substitute = (EmailWriteActivity) target;
        // getIntExtra needs a default, so passing the field's own initial value (0, a plain new
        // email) keeps it when no entrance extra was sent.
        substitute.entrance = substitute.getIntent().getIntExtra("entrance", substitute.entrance);
        substitute.theme = substitute.getIntent().getStringExtra("theme");
        substitute.receiver = (ArrayList) substitute.getIntent().getSerializableExtra("receiver");
        substitute.oaMessageUserID = substitute.getIntent().getStringExtra("oaMessageUserID");
        substitute.createTime = substitute.getIntent().getStringExtra("createTime");
        substitute.poster = (ArrayList) substitute.getIntent().getSerializableExtra("poster");
        substitute.html = substitute.getIntent().getStringExtra("html");
        substitute.attachmentList = (ArrayList) substitute.getIntent().getSerializableExtra("attachmentList");
    }
}
