/*
 * Declares the two sides of the user resource screen: the presenter's request methods and the view
 * callbacks that receive each result.
 */
package com.example.beitian.ui.activity.user.res.userres;

import com.example.beitian.entity.ContactEntity;
import com.example.beitian.entity.ResEntity;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class UserResContract {
  interface Presenter extends BasePresenter<View> {
    void getUserResMsg(String userId);

    void getContact(String commercialid);

    void getPhone(String commercialid, int type);

    /**
     * Names and parameter spellings must be kept exactly as declared, because implementers
     * override them by signature.
     */
    void addFriedn(String frinedId, String reason);
  }

  interface View extends BaseView {
    void getUserResMsg(ResEntity resEntity);

    void getContactSuccess(ContactEntity contactEntity);

    void getPhoneSuccess(String phone);
    void addSuccess();
  }
}
