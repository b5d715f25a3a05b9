/*
 * Fills the ad screen's fields from its launch intent: inject fetches the router's serialization
 * service, then copies the "img" string extra into the activity's img field.
 */
package com.example.beitian.ui.activity.falshad;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FalshADActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FalshADActivity substitute = (FalshADActivity)target;
    substitute.img = substitute.getIntent().getStringExtra("img");
  }
}
