/*
 * Fills AddteamuserActivity's teamid and name fields from the launch Intent's String extras under
 * the keys teamid and name; a missing extra leaves that field null. The target must be an
 * AddteamuserActivity, or the cast fails.
 */
package com.example.beitian.ui.activity.im.addteamuser;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddteamuserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddteamuserActivity substitute = (AddteamuserActivity)target;
    substitute.teamid = substitute.getIntent().getStringExtra("teamid");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
