/*
 * Shows another user's skill shop page: header image, rating, view count, photo and case banners,
 * an introduction and an optional web page, plus contact, profile and report actions. initView
 * asks the presenter for the shop data and the contact state. getUserResMsg fills the page, and
 * getContactSuccess stores the flags that the contact dialogs later read. The header image starts
 * square at screen width, grows while the page is pulled down at its top, and animates back on
 * release. getPhoneSuccess and addSuccess both request contact state again, so later dialogs are
 * built from current flags.
 */
package com.example.beitian.ui.activity.user.res.userres;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.example.beitian.entity.ResEntity;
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

@Route(path = "/youduo/user/res")
public class UserResActivity extends MVPBaseActivity<UserResContract.View, UserResPresenter> implements UserResContract.View {
    /**
     * Filled by the ARouter injector from the Intent extra; getUserResMsg later replaces it with
     * the userid returned for the shop.
     */
    @Autowired
    String userid;
    @BindView(R.id.top_bg)
    ImageView top;
    @BindView(R.id.res_img)
    CircleImageView resImg;
    @BindView(R.id.res_title)
    TextView resTitle;
    @BindView(R.id.res_dis)
    TextView resDis;
    @BindView(R.id.res_lianxi)
    TextView resLianxi;
    @BindView(R.id.res_msg)
    LinearLayout resMsg;
    @BindView(R.id.sv)
    ScrollView mScrollView;
    @BindView(R.id.rat)
    ScaleRatingBar rat;
    @BindView(R.id.see_num)
    TextView seeNum;
    /**
     * Raw string from the Intent, shown with a KM suffix in the distance label; it is never parsed
     * as a number.
     */
    @Autowired
    String distance;
    @BindView(R.id.res_name)
    TextView resName;
    @BindView(R.id.res_paytype)
    TextView resPaytype;
    @BindView(R.id.res_is_realname)
    ImageView resIsRealname;
    @BindView(R.id.res_time)
    TextView resTime;
    /**
     * Set by getContactSuccess; the contact dialog's conversation action reads its fields.
     */
    ContactEntity mContact;
    @BindView(R.id.res_banner1)
    Banner resBanner1;
    @BindView(R.id.res_current_num)
    TextView resCurrentNum;
    @BindView(R.id.res_num)
    TextView resNum;
    @BindView(R.id.case_current_num)
    TextView caseCurrentNum;
    @BindView(R.id.case_num)
    TextView caseNum;
    @BindView(R.id.res_user_introduce)
    TextView resUserIntroduce;
    @BindView(R.id.res_case_introduce)
    TextView resCaseIntroduce;
    @BindView(R.id.res_banner2)
    Banner resBanner2;
    private DisplayMetrics metric;
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.tv_wdzy)
    TextView wdzy;

    /**
     * Finger Y position recorded when a pull starts at the top of the scroll view; the zoom amount
     * is measured from here.
     */
    private float mFirstPosition = 0;
    /**
     * True while a pull is enlarging the header, so later MOVE events keep zooming without
     * recording a new start position.
     */
    private Boolean mScaling = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_res;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Both requests start before the header is sized; their results arrive in getUserResMsg
        // and getContactSuccess.
        mPresenter.getUserResMsg(userid);
        mPresenter.getContact(userid);
        metric = new DisplayMetrics();
        // metric keeps the screen size for the touch listener and replyImage, which both size the
        // header from widthPixels.
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        ViewGroup.LayoutParams lp = top.getLayoutParams();
        lp.width = metric.widthPixels;
        // Multiplying by 9 and dividing by 9 leaves the width unchanged, so the header is square,
        // for example 1080 by 1080.
        lp.height = metric.widthPixels * 9 / 9;
        top.setLayoutParams(lp);

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewGroup.LayoutParams lp = top.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // On release the zoom flag is cleared and the header is animated back,
                        // even when no zoom happened, in which case the animation runs between
                        // equal sizes.
                        mScaling = false;
                        replyImage();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A new pull can only start when the scroll view is at its very top;
                        // otherwise the event falls through to normal scrolling.
                        if (!mScaling) {
                            if (mScrollView.getScrollY() == 0) {
                                mFirstPosition = event.getY();// 滚动到顶部时记录位置，否则正常返回
                            } else {
                                break;
                            }
                        }
                        // This is a local int, not the distance field. Only 60% of the finger
                        // travel enlarges the image: a 100 px drag down from the start gives 60,
                        // so a 1080 px header becomes 1140 by 1140.
                        int distance = (int) ((event.getY() - mFirstPosition) * 0.6);// 滚动距离乘以一个系数
                        // Dragging above the start point gives a negative value, and the method
                        // returns false so the scroll view handles the event.
                        if (distance < 0) { // 当前位置比记录位置要小，正常返回
                            break;
                        }
                        mScaling = true;
                        // 处理放大
                        lp.width= metric.widthPixels + distance;
                        lp.height= (metric.widthPixels + distance) * 9 / 9;
                        top.setLayoutParams(lp);
                        // Consuming the MOVE event stops the scroll view from scrolling while the
                        // header grows.
                        return true; // 返回true表示已经完成触摸事件，不再处理
                }
                return false;
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @OnClick(R.id.titlebar_cancel)
    public void onBackClicked() {
        finish();
    }

    /**
     * Animates the header over 200 ms from whatever size the pull left it at back to the square
     * screen-width size. The start and target sizes are captured once, and each frame interpolates
     * linearly between them: from 1140 toward 1080, a fraction of 0.5 gives 1110.
     */
    public void replyImage() {
        final ViewGroup.LayoutParams lp = top.getLayoutParams();
        final float w = top.getLayoutParams().width;// 图片当前宽度
        final float h = top.getLayoutParams().height;
        final float newW = metric.widthPixels;
        final float newH = metric.widthPixels * 9 / 9;
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0F, 1.0F).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                lp.width = (int) (w - (w - newW) * cVal);
                lp.height = (int) (h - (h - newH) * cVal);
                top.setLayoutParams(lp);
            }
        });
        anim.start();
    }

    /**
     * Set only by getUserResMsg; the click handlers treat null as shop data that has not loaded
     * yet.
     */
    private String user_name;
    private String user_head;

    @Override
    public void getUserResMsg(ResEntity shopEntity) {
        if (shopEntity == null) {
            return;
        }
        // Overwrites the routed id with the one from the response, and every later request and
        // navigation uses it.
        userid = shopEntity.getUserid();
        user_name = shopEntity.getUsername();
        user_head = shopEntity.getHeadImage();
        resTitle.setText(shopEntity.getSkillName());
        resDis.setText("距离 " + distance + "KM");
        // Hides the contact button on the viewer's own shop; INVISIBLE keeps the button's space in
        // the layout.
        if (userid.equals(UserUtil.getUserId())) {
            resLianxi.setVisibility(View.INVISIBLE);
        }
        BitmapUtil.showImage(this, shopEntity.getHeadImage(), top);
        BitmapUtil.showImage(this, shopEntity.getHeadImage(), resImg);
        rat.setRating(shopEntity.getStar());
        seeNum.setText(shopEntity.getSkillPageview() + "");
        if (shopEntity.isApproved()) {
            resIsRealname.setVisibility(View.VISIBLE);
        } else {
            resIsRealname.setVisibility(View.INVISIBLE);
        }
        resName.setText(shopEntity.getUsername());
        // Resource type 1 shows one payment label, and any other value shows the other.
        if (shopEntity.getResourceType() == 1) {
            resPaytype.setText("货到付款");
        } else {
            resPaytype.setText("线下交易");
        }
        // The creation time is in milliseconds and is formatted as year-month-day.
        resTime.setText("开店时间 " + TimeUtils.millis2String(shopEntity.getSkillCreateTime(), "yyyy-MM-dd"));
        // The photo field is a single string of image paths joined by the -2301- separator; null
        // hides the banner and both of its counters.
        if (shopEntity.getPhoto() == null) {
            resBanner1.setVisibility(View.GONE);
            resNum.setVisibility(View.GONE);
            resCurrentNum.setVisibility(View.GONE);
        } else {
            resBanner1.setVisibility(View.VISIBLE);
            resNum.setVisibility(View.VISIBLE);
            resCurrentNum.setVisibility(View.VISIBLE);
            List<String> shopList = new ArrayList<>();
            shopList.addAll(Arrays.asList(shopEntity.getPhoto().split("-2301-")));
            //设置图片加载器
            resBanner1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            resBanner1.setImageLoader(new GlideImageLoader());
            resBanner1.setImages(shopList);
            resBanner1.setBannerAnimation(Transformer.Default);
            resBanner1.isAutoPlay(false);
            resBanner1.setIndicatorGravity(BannerConfig.CENTER);
            resBanner1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so the first page shows 1 beside the total set in
                    // resNum, for example 1 and /3.
                    resCurrentNum.setText(position + 1 + "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            resBanner1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The big-image screen receives the whole joined string, not the split list,
                    // together with the tapped index.
                    ARouter.getInstance().build(ARouteConfig.getBigImg())
                            .withString("imgs", shopEntity.getPhoto())
                            .withInt("position", position).navigation();
                }
            });
            //banner设置方法全部调用完毕时最后调用
            resBanner1.start();
            // The total comes from the split count: a string with two separators yields /3.
            resNum.setText("/" + shopList.size());
        }
        if (shopEntity.getIntroduce() == null) {
            resUserIntroduce.setVisibility(View.GONE);
        } else {
            resUserIntroduce.setVisibility(View.VISIBLE);
            resUserIntroduce.setText(shopEntity.getIntroduce());
        }
        // Case photos follow the same pattern as the shop photos, using their own banner and
        // counters.
        if (shopEntity.getCasePhoto() == null) {
            resBanner2.setVisibility(View.GONE);
            caseCurrentNum.setVisibility(View.GONE);
            caseNum.setVisibility(View.GONE);
        } else {
            resBanner2.setVisibility(View.VISIBLE);
            caseCurrentNum.setVisibility(View.VISIBLE);
            caseNum.setVisibility(View.VISIBLE);
            List<String> shopList = new ArrayList<>();
            shopList.addAll(Arrays.asList(shopEntity.getCasePhoto().split("-2301-")));
            //设置图片加载器
            resBanner2.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            resBanner2.setImageLoader(new GlideImageLoader());
            resBanner2.setImages(shopList);
            resBanner2.setBannerAnimation(Transformer.Default);
            resBanner2.isAutoPlay(false);
            resBanner2.setIndicatorGravity(BannerConfig.CENTER);
            resBanner2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    caseCurrentNum.setText(position + 1 + "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            resBanner2.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    ARouter.getInstance().build(ARouteConfig.getBigImg())
                            .withString("imgs", shopEntity.getCasePhoto())
                            .withInt("position", position).navigation();
                }
            });
            //banner设置方法全部调用完毕时最后调用
            resBanner2.start();
            caseNum.setText("/" + shopList.size());
            // The case text is set only when case photos exist; otherwise resCaseIntroduce is left
            // unchanged.
            resCaseIntroduce.setText(shopEntity.getCaseText());
        }
        // Whether resource is present decides if the web section shows, but the page that loads is
        // the skill URL.
        if (shopEntity.getResource() != null) {
            WebSettings webViewSettings = mWebView.getSettings();
            String mUrl = shopEntity.getSkillUrl();
            //设置webView相关属性
            webViewSettings.setJavaScriptEnabled(true);
            // 设置是否支持缩放
            webViewSettings.setSupportZoom(false);
            // 设置是否出现缩放工具
            webViewSettings.setBuiltInZoomControls(true);
            //扩大比例的缩放
            webViewSettings.setLoadWithOverviewMode(true);
            webViewSettings.setUseWideViewPort(true);
            webViewSettings.setDomStorageEnabled(true);
            webViewSettings.setSaveFormData(true);//保存表单数据
            webViewSettings.setSupportMultipleWindows(true);
            webViewSettings.setAppCacheEnabled(true);
            webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            //取消水平滚动条
            mWebView.setHorizontalScrollBarEnabled(false);
            //取消垂直滚动条
            mWebView.setVerticalScrollBarEnabled(false);
            //不显示webview缩放按钮
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.requestFocus();
            // Loaded after all the settings are applied, so they take effect for this page.
            mWebView.loadUrl(mUrl);
        } else {
            // Without a resource, both the web view and the wdzy label are hidden.
            wdzy.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.res_lianxi)
    public void onLianXiClicked() {
        // All three values come from getUserResMsg; if any is null, the shop data has not arrived,
        // so a failure toast is shown instead of the dialog.
        if (userid == null || user_head == null || user_name == null) {
            ToastUtil.show("信息获取失败");
            return;
        }
        // The dialog is built from the flags last stored by getContactSuccess, so it reflects the
        // result of the most recent contact request.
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
                        new GetPhoneDialog.Builder(UserResActivity.this)
                                .setListener(new GetPhoneDialog.OnListener() {
                                    @Override
                                    public void onClose(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onGetPhone(BaseDialog dialog) {
                                        dialog.dismiss();
                                        // Requests the phone with type 2; the result comes back
                                        // through getPhoneSuccess.
                                        mPresenter.getPhone(userid,2);
                                    }
                                }).show();
                    }

                    @Override
                    public void onAddFriend(BaseDialog dialog) {
                        dialog.dismiss();
                        // A successful request comes back through addSuccess, which refreshes the
                        // contact state.
                        mPresenter.addFriedn(userid,user_name);
                    }

                    @Override
                    public void onContact(BaseDialog dialog) {
                        // The conversation route is built from mContact, the entity stored by
                        // getContactSuccess.
                        ARouter.getInstance().build(ARouteConfig.getConversation(
                                mContact.getId(),
                                mContact.getName(),
                                mContact.getBackgound(),
                                mContact.getUserid(),
                                mContact.getHeadimage()
                        )).navigation();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Contact state copied from the latest ContactEntity and passed to the ContactDialog and
     * GetPhoneSuccessDialog builders.
     */
    private String mPhone;
    private boolean isFriend;
    private boolean hasPhone;
    private boolean isAdd;


    @Override
    public void getContactSuccess(ContactEntity contactEntity) {
        mContact = contactEntity;
        // hasPhone is taken from isPaid and isAdd from isAffirm.
        mPhone = mContact.getPhone();
        isFriend = mContact.isIsFriend();
        hasPhone = mContact.isPaid();
        isAdd = mContact.isAffirm();

    }

    @Override
    public void getPhoneSuccess(String phone) {
        // The phone is stored at once so the next contact dialog can dial it, and contact state is
        // requested again so the flags match the server.
        mPhone = phone;
        mPresenter.getContact(userid);
        // This dialog is built immediately, using the isFriend and isAdd values held at this
        // moment.
        new GetPhoneSuccessDialog.Builder(this,isFriend,phone,isAdd)
                .setListener(new GetPhoneSuccessDialog.OnListener() {
                    @Override
                    public void onCall(BaseDialog dialog) {
                        // Dials the phone from this response directly rather than reading mPhone.
                        callPhone(phone);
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

    @Override
    public void addSuccess() {
        // Refreshes the contact state so the next contact dialog reflects the new friend request.
        mPresenter.getContact(userid);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.res_head)
    public void onHeadClicked() {
        // Same guard as the contact button: all three values must be loaded before navigating.
        if (userid == null || user_head == null || user_name == null) {
            ToastUtil.show("信息获取失败");
            return;
        }
        ARouter.getInstance().build(ARouteConfig.getUserMessage(userid)).navigation();

    }

    @OnClick(R.id.res_jubao)
    public void onJubaoClicked() {
        if (userid == null || user_head == null || user_name == null) {
            ToastUtil.show("信息获取失败");
            return;
        }
         // The report route takes the shop report type together with the user's id, head image and
         // name.
         ARouter.getInstance().build(ARouteConfig.getReport(ReportFriendActivity.REPORT_TYPE_SHOP, userid, user_head, user_name))
                .navigation();
    }

}
