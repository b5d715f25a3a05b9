/*
 * Copies the string extras roomid, name, img and userid from the launching Intent into the
 * same-named fields of a HousedetailActivity when ARouter injects it; getStringExtra leaves a
 * field null when its extra is absent.
 */
package com.example.beitian.ui.activity.im.housedetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HousedetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a HousedetailActivity, or this cast throws ClassCastException.
    HousedetailActivity substitute = (HousedetailActivity)target;
    substitute.roomid = substitute.getIntent().getStringExtra("roomid");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.img = substitute.getIntent().getStringExtra("img");
    substitute.userid = substitute.getIntent().getStringExtra("userid");
  }
}
