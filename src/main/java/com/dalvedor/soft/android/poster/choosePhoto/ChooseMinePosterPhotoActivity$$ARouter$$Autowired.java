/*
 * Copies the "posterCategory" int extra from the launching intent into
 * ChooseMinePosterPhotoActivity, keeping the field's current value when the extra is absent; it
 * runs when ARouter inject is called on that activity, as the base class does in initView.
 */
package com.dalvedor.soft.android.poster.choosePhoto;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseMinePosterPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseMinePosterPhotoActivity substitute = (ChooseMinePosterPhotoActivity)target;
    substitute.posterCategory = substitute.getIntent().getIntExtra("posterCategory", substitute.posterCategory);
  }
}
