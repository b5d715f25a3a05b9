/*
 * Copies the "teamid" string extra from the activity's launching intent into its teamid field,
 * which the activity passes to every presenter request.
 */
package com.example.beitian.ui.activity.im.teambannedset;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeambannedsetActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a TeambannedsetActivity, or the cast throws ClassCastException.
        TeambannedsetActivity substitute = (TeambannedsetActivity)target;
        substitute.teamid = substitute.getIntent().getStringExtra("teamid");
    }
}
