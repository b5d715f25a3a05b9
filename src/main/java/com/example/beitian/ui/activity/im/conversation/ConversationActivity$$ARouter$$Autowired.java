/*
 * Copies five string extras of the launching Intent into the same-named ConversationActivity
 * fields when ARouter injects into that activity.
 */
package com.example.beitian.ui.activity.im.conversation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConversationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConversationActivity substitute = (ConversationActivity)target;
    // getStringExtra returns null for an absent key, so any missing extra leaves its field null.
    substitute.targetid = substitute.getIntent().getStringExtra("targetid");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.bg = substitute.getIntent().getStringExtra("bg");
    substitute.friend_id = substitute.getIntent().getStringExtra("friend_id");
    substitute.img = substitute.getIntent().getStringExtra("img");
  }
}
