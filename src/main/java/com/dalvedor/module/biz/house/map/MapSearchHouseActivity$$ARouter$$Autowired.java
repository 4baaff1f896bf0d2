/*
 * ARouter injector that the activity runs from initData through ARouter inject: it looks up the
 * serialization service, then sets the activity's houseType from the launching intent's int extra
 * "houseType", keeping the field's current value when the extra is absent.
 */
package com.dalvedor.module.biz.house.map;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter Autowired注入实现类
 */
public class MapSearchHouseActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        MapSearchHouseActivity substitute = (MapSearchHouseActivity) target;
        substitute.houseType = substitute.getIntent().getIntExtra("houseType", substitute.houseType);
    }
}
