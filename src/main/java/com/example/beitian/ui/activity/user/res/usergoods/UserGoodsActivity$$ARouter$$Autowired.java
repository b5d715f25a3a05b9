/*
 * Fills the activity's userid and distance fields from the launching intent's string extras under
 * those same keys, and stores the SerializationService that ARouter returns.
 */
package com.example.beitian.ui.activity.user.res.usergoods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserGoodsActivity substitute = (UserGoodsActivity)target;
    // getStringExtra returns null for a missing key, so a launch without distance leaves that
    // field null and the label later reads "距离 nullKM".
    substitute.userid = substitute.getIntent().getStringExtra("userid");
    substitute.distance = substitute.getIntent().getStringExtra("distance");
  }
}
