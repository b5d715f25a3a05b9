/*
 * The user's shop and its goods are managed from one screen. initView loads the shop and its
 * branch status, and getMsg or getNewMsg then sets isNew, which sends every later save either to
 * the local goods list or straight to the server. A good is saved in two steps: onSaveGoodClick
 * uploads new pictures and saveGood chooses between modify, add and local storage. The editing
 * field ties the form to the good being changed. The buy button runs a separate chain through
 * getKeyConfig, the pay dialog, and then Alipay or WeChat Pay.
 */
package com.example.beitian.ui.activity.home.release.shopmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.base.Constant;
import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.entity.ShopEntity;
import com.example.beitian.entity.pay.AuthResult;
import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.entity.required.shop.Location;
import com.example.beitian.ui.activity.home.release.resmanage.ResAdapter;
import com.example.beitian.ui.activity.im.reportfriend.GridImageAdapter;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.PayDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 店铺管理。调用方传入 "location"（Location 的 JSON）。
 * 还没有店铺时，商品先存在本地，点“发布店铺”时和店铺一起提交；已有店铺时，商品直接增删改。
 */
@Route(path = "/youduo/shop/manage")
public class ShopManageActivity extends MVPBaseActivity<ShopManageContract.View, ShopManagePresenter>
        implements ShopManageContract.View, GridImageAdapter.onAddPicClickListener {

    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.et_good_name)
    EditText et_good_name;
    @BindView(R.id.et_good_desc)
    EditText et_good_desc;
    @BindView(R.id.et_good_price)
    EditText et_good_price;
    @BindView(R.id.rb_pay_cod)
    RadioButton rb_pay_cod;
    @BindView(R.id.rb_pay_offline)
    RadioButton rb_pay_offline;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.tv_release)
    TextView tv_release;

    private Location location;
    /**
     * Starts true, so goods saved before getShopMsg answers are kept locally; if getMsg later
     * reports a shop, its list replaces them.
     */
    private boolean isNew = true;
    /**
     * Kept in the same order as the titles in mAdapter, which is why click positions index
     * straight into this list.
     */
    private List<ShopEntity.CommoditysBean> goods = new ArrayList<>();
    private ResAdapter mAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter picAdapter;
    /**
     * 表单里正在修改的商品，null 表示新商品
     */
    private ShopEntity.CommoditysBean editing;
    /**
     * 商品图片的服务器地址，按 "-2301-" 拼接后提交
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    private IWXAPI wxAPI;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_manage;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("店铺管理");
        location = GsonUtils.fromJson(getIntent().getStringExtra("location"), Location.class);

        rv_goods.setLayoutManager(new LinearLayoutManager(this));
        // Created without data; showGoods supplies the title strings through setNewData.
        mAdapter = new ResAdapter(this, null);
        rv_goods.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                edit(goods.get(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in a goods row deletes that good.
                del(position);
            }
        });

        rv_pic.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new GridImageAdapter(this, this);
        picAdapter.setList(selectList);
        rv_pic.setAdapter(picAdapter);

        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHART.WECHAT_APPID, true);
        // The app id is registered with the WeChat client before any PayReq is sent through wxAPI.
        wxAPI.registerApp(Constant.WECHART.WECHAT_APPID);

        mPresenter.getShopMsg(UserUtil.getUserId());
        // These are two independent requests, and their answers can arrive in either order.
        mPresenter.getMyShopMsg();
    }

    @Override
    public void getMsg(ShopEntity shopEntity) {
        // A null shop is handled as no shop, exactly as getNewMsg handles it.
        if (shopEntity == null) {
            getNewMsg();
            return;
        }
        isNew = false;
        // With a shop, the release button is hidden and goods are saved one at a time on the
        // server.
        tv_release.setVisibility(View.GONE);
        et_shop_name.setText(shopEntity.getStoreName());
        // The server's list replaces any goods held locally.
        goods.clear();
        if (shopEntity.getCommoditys() != null) {
            goods.addAll(shopEntity.getCommoditys());
        }
        showGoods();
    }

    @Override
    public void getNewMsg() {
        isNew = true;
        tv_release.setVisibility(View.VISIBLE);
    }

    private void showGoods() {
        List<String> titles = new ArrayList<>();
        for (ShopEntity.CommoditysBean good : goods) {
            // For example, a good named Tea with price 12 shows as "Tea  ¥12"; the price is shown
            // as stored, without formatting.
            titles.add(good.getCommodityName() + "  ¥" + good.getPrice());
        }
        mAdapter.setNewData(titles);
    }

    /**
     * 把商品放进表单修改，原有图片以地址形式放进图片列表
     */
    private void edit(ShopEntity.CommoditysBean good) {
        // The same object is held, not a copy, so saveGood can update a local good in place.
        editing = good;
        et_good_name.setText(good.getCommodityName());
        et_good_desc.setText(good.getDescription());
        et_good_price.setText(good.getPrice());
        // Pay type 1 checks the first button and any other value the second, which matches
        // saveGood writing 1 or 2.
        if (good.getPayType() == 1) {
            rb_pay_cod.setChecked(true);
        } else {
            rb_pay_offline.setChecked(true);
        }
        selectList.clear();
        if (!TextUtils.isEmpty(good.getCommodityPhoto())) {
            // Stored pictures become LocalMedia paths, so onSaveGoodClick sees their http
            // addresses and sends them on without uploading them again.
            for (String url : good.getCommodityPhoto().split("-2301-")) {
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                selectList.add(media);
            }
        }
        picAdapter.notifyDataSetChanged();
    }

    private void clearForm() {
        editing = null;
        et_good_name.setText("");
        et_good_desc.setText("");
        et_good_price.setText("");
        rb_pay_cod.setChecked(true);
        selectList.clear();
        picAdapter.notifyDataSetChanged();
    }

    /**
     * 已发布的商品从服务器删除，未发布的只从本地列表移除
     */
    private void del(int position) {
        ShopEntity.CommoditysBean good = goods.get(position);
        // A good with a server id leaves the list only when delSuccess reloads the shop; until
        // then the local list is unchanged.
        if (good.getCommodityid() != null) {
            mPresenter.delGood(good.getCommodityid());
            return;
        }
        goods.remove(position);
        // Goods are compared by reference, so the form is cleared only when the removed good
        // itself is being edited.
        if (editing == good) {
            clearForm();
        }
        showGoods();
    }

    @Override
    public void onAddPicClick() {
        PictureUtile.addPic(this, selectList, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker returns the whole selection, so the list is replaced, not appended to.
            selectList.clear();
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 先上传本地新选的图片，已在服务器上的图片直接使用其地址
     */
    @OnClick(R.id.tv_save_good)
    public void onSaveGoodClick() {
        if (TextUtils.isEmpty(et_good_name.getText().toString().trim())) {
            ToastUtil.show("请输入商品名称");
            return;
        }
        if (TextUtils.isEmpty(et_good_price.getText().toString().trim())) {
            ToastUtil.show("请输入商品价格");
            return;
        }
        // The description is optional; a name, a price and at least one picture are required.
        if (selectList.size() == 0) {
            ToastUtil.show("请添加商品图片");
            return;
        }
        // Cleared on every save so that addresses from an earlier save do not carry over.
        photoUrls.clear();
        ArrayList<String> local = new ArrayList<>();
        for (LocalMedia media : selectList) {
            String path = TextUtils.isEmpty(media.getCutPath()) ? media.getPath() : media.getCutPath();
            if (path.startsWith("http")) {
                photoUrls.add(path);
            } else {
                local.add(path);
            }
        }
        if (local.size() == 0) {
            saveGood();
        } else {
            mPresenter.upImg(local);
        }
    }

    @Override
    public void imgSuccess(ArrayList<String> imgs) {
        photoUrls.addAll(imgs);
        saveGood();
    }

    private void saveGood() {
        String name = et_good_name.getText().toString().trim();
        String desc = et_good_desc.getText().toString().trim();
        String price = et_good_price.getText().toString().trim();
        String photo = TextUtils.join("-2301-", photoUrls);
        int payType = rb_pay_cod.isChecked() ? 1 : 2;
        // A good that already has a server id is always modified on the server, whether the shop
        // is new or not, and the shop name is sent with it.
        if (editing != null && editing.getCommodityid() != null) {
            mPresenter.modifyGood(name, photo, editing.getCommodityid(), desc, payType + "", price, et_shop_name.getText().toString().trim());
            return;
        }
        // Otherwise the form is written into the edited good itself, or into a new one.
        ShopEntity.CommoditysBean good = editing == null ? new ShopEntity.CommoditysBean() : editing;
        good.setCommodityName(name);
        good.setDescription(desc);
        good.setPrice(price);
        good.setPayType(payType);
        good.setCommodityPhoto(photo);
        if (isNew) {
            // An edited local good is already in the list, so only a new good is appended.
            if (editing == null) {
                goods.add(good);
            }
            showGoods();
            clearForm();
        } else {
            // With a shop, the good goes to the server on its own as a one-item list.
            List<ShopEntity.CommoditysBean> list = new ArrayList<>();
            list.add(good);
            mPresenter.addGood(list);
        }
    }

    @OnClick(R.id.tv_release)
    public void onReleaseClick() {
        String shopName = et_shop_name.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            ToastUtil.show("请输入店铺名称");
            return;
        }
        if (goods.size() == 0) {
            ToastUtil.show("请先添加商品");
            return;
        }
        if (location == null) {
            ToastUtil.show("暂未获取到定位，请稍后重试");
            return;
        }
        // The whole local goods list goes up with the shop in a single request, together with the
        // location checked above.
        mPresenter.upGood(location.getArea(), location.getCity(), location.getProvince(),
                location.getLatitude(), location.getLongitude(), shopName, goods);
    }

    @Override
    public void upSuccess() {
        clearForm();
        // Reloading replaces the goods with the server's list and refreshes the status text.
        mPresenter.getShopMsg(UserUtil.getUserId());
        mPresenter.getMyShopMsg();
    }

    @Override
    public void delSuccess() {
        clearForm();
        // Only the shop is reloaded; getMsg rebuilds the goods list without the deleted good.
        mPresenter.getShopMsg(UserUtil.getUserId());
    }

    @OnClick(R.id.tv_buy)
    public void onBuyClick() {
        // The price comes back in getKeySuccess, and nothing is charged until a pay method is
        // chosen.
        mPresenter.getKeyConfig();
    }

    @Override
    public void getKeySuccess(final String money) {
        new PayDialog.Builder(this, money)
                .setListener(new PayDialog.OnListener() {
                    @Override
                    public void onPayClick(BaseDialog dialog, int payType) {
                        dialog.dismiss();
                        // payType 1 goes to Alipay and any other value to WeChat Pay; money must
                        // be numeric, since parseDouble throws NumberFormatException on other
                        // text.
                        if (payType == 1) {
                            mPresenter.pay(Double.parseDouble(money));
                        } else {
                            mPresenter.weChatPay(Double.parseDouble(money));
                        }
                    }
                }).show();
    }

    /**
     * 支付宝支付在子线程里进行，结果回到主线程提示
     */
    @Override
    public void paySuccess(final String alipay_result) {
        new Thread() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread and the toast is posted back with runOnUiThread.
                Map<String, String> result = new PayTask(ShopManageActivity.this).payV2(alipay_result, true);
                // Braces around the values are stripped before the status is compared.
                final AuthResult authResult = new AuthResult(result, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // resultStatus 为“9000”代表支付成功
                        if (TextUtils.equals(authResult.getResultStatus(), "9000")) {
                            ToastUtil.show("购买成功");
                        } else {
                            // Any other status, including a null one, is reported as cancelled.
                            ToastUtil.show("取消支付");
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    public void weChatPaySuccess(WeiXinPay weixinPay) {
        PayReq request = new PayReq();
        // The app id is the one registered in initView, and the other fields come straight from
        // the server's order.
        request.appId = Constant.WECHART.WECHAT_APPID;
        request.nonceStr = weixinPay.getNonceStr();
        request.packageValue = weixinPay.getPackageX();
        request.sign = weixinPay.getSign();
        request.partnerId = weixinPay.getMch_id();
        request.prepayId = weixinPay.getPrepay_id();
        request.timeStamp = weixinPay.getTimeStamp();
        // sendReq only hands the request to the WeChat client; the payment result is not handled
        // on this screen.
        wxAPI.sendReq(request);
    }

    /**
     * 显示主店（mark 为 0）的营业状态
     */
    @Override
    public void getMyShopMsgSuccess(MyShopEntity entity) {
        if (entity == null || entity.getAppStoreClone() == null) {
            return;
        }
        // The loop does not stop at the first match, so when several entries have mark 0 the last
        // one sets the text.
        for (MyShopEntity.AppStoreCloneBean bean : entity.getAppStoreClone()) {
            if (bean.getMark() == 0) {
                // State 1 shows the shop as open and any other value shows it as closed.
                tv_state.setText(bean.getState() == 1 ? "店铺状态：营业中" : "店铺状态：已关闭");
            }
        }
    }
}
