/*
 * Copies route extras into UsermessageActivity fields. inject casts the target to the activity and
 * reads the userid string extra from its intent. The field stays null unless inject runs before it
 * is read.
 */
package com.example.beitian.ui.activity.usermessage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UsermessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UsermessageActivity substitute = (UsermessageActivity)target;
    // If the intent has no userid extra, getStringExtra returns null and the field is set to null.
    substitute.userid = substitute.getIntent().getStringExtra("userid");
  }
}
