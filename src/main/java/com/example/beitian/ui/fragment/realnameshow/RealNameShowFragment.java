/*
 * Fragment showing a fixed layout with no intent handling or view setup. Its only behaviour is the
 * next button, which posts a RealNameTabEvent carrying 1 on the default EventBus, so any tab
 * switch happens in whichever subscriber receives that event.
 */
package com.example.beitian.ui.fragment.realnameshow;

import android.os.Bundle;

import butterknife.OnClick;

import com.example.beitian.Event.RealNameTabEvent;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseFragment;

import org.greenrobot.eventbus.EventBus;

public class RealNameShowFragment extends MVPBaseFragment<RealNameShowContract.View, RealNameShowPresenter> implements RealNameShowContract.View {
    @Override
    protected void handleIntent(Bundle bundle) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realname_show;
    }


    @OnClick(R.id.tv_next)
    public void onNextClick(){
        EventBus.getDefault().post(new RealNameTabEvent(1));
    }
}
