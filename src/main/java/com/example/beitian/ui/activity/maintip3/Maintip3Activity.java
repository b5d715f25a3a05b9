/*
 * Third page of the tip chain: it shows its layout without a title bar, clears the root
 * background, and its next button opens the fourth tip page.
 */
package com.example.beitian.ui.activity.maintip3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.beitian.R;
import com.example.beitian.ui.activity.maintip4.Maintip4Activity;
import com.example.beitian.ui.mvp.MVPBaseActivity;

public class Maintip3Activity extends MVPBaseActivity<Maintip3Contract.View, Maintip3Presenter> implements
        Maintip3Contract.View {

    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tip3;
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
        // Finishing right after the start drops this page from the back stack.
        startActivity(new Intent(Maintip3Activity.this,Maintip4Activity.class));
        finish();
    }

    /**
     * Leaving out the super call makes the back key do nothing here.
     */
    @Override
    public void onBackPressed() {

    }
}
