/*
 * Declares the MVP pair for the friend-request list: getData loads the requests and setData
 * delivers them to the view.
 */
package com.example.beitian.ui.fragment.interaction;

import com.example.beitian.entity.InteractionVo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class InteractionContract {
    interface View extends BaseView {
        void setData(ArrayList<InteractionVo> data);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();


    }
}
