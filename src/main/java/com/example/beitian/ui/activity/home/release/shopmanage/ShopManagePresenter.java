/*
 * Builds request maps for the shop-management screen, sends each through an Api call, and passes
 * the results back to the attached view. Each request method puts its fields into a new HashMap,
 * and most of them add the current user id from UserUtil. Each request also hands in a callback
 * that calls one view method on success. The presenter keeps no state of its own beyond the mView
 * from its base class, which must be attached before any call because every method reads
 * mView.getContext(). Image upload goes through UpFileUtil rather than Api and reports its list
 * through imgSuccess. getShopMsg turns a failure into a getNewMsg call and upImg turns one into a
 * toast.
 */
package com.example.beitian.ui.activity.home.release.shopmanage;

import android.content.Intent;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.entity.ShopEntity;
import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UpFileUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商店
 */

public class ShopManagePresenter extends BasePresenterImpl<ShopManageContract.View>
        implements ShopManageContract.Presenter {
    /**
     * Only the current user's id goes into this request; the userId argument is not added to the
     * map.
     */
    @Override
    public void getShopMsg(String userId) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid", UserUtil.getUserId());


        // On failure the view's getNewMsg is called with no arguments, so the view gets neither
        // the code nor the message, and every failure code takes this same path.
        Api.getShopMsg(mView.getContext(), map, new ApiCallback<ShopEntity>() {
            @Override
            public void onSuccess(ShopEntity shopEntity, HttpEntity<ShopEntity> data) {
                mView.getMsg(shopEntity);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.getNewMsg();
            }
        });
    }

    @Override
    public void upImg(ArrayList<String> imgPath) {
        //先执行图片上传
        UpFileUtil upFileUtil = new UpFileUtil();
        // UpFileUtil uploads the local paths and reports the resulting list to onUpOver, which the
        // presenter forwards unchanged; on error only a toast is shown and no view method is
        // called.
        upFileUtil.upFile(mView.getContext(), imgPath, new UpFileUtil.UpFileListener() {
            @Override
            public void onUpOver(ArrayList<String> imgList) {
                mView.imgSuccess(imgList);
            }

            @Override
            public void onUpError() {
                ToastUtil.show("图片上传失败，请重新上传");
            }
        });
    }

    @Override
    public void upGood(String area, String city, String province, String latitude, String longgitude, String shopName,
                       List<ShopEntity.CommoditysBean> goods) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        map.put("area",area);
        map.put("city",city);
        map.put("province",province);
        map.put("latitude",latitude);
        // The parameter spelled longgitude is sent under the key longitude; each key is sent
        // exactly as written.
        map.put("longitude",longgitude);
        map.put("storeName",shopName);
        // The goods list is put into the map as the List object itself, not as a joined string.
        map.put("commoditys",goods);


        Api.releaseGoods(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp addressListResp, HttpEntity<AddressListResp> data) {
                // upSuccess, the toast and the UserService start all happen only on success, and
                // upGood is the only method in this class that starts the service.
                mView.upSuccess();
                ToastUtil.show("发布成功");
                //开启后台服务
                mView.getContext().startService(new Intent(mView.getContext(), UserService.class));

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void modifyGood(String name, String path, String id, String describle, String type, String value,String shopName) {
        // Sends a single commodity's fields as flat keys, unlike upGood and addGood, which send a
        // commoditys list; the id argument names the commodity being changed.
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        map.put("commodityName",name);
        map.put("commodityPhoto",path);
        map.put("commodityid",id);
        map.put("description",describle);
        map.put("payType",type);
        map.put("price",value);
        map.put("storeName",shopName);


        Api.modifyGoods(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp addressListResp, HttpEntity<AddressListResp> data) {
                // upSuccess is shared with upGood and addGood, so the view gets the same callback
                // after a release, an add or a modify.
                mView.upSuccess();
                ToastUtil.show("修改成功");
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void addGood(List<ShopEntity.CommoditysBean> goods) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        map.put("commoditys",goods);


        Api.addGoods(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp addressListResp, HttpEntity<AddressListResp> data) {
                mView.upSuccess();
                ToastUtil.show("发布成功");
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void delGood(String id) {
        HashMap<String,Object> map=new HashMap<>();
        // Only the commodity id goes into this request; unlike most requests here, no user id is
        // added.
        map.put("commodityid",id);


        Api.delGoods(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp addressListResp, HttpEntity<AddressListResp> data) {
                // Deletion has its own view callback, delSuccess, rather than the upSuccess used
                // by the other goods requests.
                mView.delSuccess();
                ToastUtil.show("删除成功");
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getKeyConfig() {
        HashMap<String,Object> map=new HashMap<>();
        // The config key is a fixed string, and the value comes back as a raw String that is
        // passed straight to getKeySuccess.
        map.put("key","extendOneGoods");


        Api.getConfigKey(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String str, HttpEntity<String> data) {
                mView.getKeySuccess(str);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void pay(double price) {
        HashMap<String,Object> map=new HashMap<>();
        // The key here is userId with a capital I, while the other requests in this class use
        // userid; each key is sent as written.
        map.put("userId",UserUtil.getUserId());
        map.put("orderBody","购买展示位");
        // The price goes in as a boxed double, with no rounding or formatting done here.
        map.put("orderTotalFee",price);
        map.put("type",3);

        Api.alpayShow(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String s, HttpEntity<String> data) {
                mView.paySuccess(s);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Same request as pay; the result is a WeiXinPay object, not a string.
     */
    @Override
    public void weChatPay(double price) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("userId",UserUtil.getUserId());
        map.put("orderBody","购买展示位");
        map.put("orderTotalFee",price);
        map.put("type",3);

        // Only the result type differs from pay, so the two requests carry identical maps.
        Api.weChatPay(mView.getContext(), map, new ApiCallback<WeiXinPay>() {
            @Override
            public void onSuccess(WeiXinPay s, HttpEntity<WeiXinPay> data) {
                mView.weChatPaySuccess(s);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getMyShopMsg() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",UserUtil.getUserId());
        // storeType is sent as a fixed value, and the response is parsed as MyShopEntity, not the
        // ShopEntity that getShopMsg uses.
        map.put("storeType",2);

        Api.getManageShopMsg(mView.getContext(), map, new ApiCallback<MyShopEntity>() {
            @Override
            public void onSuccess(MyShopEntity myShopEntity, HttpEntity<MyShopEntity> data) {
                mView.getMyShopMsgSuccess(myShopEntity);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
