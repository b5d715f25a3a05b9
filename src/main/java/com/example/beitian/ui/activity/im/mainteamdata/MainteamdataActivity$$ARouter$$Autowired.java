/*
 * Fills the activity's teamid field from the "teamid" string extra of its launching intent when
 * ARouter calls inject. The target must be a MainteamdataActivity, or the cast throws.
 */
package com.example.beitian.ui.activity.im.mainteamdata;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainteamdataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainteamdataActivity substitute = (MainteamdataActivity)target;
    substitute.teamid = substitute.getIntent().getStringExtra("teamid");
  }
}
