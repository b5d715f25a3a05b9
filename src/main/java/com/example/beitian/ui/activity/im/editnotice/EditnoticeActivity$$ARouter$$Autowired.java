/*
 * Fills EditnoticeActivity's teamid, name and message fields from the string extras of the same
 * names on the activity's launching intent. An extra that is absent leaves its field null.
 */
package com.example.beitian.ui.activity.im.editnotice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditnoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditnoticeActivity substitute = (EditnoticeActivity)target;
    // The target must be an EditnoticeActivity, or the cast above throws.
    substitute.teamid = substitute.getIntent().getStringExtra("teamid");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.message = substitute.getIntent().getStringExtra("message");
  }
}
