/*
 * Pairs the face-upload presenter, which takes a list of local picture paths, with a view that is
 * called once that upload succeeds.
 */
package com.example.beitian.ui.fragment.realnameface;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class RealnamefaceContract {
    interface View extends BaseView {
        void onSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void upImg(ArrayList<String> picPaths);
    }
}
