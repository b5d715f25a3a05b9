/*
 * Fills RealNameActivity's first field from the launching Intent when ARouter injects this
 * activity's autowired values, and also looks up ARouter's serialization service.
 */
package com.example.beitian.ui.activity.realname;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealNameActivity substitute = (RealNameActivity)target;
    // Reads the boolean extra keyed "first". When the extra is absent, the field's current value
    // is kept, which is false unless something set it earlier.
    substitute.first = substitute.getIntent().getBooleanExtra("first", substitute.first);
  }
}
