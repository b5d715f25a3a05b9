/*
 * Copies the "position" intent extra into an ImagePagerActivity's position field, so the viewer
 * can open on a chosen image. The object passed to inject must be an ImagePagerActivity, or the
 * cast fails.
 */
package com.example.beitian.ui.activity.imagepager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImagePagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImagePagerActivity substitute = (ImagePagerActivity)target;
    // A missing extra keeps the field's current value, which is 0 unless something set it earlier.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
