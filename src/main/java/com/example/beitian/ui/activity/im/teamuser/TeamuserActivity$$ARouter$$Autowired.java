/*
 * Copies the teamid and edit extras from the launching Intent into a TeamuserActivity. A missing
 * teamid leaves null. A missing edit keeps the field's current value, false by default.
 */
package com.example.beitian.ui.activity.im.teamuser;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamuserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamuserActivity substitute = (TeamuserActivity)target;
    substitute.teamid = substitute.getIntent().getStringExtra("teamid");
    substitute.edit = substitute.getIntent().getBooleanExtra("edit", substitute.edit);
  }
}
