package com.example.beitian.ui.mvp;

/**
 * 基础的presenter接口
 * 所有的 presenter 都要继承 这个 BasePresenter
 */

public interface BasePresenter<V extends BaseView> {

    /**
     * 将View 与 presenter 绑定起来
     *
     * @param view “”
     */
    void attachView(V view);

    /**
     * 将View 与 presenter 解除绑定状态 ，断开连接
     */
    void detachView();

}
