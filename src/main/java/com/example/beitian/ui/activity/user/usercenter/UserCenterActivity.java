/*
 * Shows the signed-in user's profile and acts as a hub to related screens. On setup it parses a
 * JSON "location" extra to fill city and area, then initUI copies fields of the cached user into
 * the views. An UpDateUserMsgEvent reruns initUI on the main thread, so edits made elsewhere
 * appear here. A single click handler routes by view id to ARouter destinations. Its shop and
 * stall entries are gated on the user's store flags and storeMark, and the orange-exchange entry
 * posts an event and closes this screen.
 */
package com.example.beitian.ui.activity.user.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.example.beitian.Event.OrangeExchangeEvent;
import com.example.beitian.Event.UpDateUserMsgEvent;
import com.example.beitian.R;
import com.example.beitian.entity.UserVO;
import com.example.beitian.entity.required.shop.Location;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户中心
 */
@Route(path = "/youduo/user/center")
public class UserCenterActivity extends MVPBaseActivity<UserCenterContract.View, UserCenterPresenter>
        implements UserCenterContract.View {
    @BindView(R.id.user_center_age)
    TextView mAge;
    @BindView(R.id.user_center_area)
    TextView mArea;
    @BindView(R.id.user_center_city)
    TextView mCity;
    @BindView(R.id.user_center_constellation)
    TextView mConstellation;
    @BindView(R.id.user_center_head)
    CircleImageView mHead;
    @BindView(R.id.id)
    TextView mID;
    @BindView(R.id.user_center_nick)
    TextView mNickName;
    @BindView(R.id.sex)
    CircleImageView mSex;
    @BindView(R.id.user_center_signature)
    TextView mSignature;
    @BindView(R.id.user_center_num)
    TextView userCenterNum;
    @BindView(R.id.user_center_add_today)
    TextView userCenterAddToday;
    @BindView(R.id.user_center_level)
    ImageView isVip;
    @BindView(R.id.iv_is_vip)
    TextView ivIsVip;
    @BindView(R.id.iv_user_center_dpgl)
    ImageView userCenterDpgl;
    @BindView(R.id.iv_user_center_twgl)
    ImageView ivUserCenterTwgl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // The starting intent must carry extras, and "location" holds the Location as JSON.
        String locationJson = getIntent().getExtras().getString("location");

        // Adding "" turns a missing string into the text "null" in the log.
        Log.e("user_center",locationJson+"");
        Location location = GsonUtils.fromJson(locationJson, Location.class);

        // When the JSON parses to null, city and area keep whatever the layout shows.
        if (location!=null){
            mCity.setText(location.getCity());
            mArea.setText(location.getArea());
        }

        initUI();
    }

    /**
     * The handler runs on the main thread because initUI writes to views. It re-reads the cached
     * user instead of using the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDateUserMsgEvent(UpDateUserMsgEvent event){
        initUI();

    }

    private void initUI() {
        // Every value below is read from the cached user each time this runs, so it reflects the
        // latest saved profile.
        UserVO user = UserUtil.getUser();
        BitmapUtil.showImage(this, user.getHeadImage(), mHead);
        mID.setText("ID:" + user.getUserid());
        mNickName.setText(user.getUsername());
        if (user.getIsMember().length()>0) {
            isVip.setVisibility(View.VISIBLE);
        }else {
            isVip.setVisibility(View.GONE);
        }
        // Sex 1 selects the nan drawable, and any other value, including 0, selects nv.
        if (user.getSex() == 1) {
            mSex.setImageResource(R.drawable.nan);
        } else {
            mSex.setImageResource(R.drawable.nv);
        }

        // This check sets the badge's final visibility: only an isMember of exactly "1" shows it.
        // It also switches the label between the membership and join texts.
        if (user.getIsMember().equals("1")){
            isVip.setVisibility(View.VISIBLE);
            ivIsVip.setText("我的会员");
        }else {
            isVip.setVisibility(View.GONE);
            ivIsVip.setText("加入会员");
        }


        mAge.setText(user.getAge() + "岁");
        mConstellation.setText(user.getConstellation());
        mSignature.setText(user.getSignature());
        userCenterAddToday.setText(user.getOrangeDayNum());
        // A null total shows as zero, for example "橙子总数0个".
        if (user.getOrangeNum()!=null){
            userCenterNum.setText("橙子总数" + user.getOrangeNum() + "个");
        }else {
            userCenterNum.setText("橙子总数" + 0 + "个");
        }
        // Each store flag chooses between the active icon and its _wkt variant, and the click
        // handler checks the same flags.
        if (user.getStoreCommodity()){
            userCenterDpgl.setImageResource(R.drawable.user_dpgl);
        }else {
            userCenterDpgl.setImageResource(R.drawable.user_center_dpgl_wkt);
        }

        if (user.getStoreSkill()){
            ivUserCenterTwgl.setImageResource(R.drawable.user_twgl);
        }else {
            ivUserCenterTwgl.setImageResource(R.drawable.user_center_twgl_wkt);
        }

    }

    @OnClick({R.id.user_center_back, R.id.user_center_setting, R.id.user_center_xc, R.id.user_center_yqm, R.id.user_center_fk,
            R.id.user_center_bzzx, R.id.user_center_dpgl, R.id.user_center_twgl, R.id.user_center_hszx, R.id.user_center_vip,
            R.id.user_center_pj, R.id.user_center_jb, R.id.user_center_xfjl, R.id.user_center_edit, R.id.czzx})
    public void onViewClicked(View view) {
        // Ids missing from this switch, such as user_center_address, are handled elsewhere. An id
        // listed in the annotation but without a case does nothing.
        switch (view.getId()) {
            case R.id.user_center_back:
                finish();
                break;
            case R.id.user_center_setting:
                ARouter.getInstance().build(ARouteConfig.getSetting()).navigation();
                break;
            case R.id.user_center_xc:
                ARouter.getInstance().build(ARouteConfig.getPhotoAlbum()).navigation();
                break;
            case R.id.user_center_yqm:
                ARouter.getInstance().build(ARouteConfig.getShare()).navigation();
                break;
            case R.id.user_center_fk:
                ARouter.getInstance().build(ARouteConfig.getFeedBack()).navigation();
                break;
            case R.id.user_center_bzzx:
                // Opens the help page through the generic web route.
                ARouter.getInstance().build(ARouteConfig.getWeb("https://app.example/mobile/help.html")).navigation();
                break;
            // The shop entry needs storeCommodity. A storeMark of 1 stops navigation with a toast
            // telling the user to close the stall first. Otherwise MyShop opens with argument 2.
            case R.id.user_center_dpgl:
                if (UserUtil.getUser().getStoreCommodity()) {
                    if (UserUtil.getUser().getStoreMark() == 1) {
                        ToastUtil.show("请先关闭摊位");
                        return;
                    }
                    ARouter.getInstance().build(ARouteConfig.getMyShop(2)).navigation();

                } else {
                    ToastUtil.show("您暂未开启店铺");
                }
                break;
            // Mirrors the branch above with the roles swapped. It needs storeSkill, storeMark 2
            // blocks it, and MyShop opens with argument 1.
            case R.id.user_center_twgl:
                if (UserUtil.getUser().getStoreSkill()) {
                    if (UserUtil.getUser().getStoreMark() == 2) {
                        ToastUtil.show("请先关闭店铺");
                        return;
                    }
                    ARouter.getInstance().build(ARouteConfig.getMyShop(1)).navigation();

                } else {
                    ToastUtil.show("您暂未开启摊位");
                }
                break;
            case R.id.czzx:
                ARouter.getInstance().build(ARouteConfig.getOrangeCenter()).navigation();
                break;
            // The exchange event is posted before finish, so subscribers receive it while this
            // screen closes.
            case R.id.user_center_hszx:
                EventBus.getDefault().post(new OrangeExchangeEvent("exchange"));
                finish();
                break;
            case R.id.user_center_vip:

                // Members, whose isMember is exactly "1", go to the VIP rights page. Everyone else
                // goes to the join page.
                if (UserUtil.getUser().getIsMember().equals("1")) {
                    ARouter.getInstance().build(ARouteConfig.getVIPRight()).navigation();
                } else {
                    ARouter.getInstance().build(ARouteConfig.getVIP()).navigation();
                }

                break;
            case R.id.user_center_pj:
                ARouter.getInstance().build(ARouteConfig.getUserComment()).navigation();
                break;
            case R.id.user_center_jb:
                // The report opens in user-center mode with three empty string arguments.
                ARouter.getInstance().build(ARouteConfig.getReport(ReportFriendActivity.REPORT_TYPE_USER_CENTER, "", "", "")).navigation();
                break;
            case R.id.user_center_xfjl:
                ARouter.getInstance().build(ARouteConfig.getConsumeRecord()).navigation();
                break;
            case R.id.user_center_edit:
                ARouter.getInstance().build(ARouteConfig.editUserMsg()).navigation();
                break;
        }
    }

    /**
     * The address row has its own handler because it is not among the ids in the shared click
     * method.
     */
    @OnClick(R.id.user_center_address)
    public void onAddressClick() {
        ARouter.getInstance().build(ARouteConfig.getAddress()).navigation();

    }
}
