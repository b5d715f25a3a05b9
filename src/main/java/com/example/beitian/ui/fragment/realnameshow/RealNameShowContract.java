/*
 * Binds an empty view interface and a presenter typed to that view, for MVP wiring.
 */
package com.example.beitian.ui.fragment.realnameshow;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class RealNameShowContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
