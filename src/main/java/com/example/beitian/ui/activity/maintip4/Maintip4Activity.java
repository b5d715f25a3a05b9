/*
 * Last page of the tip chain: it shows its layout without a title bar, and its next button posts a
 * TipEvent and closes instead of opening another page.
 */
package com.example.beitian.ui.activity.maintip4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.beitian.Event.TipEvent;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class Maintip4Activity extends MVPBaseActivity<Maintip4Contract.View, Maintip4Presenter> implements
        Maintip4Contract.View {

    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tip4;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Resource id 0 removes the root container's background.
        llParent. setBackgroundResource(0);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }


    @OnClick(R.id.iv_next)
    public void onNextClick()
    {
        // Goes to the default bus before finishing, so any subscriber registered for TipEvent
        // hears that this button was pressed.
        EventBus.getDefault().post(new TipEvent());
        finish();
    }

    /**
     * Leaving out the super call makes the back key do nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
