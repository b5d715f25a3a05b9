/*
 * Copies route extras from the launching Intent into ReportFriendActivity's fields. When there is
 * no "type" extra, type keeps its current value; a missing string extra leaves its field null.
 * initView reads these fields, so inject has to run before it.
 */
package com.example.beitian.ui.activity.im.reportfriend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportFriendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportFriendActivity substitute = (ReportFriendActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.friend_id = substitute.getIntent().getStringExtra("friend_id");
    substitute.img = substitute.getIntent().getStringExtra("img");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.housenum = substitute.getIntent().getStringExtra("housenum");
  }
}
