/*
 * Fills the activity's teamid field from the intent extra named "teamid", which is the field every
 * request on that screen uses; getStringExtra gives null when the extra is absent. It also looks
 * up ARouter's SerializationService.
 */
package com.example.beitian.ui.activity.im.teamdata;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamdataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamdataActivity substitute = (TeamdataActivity)target;
    substitute.teamid = substitute.getIntent().getStringExtra("teamid");
  }
}
