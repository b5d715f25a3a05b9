/*
 * Declares the MVP pair for the evaluation list: the presenter loads data in getData and hands the
 * result to the view through setData.
 */
package com.example.beitian.ui.fragment.evaluate;

import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class EvaluateContract {
    interface View extends BaseView {
        void setData(ArrayList<EvaluateVo> data);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();
    }
}
