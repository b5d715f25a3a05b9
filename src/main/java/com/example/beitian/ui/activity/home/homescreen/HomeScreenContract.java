/*
 * Defines the MVP pair for the filter screen: the view adds nothing to BaseView, and the presenter
 * supplies the two option lists.
 */
package com.example.beitian.ui.activity.home.homescreen;

import com.example.beitian.entity.sel.ScreenSel;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.List;

public class HomeScreenContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The activity depends on list positions, so the order of items here fixes the meaning of
         * each choice.
         */
        List<ScreenSel> getDis() ;
        List<ScreenSel> getSmart() ;
    }
}
