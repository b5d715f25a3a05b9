/*
 * Screen for managing one main store or stall and its branch slots, of the type given by
 * storeType. initView asks the presenter for the shop data, and getMyShopMsg splits the reply into
 * main (the entry with mark 0) and datas (branches plus blank slots). Each successful open or
 * close of the main or of a branch triggers another getMyShopMsg request, so the on-screen state
 * always comes back from the server. child_cloneId carries the chosen branch across the trip to
 * the location picker, and changeEvent uses it when new coordinates arrive. Payment runs from
 * getKeySuccess through a pay dialog to either Alipay (paySuccess, then mHandler) or WeChat
 * (weChatPay, then onEventMainThread).
 */
package com.example.beitian.ui.activity.user.manage.manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.Event.ChangeEvent;
import com.example.beitian.Event.ScreenEvent;
import com.example.beitian.Event.WeChatMessage;
import com.example.beitian.R;
import com.example.beitian.base.Constant;
import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.entity.pay.AuthResult;
import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.activity.user.manage.myshop.ShopAdapter;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.MenuDialog;
import com.example.beitian.ui.dialog.PayDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.ToastUtil;
import com.example.commen.ARouteConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/youduo/user/my_shop")
public class ManageActivity extends MVPBaseActivity<ManageContract.View, ManagePresenter> implements ManageContract.View, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Filled by the ARouter injector from the intent extra "storeType" and defaults to 0 when the
     * extra is missing. A value of 1 selects the stall title, text and background, and any other
     * value selects the store ones.
     */
    @Autowired
    int storeType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.shop_switch)
    ImageView shopSwitch;
    @BindView(R.id.shop_more)
    RecyclerView shopMore;
    @BindView(R.id.my_shop_top)
    LinearLayout myShopTop;
    @BindView(R.id.shop_status)
    TextView shopStatus;
    @BindView(R.id.shop_or_res)
    TextView shopOrRes;
    private ShopAdapter mAdapter;
    /**
     * The entry whose mark is 0. It stays null until the first getMyShopMsg callback, which is why
     * onShopSwitchClicked checks it before use.
     */
    private MyShopEntity.AppStoreCloneBean main;
    private IWXAPI wxAPI;
    /**
     * Scratch coordinates used only by the closed-branch menu, where 0.0 means no position has
     * been chosen.
     */
    double lat = 0.0;
    double lng = 0.0;
    /**
     * Mirrors main's state (0 = closed) and decides whether the switch sends closeMain or
     * openMain. It starts as true before any server reply.
     */
    private boolean isOpen = true;
    private boolean childIsOpen = true;
    /**
     * Adapter contents: the branch entries first, then blank placeholder beans. Item positions
     * from the adapter index straight into this list.
     */
    private List<MyShopEntity.AppStoreCloneBean> datas = new ArrayList<>();
    /**
     * Cloneid of the branch last picked for opening or relocation, kept so changeEvent can use it
     * after the location picker returns.
     */
    private String child_cloneId = "";
    /**
     * Reuses child_cloneId, which is set when "更新位置" is chosen for a child just before
     * navigating away, so the new coordinates reopen that same child. If no child was picked, the
     * id sent is "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeEvent(ChangeEvent changeEvent) {
        Log.e("fendian", changeEvent.getLat()+"      jingdu"+changeEvent.getLng()+"id"+child_cloneId);
        mPresenter.openChild(child_cloneId,changeEvent.getLat()+"",changeEvent.getLng()+"");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop;
    }


    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Only storeType 1 gets the stall resources, so 0 or any other value shows the store
        // version.
        if (storeType == 1) {
           myShopTop.setBackgroundResource(R.drawable.zhutan);
           tvTitle.setText("摊位管理");
           shopOrRes.setText("摊位中");
        } else {
           myShopTop.setBackgroundResource(R.drawable.zhudian);
           tvTitle.setText("店铺管理");
           shopOrRes.setText("店铺中");
        }
        //将适配器设置
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        shopMore.setLayoutManager(manager);
        // The adapter gets the same storeType, so its cells can match the header chosen above.
        mAdapter = new ShopAdapter(storeType);
        shopMore.setAdapter(mAdapter);
        // Asynchronous; the reply arrives in getMyShopMsg, which fills main and the grid.
        mPresenter.getMyShopMsg(storeType);
        mAdapter.setOnItemChildClickListener(this);
        // The WeChat API object is created and registered once here, and weChatPay registers it
        // again before each payment request.
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHART.WECHAT_APPID,true);
        wxAPI.registerApp(Constant.WECHART.WECHAT_APPID);

    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    //主店
    @OnClick(R.id.shop_switch)
    public void onShopSwitchClicked() {
        if (main == null) {
            ToastUtil.show("服务器连接失败,请连接后重试");
            return;
        }
        // isOpen changes only in the success callbacks, so a failed request leaves the switch's
        // next action unchanged.
        if (isOpen) {
            mPresenter.closeMain(main.getCloneid(), storeType);
        } else {
            mPresenter.openMain(main.getCloneid(), storeType);
        }
    }

    @Override
    public void getMyShopMsg(MyShopEntity entity) {
        // Cleared on every refresh, because this method runs again after each open or close and
        // would otherwise append duplicates.
        datas.clear();
        for (MyShopEntity.AppStoreCloneBean bean : entity.getAppStoreClone()) {
            // If the reply holds more than one entry with mark 0, the last one wins.
            if (bean.getMark() == 0) {
                main = bean;
            } else {
                datas.add(bean);
            }
        }

        // The branches, then empty slots up to divideNumMax
        for (int i = datas.size(); i < entity.getDivideNumMax(); i++) {
            // A blank bean is the case onItemChildClick catches with its null-cloneid check, which
            // shows the slot as not yet available.
            MyShopEntity.AppStoreCloneBean bean = new MyShopEntity.AppStoreCloneBean();
            datas.add(bean);
        }
        // State 0 means closed. Any other value counts as open.
        if (main.getState() == 0) {
            isOpen = false;
        } else {
            isOpen = true;

        }
        mAdapter.setNewData(datas);

        // The icon and status text set here follow the server's state and replace the icon set
        // earlier by openMainSuccess or closeMainSuccess.
        if (main.getState() == 0) {
            shopSwitch.setImageResource(R.drawable.switch_close);
            shopStatus.setText("关闭");
        } else {
            shopSwitch.setImageResource(R.drawable.switch_open);
            shopStatus.setText("开启");
        }

    }

    @Override
    public void openMainSuccess() {
        // Flips isOpen right away, and the refresh on the next line then replaces it with the
        // server's value.
        isOpen = !isOpen;
        shopSwitch.setImageResource(R.drawable.switch_open);
        mPresenter.getMyShopMsg(storeType);
        // Tells EventBus subscribers that the main shop's state changed, then starts UserService.
        EventBus.getDefault().post(new ScreenEvent("5", 0, 0));
        startService(new Intent(this, UserService.class));
    }

    @Override
    public void closeMainSuccess() {
        isOpen = !isOpen;
        shopSwitch.setImageResource(R.drawable.switch_close);
        mPresenter.getMyShopMsg(storeType);
        EventBus.getDefault().post(new ScreenEvent("5", 0, 0));
        startService(new Intent(this, UserService.class));
    }

    @Override
    public void openChildSuccess() {
        // Branch changes only need a reload, because the menus read each branch's state from
        // datas.
        mPresenter.getMyShopMsg(storeType);
    }

    @Override
    public void closeChildSuccess() {
        mPresenter.getMyShopMsg(storeType);
    }

    @Override
    public void buySuccess() {
        mPresenter.getMyShopMsg(storeType);
    }

    @Override
    public void getKeySuccess(final String money) {
        // money is shown in the dialog and later parsed with Double.parseDouble, so a non-numeric
        // string throws NumberFormatException when the user picks a payment.
        new PayDialog.Builder(this,money)
                .setListener(new PayDialog.OnListener() {
                    @Override
                    public void onPayClick(BaseDialog dialog, int payType) {
                        dialog.dismiss();
                        // Pay type 1 requests an Alipay order string (answered in paySuccess), and
                        // any other type requests WeChat parameters (answered in
                        // weChatPaySuccess).
                        if (payType ==1) {
                            mPresenter.pay(Double.parseDouble(money));
                        }else{
                            mPresenter.weChatPay(Double.parseDouble(money));
                        }
                    }
                }).show();
    }

    @Override
    public void paySuccess(final String alipay_result) {
        //支付宝支付
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on this worker thread. Its
                // result map is handed to mHandler, which runs on the main thread.
                PayTask alipay = new PayTask(ManageActivity.this);
                Map<String, String> result = alipay.payV2(alipay_result, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void weChatPaySuccess(WeiXinPay weixinPay) {
        weChatPay(weixinPay);
    }

    private void weChatPay(WeiXinPay weixinPay) {
        // Copies the server's prepay reply into a WeChat PayReq, using the app's own app id rather
        // than one from the reply.
        PayReq request = new PayReq();
        request.appId = Constant.WECHART.WECHAT_APPID;
        request.nonceStr = weixinPay.getNonceStr();
        request.packageValue = weixinPay.getPackageX();
        request.sign = weixinPay.getSign();
        request.partnerId = weixinPay.getMch_id();
        request.prepayId = weixinPay.getPrepay_id();
        request.timeStamp = weixinPay.getTimeStamp();
        wxAPI.registerApp(Constant.WECHART.WECHAT_APPID);
        wxAPI.sendReq(request);
    }

    //接收支付回复
    @Subscribe
    public void onEventMainThread(WeChatMessage weChatMessage) {

        // Type 3 is the only type handled here, so other WeChatMessage types are ignored. On
        // ERR_OK the activity finishes, opens the VIP success route and starts UserService. Any
        // other error code only shows the pay-fail string.
        if (weChatMessage.getType() == 3) {
            if (weChatMessage.getErrCode() == BaseResp.ErrCode.ERR_OK) {
                Log.e("ansen", "微信支付成功.....");
                ToastUtil.show("购买成功");
                finish();
                ARouter.getInstance().build(ARouteConfig.getVIPSuccess()).navigation();
                startService(new Intent(this, UserService.class));

            } else {
                ToastUtils.showShort(StringUtils.getString(R.string.pay_fail));
            }
        }
    }

    /**
     * Tag that links the Alipay result message to the case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // On success, the toast appears after a one-second sleep on a separate
                        // thread and is posted back through runOnUiThread. No shop refresh is
                        // requested on this path.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(1000);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.show("购买成功");
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    } else {
                        // Every status other than success, including failures, is reported with
                        // the cancel message.
                        ToastUtil.show("取消支付");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        // No branch action is allowed while the main shop is closed (state 0).
        if (main.getState() == 0) {
            ToastUtil.show("请先开启主店铺");
            return;
        }

        // A null cloneid marks a blank placeholder slot.
        if (datas.get(position).getCloneid() == null) {
            ToastUtil.show("暂未开放");

        } else {
            // Chooses the menu: an open branch offers close or relocate, and a closed branch
            // offers open or relocate.
            if (datas.get(position).getState() == 0) {
                childIsOpen = false;
            } else {
                childIsOpen = true;
            }
            if (childIsOpen) {
                new MenuDialog.Builder(this)
                        // 设置菜单项
                        .setList("关闭摊位","更新位置")
                        // 设置菜单点击监听
                        .setListener(new MenuDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int menuPosition, String menuItem) {
                                // Item 0 closes the branch. Any other item opens the location
                                // picker centred on the branch's stored coordinates, which are
                                // parsed here and throw if either one is null or not a number.
                                if(menuPosition==0){
                                    mPresenter.closeChild(datas.get(position).getCloneid());
                                } else {
                                    // Saved before navigating so the ChangeEvent coming back
                                    // reopens this branch.
                                    child_cloneId = datas.get(position).getCloneid();
                                    ARouter.getInstance().build(ARouteConfig.getDivide(Double.parseDouble(datas.get(position).getLatitude()), Double.parseDouble(datas.get(position).getLongitude()))).navigation();
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomAnimStyle)
                        .show();
            } else {
                Log.e("position", position + "");
                Log.e("position", datas.get(position).toString());
                new MenuDialog.Builder(this)
                        // 设置菜单项
                        .setList("开启摊位","更新位置")
                        // 设置菜单点击监听
                        .setListener(new MenuDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int menuPosition, String menuItem) {
                                // lat and lng are fields, reset here so that an item without
                                // coordinates counts as no position chosen (0.0). The longitude
                                // is parsed whenever the latitude is non-null.
                                lat = lng = 0.0;
                                // A null latitude leaves both at 0.0. The longitude is only parsed
                                // when the latitude is present.
                                if (datas.get(position).getLatitude() != null) {
                                    lat = Double.parseDouble(datas.get(position).getLatitude());
                                    lng = Double.parseDouble(datas.get(position).getLongitude());
                                }
                                switch (menuPosition) {
                                    case 0:
                                        // Coordinates at or below zero count as not chosen.
                                        // Example: a branch with no stored latitude gives lat 0.0,
                                        // so the toast shows and no request is sent.
                                        if (lat <= 0 || lng <= 0) {
                                            ToastUtil.show("你暂未选择分店位置");
                                            break;
                                        } else {
                                            child_cloneId = datas.get(position).getCloneid();
                                            // Sends the branch's stored coordinate strings, not
                                            // the parsed doubles.
                                            mPresenter.openChild(datas.get(position).getCloneid(), datas.get(position).getLatitude(), datas.get(position).getLongitude());
                                        }
                                        break;
                                    case 1:
                                        child_cloneId = datas.get(position).getCloneid();
                                        // Can send 0.0, 0.0 to the picker when the branch has no
                                        // stored position.
                                        ARouter.getInstance().build(ARouteConfig.getDivide(lat,lng)).navigation();
                                        break;
                                }

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomAnimStyle)
                        .show();
            }

        }
    }
}
