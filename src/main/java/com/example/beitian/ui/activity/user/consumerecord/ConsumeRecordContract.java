/*
 * Declares both sides of the consume record screen: the presenter's getRecord fetches records, and
 * the view's getRecordSuccess receives them to build the list.
 */
package com.example.beitian.ui.activity.user.consumerecord;

import com.example.beitian.entity.ConsumeRecordEntity;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.List;

public class ConsumeRecordContract {
    interface View extends BaseView {
        void getRecordSuccess(List<ConsumeRecordEntity> data);
    }

    interface Presenter extends BasePresenter<View> {
            public void getRecord();
    }
}
