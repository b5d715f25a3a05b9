/*
 * Lets presenters get a Context from the view they are attached to.
 */
package com.example.beitian.ui.mvp;

import android.content.Context;

/**
 * 所有的view的基类
 * 所有的view都继承自这个
 */

public interface BaseView {

    Context getContext();

}
