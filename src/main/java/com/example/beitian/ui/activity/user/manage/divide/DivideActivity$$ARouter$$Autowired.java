/*
 * Casts the target to DivideActivity and writes its lat and lng fields directly, which works only
 * while those fields stay non-private in this package.
 */
package com.example.beitian.ui.activity.user.manage.divide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "lat" and "lng" double extras into the fields, keeping a field's value when its extra
 * is missing.
 */
public class DivideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DivideActivity substitute = (DivideActivity)target;
    // Passing the field as the default keeps its 0.0 when no extra was sent, and DivideActivity
    // reads 0.0 as no starting point.
    substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
    substitute.lng = substitute.getIntent().getDoubleExtra("lng", substitute.lng);
  }
}
