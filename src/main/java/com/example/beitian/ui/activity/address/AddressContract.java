package com.example.beitian.ui.activity.address;

import com.example.beitian.entity.AddressVO;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class AddressContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * update true calls the update endpoint and false calls the insert endpoint.
         */
        void setAddress(boolean update, String name, String phone, String city, String desc);

        void getAddress();
    }

    interface View extends BaseView {
        void setSuccess();

        /**
         * The view treats a null argument as no saved address.
         */
        void setAddress(AddressVO addressVO);
    }
}
