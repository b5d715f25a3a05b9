/*
 * Copies the launching intent's string extras into TalkSetActivity's four routed fields under the
 * same key names. It must run before those fields are read. A missing extra leaves its field null.
 */
package com.example.beitian.ui.activity.im.talkset;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TalkSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TalkSetActivity substitute = (TalkSetActivity)target;
    substitute.targetid = substitute.getIntent().getStringExtra("targetid");
    substitute.friend_id = substitute.getIntent().getStringExtra("friend_id");
    substitute.img = substitute.getIntent().getStringExtra("img");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
