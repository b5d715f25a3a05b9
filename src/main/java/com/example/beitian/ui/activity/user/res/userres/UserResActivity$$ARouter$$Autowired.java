/*
 * Injects UserResActivity's routed fields: ARouter calls inject with the activity, and userid and
 * distance are copied from the launching Intent's string extras of the same names.
 */
package com.example.beitian.ui.activity.user.res.userres;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserResActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserResActivity substitute = (UserResActivity)target;
    // An extra missing from the Intent leaves its field null.
    substitute.userid = substitute.getIntent().getStringExtra("userid");
    substitute.distance = substitute.getIntent().getStringExtra("distance");
  }
}
