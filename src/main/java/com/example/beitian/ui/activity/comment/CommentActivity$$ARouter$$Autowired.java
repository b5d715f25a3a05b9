/*
 * Reads the launch intent's extras into CommentActivity's matching fields when ARouter injects it,
 * and looks up the serialization service on each call.
 */
package com.example.beitian.ui.activity.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentActivity substitute = (CommentActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.userid = substitute.getIntent().getStringExtra("userid");
    // The type extra falls back to the field's current value, which is 0 unless set beforehand, so
    // a missing extra leaves the field unchanged.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.header = substitute.getIntent().getStringExtra("header");
  }
}
