/*
 * Copies the launching Intent's string extras into a TeamDetailActivity's injected fields when
 * ARouter runs injection. Each field is read under the key spelled like its name. An absent extra
 * leaves its field null.
 */
package com.example.beitian.ui.activity.im.teamdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TeamDetailActivity, or this cast throws ClassCastException.
    TeamDetailActivity substitute = (TeamDetailActivity)target;
    substitute.teamid = substitute.getIntent().getStringExtra("teamid");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.bg = substitute.getIntent().getStringExtra("bg");
    substitute.friend_id = substitute.getIntent().getStringExtra("friend_id");
    substitute.img1 = substitute.getIntent().getStringExtra("img1");
  }
}
