/*
 * Fills ReadCommentActivity's commentid from the "commentid" string extra of the launching intent.
 * Injection must run before initView reads commentid, or the detail request is sent with null.
 */
package com.example.beitian.ui.activity.readcomment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadCommentActivity substitute = (ReadCommentActivity)target;
    // commentid stays null when the intent has no such extra.
    substitute.commentid = substitute.getIntent().getStringExtra("commentid");
  }
}
