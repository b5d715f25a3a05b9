/*
 * Sends the recycle center's three requests and forwards each successful result to one view
 * callback. Only getKeyConfig handles failure: status 3003 asks the view to show the VIP dialog,
 * and status 1006 opens the real-name page. Other failures, and every failure of the other two
 * requests, do nothing, so if getOrangeMsg fails, getMsg is never called and the activity's
 * orangeCenter stays null.
 */
package com.example.beitian.ui.activity.user.recyclcenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.OrangeCenterEntity;
import com.example.beitian.entity.RecyclCenterVO;
import com.example.beitian.entity.orangekey;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.util.HashMap;

public class RecyclCenterPresenter extends BasePresenterImpl<RecyclCenterContract.View>
        implements RecyclCenterContract.Presenter {
    @Override
    public void getOrangeMsg() {
        HashMap<String, Object> map = new HashMap<>();
        // The orange details are requested for the user stored in UserUtil at call time.
        map.put("userid", UserUtil.getUserId());
        Api.getOrangeMsg(mView.getContext(), map, new ApiCallback<OrangeCenterEntity>() {
            @Override
            public void onSuccess(OrangeCenterEntity data, HttpEntity<OrangeCenterEntity> baseEntity) {
                mView.getMsg(data);
            }

            @Override
            public void onFail(int status, String message) {

            }
        });
    }

    @Override
    public void getKeyConfig() {
        HashMap<String,Object> map = new HashMap<>();
        // "reachOrangeNum" names the config entry that is requested; the count in the reply
        // decides the activity's exchange branch.
        map.put("key","reachOrangeNum");
        map.put("userid",UserUtil.getUserId());
        Api.getOrangeKey(mView.getContext(), map, new ApiCallback<orangekey>() {
            @Override
            public void onSuccess(orangekey data, HttpEntity<orangekey> baseEntity) {
                mView.getKeySuccess(data);
            }

            @Override
            public void onFail(int status, String message) {
                // 3003：该账户未开通会员；1006：账户未实名
                if (status == 3003) {
                    mView.openVip();
                } else if (status == 1006) {
                    // This navigates straight from the presenter instead of going through a view
                    // callback.
                    ARouter.getInstance().build(ARouteConfig.getRealName(false)).navigation();
                }

            }
        });
    }

    @Override
    public void getRecycleCenter() {
        HashMap<String,Object> map = new HashMap<>();
        // The map is left empty, so this request sends no user id.
        Api.getRecycleCenter(mView.getContext(), map, new ApiCallback<RecyclCenterVO>() {
            @Override
            public void onSuccess(RecyclCenterVO data, HttpEntity<RecyclCenterVO> baseEntity) {
                mView.getRecycleCenterMsgSuccess(data);
            }

            @Override
            public void onFail(int status, String message) {

            }
        });
    }
}
