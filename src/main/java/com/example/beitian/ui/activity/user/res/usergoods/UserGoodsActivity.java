/*
 * Shows one user's shop page. On setup it asks the presenter for the shop data and the contact
 * state, and the presenter's callbacks fill the header, badges and a banner of goods, and store
 * the contact flags. When the scroll view is already at the top, a pull-down enlarges the header
 * image, and an animation restores it on release. The contact button opens a dialog whose choices
 * open the phone dialer, request the number, add a friend or open a conversation. A successful
 * phone or friend request reloads the contact state through getContact.
 */
package com.example.beitian.ui.activity.user.res.usergoods;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.example.beitian.R;
import com.example.beitian.entity.ContactEntity;
import com.example.beitian.entity.ShopEntity;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.ContactDialog;
import com.example.beitian.ui.dialog.GetPhoneDialog;
import com.example.beitian.ui.dialog.GetPhoneSuccessDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.ui.widget.GlideImageLoader;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.willy.ratingbar.ScaleRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/youduo/user/goods")
public class UserGoodsActivity extends MVPBaseActivity<UserGoodsContract.View, UserGoodsPresenter>
        implements UserGoodsContract.View{
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.rat)
    ScaleRatingBar rat;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.is_realname)
    ImageView isRealname;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pay_type)
    TextView payType;
    /**
     * Header image that the pull-down zoom resizes; its resting size is the screen width by 9/10
     * of that width.
     */
    @BindView(R.id.top_bg)
    ImageView top;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.see_num)
    TextView seeNum;
    @BindView(R.id.good_banner)
    Banner banner;
    @BindView(R.id.good_price)
    TextView goodPrice;
    @BindView(R.id.good_name)
    TextView goodName;
    @BindView(R.id.good_desc)
    TextView goodDesc;
    @BindView(R.id.user_shop_img)
    CircleImageView userShopImg;
    @BindView(R.id.shop_msg)
    LinearLayout shopMsg;
    @BindView(R.id.lianxi)
    TextView lianxi;


    /**
     * Screen size, read once in initView; the touch listener and replyImage both use its width as
     * the resting image width.
     */
    private DisplayMetrics metric;
    @BindView(R.id.sv)
    ScrollView mScrollView;

    /**
     * 首次按下的Y坐标
     */
    private float mFirstPosition = 0;
    /**
     * 是否正在放大
     */
    private Boolean mScaling = false;

    /**
     * Set from the intent before use; initUI later overwrites it with the user id carried in the
     * shop data.
     */
    @Autowired
    String userid;
    /**
     * Shown as-is in the distance label; it is never parsed as a number.
     */
    @Autowired
    String distance;

    /**
     * Set only in initUI; the three buttons in onViewClicked check these for null to tell whether
     * the shop data has arrived.
     */
    private String user_name;
    private String user_head;




    /**
     * Contact state copied from the latest ContactEntity and handed to the contact dialogs; these
     * fields stay false or null until getContactSuccess runs.
     */
    private  boolean isFriend;
    private  boolean hasPhone;
    private String mPhone;
    private boolean isAdd;
    /**
     * Read by the dialog's conversation choice, so that choice depends on getContactSuccess having
     * run first.
     */
    ContactEntity mContact;





    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_goods;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // Both requests use the injected userid; their results come back through getUserShopMsg
        // and getContactSuccess.
        mPresenter.getUserShopMsg(userid);
        mPresenter.getContact(userid);
        /*
         * 获取当前屏幕的尺寸
         */
        metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        /*
         * 获取imageView的布局参数
         */
        ViewGroup.LayoutParams lp = top.getLayoutParams();
        /*
         * 设置参数的宽度为当前屏幕的宽
         */
        lp.width = metric.widthPixels;
        /*
         * 图片的高度和宽度的比例为9:10
         */
        lp.height = metric.widthPixels * 9 / 10;
        // Example: a screen 1080 px wide gives a header of 1080 x 972.
        top.setLayoutParams(lp);

        /*
         * 给ScrollView设置触摸的监听器
         */
        mScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                /*
                 * 获取imageView的布局参数
                 */
                ViewGroup.LayoutParams lp = top.getLayoutParams();
                switch (motionEvent.getAction()) {
                    /*
                     * 手指离开后恢复图片
                     */
                    case MotionEvent.ACTION_UP:
                        // Every release runs replyImage, even without a zoom; from the resting
                        // size it simply animates to the same size.
                        mScaling = false;
                        replyImage();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // The first MOVE seen while scrolled to the top records the start Y; if
                        // the view is scrolled down and not scaling, the event is left to the
                        // ScrollView.
                        if (!mScaling) {
                            if (mScrollView.getScrollY() == 0) {
                                mFirstPosition = motionEvent.getY();// 滚动到顶部时记录位置，否则正常返回
                            } else {
                                break;
                            }
                        }
                        //下拉后手指的Y坐标大小
                        float endY = motionEvent.getY();
                        // Example: a finger 100 px below the start gives a distance of 60, so on a
                        // 1080 px screen the image becomes 1140 x 1026.
                        int distance = (int) ((endY - mFirstPosition) * 0.6);// 滚动距离乘以一个系数
                        if (distance < 0) { // 当前位置比记录位置要小，正常返回
                            break;
                        }

                        mScaling = true; // 避免与正常的滑动冲突
                        lp.width = metric.widthPixels + distance; // 根据滑动的距离(由小变大)设置ImageView的宽高
                        lp.height = (metric.widthPixels + distance) * 9 / 10;
                        top.setLayoutParams(lp);
                        // Returning true consumes the move, so the ScrollView does not scroll
                        // while the image grows.
                        return true;
                    default:
                        break;
                }
                // UP and every other event return false, so the ScrollView still handles them
                // normally.
                return false;
            }
        });
    }

    /**
     * Animates the header from its current size back to the resting size over 200 ms by blending
     * width and height linearly. Example: starting at 1140 wide on a 1080 screen, fraction 0.5
     * gives 1140 - 60 * 0.5 = 1110.
     */
    public void replyImage() {
        final ViewGroup.LayoutParams lp = top.getLayoutParams();
        // 图片当前的宽高
        final float startWidth = top.getLayoutParams().width;
        final float startHeight = top.getLayoutParams().height;
        // 图片恢复后的宽高
        final float newW = metric.widthPixels;
        // The height uses integer arithmetic before it becomes a float, so it matches the
        // truncated height set in initView.
        final float newH = metric.widthPixels * 9 / 10;
        // The animated value runs from 0 to 1 and is used as the blend fraction in the listener.
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float cVal = (float) valueAnimator.getAnimatedValue();
                lp.width = (int) (startWidth - (startWidth - newW) * cVal);
                lp.height = (int) (startHeight - (startHeight - newH) * cVal);
                top.setLayoutParams(lp);
            }
        });
        anim.start();
    }

    /**
     * Handles the four bound clicks. Report, avatar and contact need userid, user_head and
     * user_name, which are all set only once initUI has run; before that, a failure toast is shown
     * instead.
     */
    @OnClick({R.id.shop_back, R.id.shop_jubao, R.id.user_shop_img,R.id.lianxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_back:
                finish();
                break;
            case R.id.shop_jubao:
                if (userid != null && user_head != null && user_name != null){
                    // Opens the report screen with the shop report type and the user's id, head
                    // image and name.
                    ARouter.getInstance().build(ARouteConfig.getReport(ReportFriendActivity.REPORT_TYPE_SHOP,userid,user_head,user_name)).navigation();
                }else {
                    ToastUtil.show("信息获取失败");
                }

                break;
            case R.id.user_shop_img:
                if (userid != null && user_head != null && user_name != null){
                    ARouter.getInstance().build(ARouteConfig.getUserMessage(userid)).navigation();
                }else {
                    ToastUtil.show("信息获取失败");
                }

                break;
            case R.id.lianxi:
                if (userid != null && user_head != null && user_name != null){
                    // The dialog receives the flags and phone as they are now, but the callbacks
                    // below read mPhone and the other fields when they are clicked.
                    new ContactDialog.Builder(this,isFriend,hasPhone,mPhone,isAdd)
                            .setListener(new ContactDialog.OnListener() {
                                @Override
                                public void onCall(BaseDialog dialog) {
                                    dialog.dismiss();
                                    callPhone(mPhone);
                                }

                                @Override
                                public void onGetPhone(BaseDialog dialog) {
                                    dialog.dismiss();
                                    new GetPhoneDialog.Builder(UserGoodsActivity.this)
                                            .setListener(new GetPhoneDialog.OnListener() {
                                                @Override
                                                public void onClose(BaseDialog dialog) {
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onGetPhone(BaseDialog dialog) {
                                                    dialog.dismiss();
                                                    // The int 2 is passed unchanged to the presenter;
                                                    // the number comes back through getPhoneSuccess.
                                                    mPresenter.getPhone(userid,2);
                                                }
                                            }).show();
                                }

                                @Override
                                public void onAddFriend(BaseDialog dialog) {
                                    dialog.dismiss();
                                    // The user's name goes in as the second argument, which the
                                    // contract names remark.
                                    mPresenter.addFriedn(userid,user_name);
                                }

                                @Override
                                public void onContact(BaseDialog dialog) {
                                    ARouter.getInstance().build(ARouteConfig.getConversation(mContact.getId(),mContact.getName(),mContact.getBackgound(),mContact.getUserid(),mContact.getHeadimage())).navigation();
                                    dialog.dismiss();
                                }
                            }).show();
                }else {
                    ToastUtil.show("信息获取失败");
                }

                break;
        }
    }


    /**
     * Presenter callback carrying the shop data; all screen filling happens in initUI.
     */
    @Override
    public void getUserShopMsg(ShopEntity data) {
        initUI(data);
    }

    @Override
    public void getContactSuccess(ContactEntity contact) {
        // Keeps the whole entity for the conversation route and copies the values the dialogs
        // take: paid becomes hasPhone and affirm becomes isAdd.
        mContact = contact;
        mPhone = contact.getPhone();
        isFriend = contact.isIsFriend();
        hasPhone = contact.isPaid();
        isAdd = contact.isAffirm();
    }

    @Override
    public void getPhoneSuccess(String phone) {
        // Stores the new number and starts a contact reload, then shows the success dialog with
        // the isFriend and isAdd values held before that reload returns.
        mPhone = phone;
        mPresenter.getContact(userid);
        new GetPhoneSuccessDialog.Builder(this,isFriend,phone,isAdd)
                .setListener(new GetPhoneSuccessDialog.OnListener() {
                    @Override
                    public void onCall(BaseDialog dialog) {
                        dialog.dismiss();
                        callPhone(mPhone);
                    }

                    @Override
                    public void onAddFriend(BaseDialog dialog) {
                        dialog.dismiss();
                        mPresenter.addFriedn(userid,user_name);
                    }

                    @Override
                    public void onContact(BaseDialog dialog) {

                    }
                }).show();
    }

    /**
     * ACTION_DIAL opens the dialer with "tel:" plus the number already entered; it does not place
     * the call.
     */
    public void callPhone(String phone) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }

    @Override
    public void addSuccess() {
        // Reloads the contact flags so the next contact dialog reflects the new friend state.
        mPresenter.getContact(userid);
    }

    private void initUI(ShopEntity data) {
        // A null result leaves the screen as it was laid out.
        if (data == null) return;

        // Replaces the injected userid with the shop's own user id; later requests and the button
        // checks use this value.
        userid = data.getUserid();
        user_name = data.getUsername();
        user_head = data.getHeadImage();

        dis.setText("距离 "+distance+"KM");
        shopTitle.setText(data.getStoreName());
        // Hides the contact button when the shop belongs to the signed-in user.
        if (userid.equals(UserUtil.getUserId())){
            lianxi.setVisibility(View.INVISIBLE);
        }
        // The same head image fills both the large header and the round avatar.
        BitmapUtil.showImage(this,data.getHeadImage(),top);
        BitmapUtil.showImage(this,data.getHeadImage(),userShopImg);
        rat.setRating(data.getStar());
        if (data.isApproved()){
            isRealname.setVisibility(View.VISIBLE);
        }else {
            isRealname.setVisibility(View.INVISIBLE);
        }

        if (data.isVip()){
            vip.setVisibility(View.VISIBLE);
        }else {
            vip.setVisibility(View.INVISIBLE);

        }
        name.setText(user_name);
        // With at least one good, the first good fills the detail texts and the banner; with none,
        // the detail block is hidden and the pay type is cleared.
        if (data.getCommoditys().size() > 0){
            shopMsg.setVisibility(View.VISIBLE);
            // Pay type 1 shows the cash-on-delivery label; any other value shows the offline-trade
            // label.
            if (data.getCommoditys().get(0).getPayType() == 1){
                payType.setText("货到付款");
            }else {
                payType.setText("线下交易");
            }
            goodName.setText(data.getCommoditys().get(0).getCommodityName());
            goodDesc.setText(data.getCommoditys().get(0).getDescription());
            goodPrice.setText("¥ "+data.getCommoditys().get(0).getPrice());

            List<String> list = new ArrayList<>();
            for (int i= 0;i < data.getCommoditys().size();i++){
                // Each good's photo field joins several images with "-2301-", and only the first
                // goes into the banner, so banner page i matches good i. Example: "a-2301-b" adds
                // "a".
                List<String> pics = Arrays.asList(data.getCommoditys().get(i).getCommodityPhoto().split("-2301-"));
                list.add(pics.get(0));
            }
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(list);
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(false);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // Selecting page i shows good i's pay type, name, description and price, so the texts
            // stay in step with the banner.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                    if (data.getCommoditys().get(i).getPayType() == 1){
                        payType.setText("货到付款");
                    }else {
                        payType.setText("线下交易");
                    }
                    goodName.setText(data.getCommoditys().get(i).getCommodityName());
                    goodDesc.setText(data.getCommoditys().get(i).getDescription());
                    goodPrice.setText("¥ "+data.getCommoditys().get(i).getPrice());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    // A banner tap opens the large-image screen and passes good i's full joined
                    // photo string as "imgs".
                    ARouter.getInstance().build(ARouteConfig.getBigImg())
                            .withString("imgs",data.getCommoditys().get(i).getCommodityPhoto())
                            .navigation();
                }
            });

            // Auto play is off, so pages change only when the user swipes.
            banner.start();
        }else {
            shopMsg.setVisibility(View.GONE);
            payType.setText("");
        }

        // Formats the creation time, given in milliseconds, as year-month-day.
        time.setText("开店时间 "+ TimeUtils.millis2String(data.getCreateTime(), "yyyy-MM-dd"));
        // Concatenating with an empty string turns the view count into text before it is set.
        seeNum.setText(""+data.getStorePageview());

    }
}
