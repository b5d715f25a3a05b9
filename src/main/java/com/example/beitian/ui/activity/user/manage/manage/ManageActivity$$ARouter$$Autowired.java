/*
 * Copies the int intent extra "storeType" into ManageActivity.storeType when inject is called with
 * that activity as target. If the extra is absent, the field keeps its current value.
 */
package com.example.beitian.ui.activity.user.manage.manage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManageActivity substitute = (ManageActivity)target;
    substitute.storeType = substitute.getIntent().getIntExtra("storeType", substitute.storeType);
  }
}
