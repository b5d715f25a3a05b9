/*
 * Shows a recycle center's profile: avatar, name, address and a photo list, under a square header
 * image that grows when the page is pulled down at the top. initView starts two requests whose
 * results arrive in getRecycleCenterMsgSuccess and getMsg; the second result is kept in
 * orangeCenter for later exchange taps. Tapping exchange checks real-name approval locally, then
 * asks the presenter for the key config, and getKeySuccess chooses the page or dialog to show. The
 * touch listener and replyImage share metric, mFirstPosition and mScaling to enlarge the header
 * and then shrink it back.
 */
package com.example.beitian.ui.activity.user.recyclcenter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.entity.OrangeCenterEntity;
import com.example.beitian.entity.RecyclCenterVO;
import com.example.beitian.entity.orangekey;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.OpenVipDialog;
import com.example.beitian.ui.dialog.OrangeExchangeDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Other screens open this activity through this ARouter path string.
 */
@Route(path = "/youduo/user/recycle_center")
public class RecyclCenterActivity extends MVPBaseActivity<RecyclCenterContract.View, RecyclCenterPresenter> implements RecyclCenterContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.hszx_img)
    CircleImageView hszxImg;
    @BindView(R.id.circle_top_bg)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.photos)
    RecyclerView photos;
    @BindView(R.id.my_scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private RecyclPhotoAdapter mAdapter;

    /**
     * Holds the photo URLs split from the server's photos string; onItemClick joins them back with
     * the same "-2301-" separator, so the two must stay the same.
     */
    private List<String> photoList = new ArrayList<>();


    /**
     * Null until getMsg runs, and read by every exchange path in getKeySuccess except counts 1 and
     * 2.
     */
    OrangeCenterEntity orangeCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycl_center;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvTitle.setText("回收中心");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        photos.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not scroll on its own, so the outer ScrollView
        // handles all scrolling, including the pull-to-zoom gesture.
        photos.setNestedScrollingEnabled(false);
        photos.setHasFixedSize(true);
        mAdapter = new RecyclPhotoAdapter();
        photos.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Both requests run at once. orangeCenter stays null until getMsg receives its result.
        mPresenter.getRecycleCenter();
        mPresenter.getOrangeMsg();

        // The screen metrics are kept in a field because the touch listener and replyImage also
        // size the header from the screen width.
        metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        ViewGroup.LayoutParams imgParams = img.getLayoutParams();
        imgParams.width = metric.widthPixels;
        // Multiplying by 9 and dividing by 9 leaves the height equal to the width, giving a square
        // header; for a 1080-pixel screen, 1080 * 9 / 9 = 1080.
        imgParams.height = metric.widthPixels * 9 / 9;
        img.setLayoutParams(imgParams);

        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewGroup.LayoutParams lp = img.getLayoutParams();
                switch (motionEvent.getAction()) {
                    // On release the zoom state is cleared, and replyImage animates the header
                    // back to its resting size.
                    case MotionEvent.ACTION_UP:
                        mScaling = false;
                        replyImage();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A start point is recorded only while the page is scrolled to the top;
                        // otherwise the event falls through and the ScrollView scrolls normally.
                        if (!mScaling) {
                            if (scrollview.getScrollY() == 0) {
                                // Because the start point is set to the current Y, distance is 0
                                // on this first move, which already sets mScaling and fixes the
                                // start point for the moves after it.
                                mFirstPosition = motionEvent.getY();
                            } else {
                                break;
                            }
                        }
                        // Only 0.6 of the finger travel is used: a pull from Y 300 to Y 400 gives
                        // (100 * 0.6) = 60, so the header becomes 1080 + 60 = 1140 pixels square.
                        int distance = (int) ((motionEvent.getY() - mFirstPosition) * 0.6); // 滚动距离乘以一个系数
                        if (distance < 0) { // 当前位置比记录位置要小，正常情况
                            // Moving back above the start point returns false so the ScrollView
                            // scrolls, but mScaling stays true, so the start point is kept until
                            // the finger lifts.
                            break;
                        }

                        mScaling = true;

                        // 处理放大
                        lp.width = metric.widthPixels + distance;
                        lp.height = (metric.widthPixels + distance) * 9 / 9;
                        img.setLayoutParams(lp);
                        // Returning true consumes the move, so the ScrollView does not scroll
                        // while the header is being enlarged.
                        return true;
                }
                return false;
            }
        });

    }

    private DisplayMetrics metric;
    //下拉开始时记录的触点位置
    private float mFirstPosition = 0;
    //是否正在下拉放大
    private Boolean mScaling = false;

    /**
     * Animates the header linearly from its current size back to the screen-width square over 200
     * ms; at progress 0.5, a 1140-pixel header is 1140 - (1140 - 1080) * 0.5 = 1110.
     */
    public void replyImage() {
        final ViewGroup.LayoutParams lp = img.getLayoutParams();
        final float w = img.getLayoutParams().width;        // 图片当前宽度
        final float h = img.getLayoutParams().height;       // 图片当前高度
        final float newW = metric.widthPixels;     // 图片原宽度
        final float newH = metric.widthPixels * 9 / 9;     // 图片原高度

        ValueAnimator anim = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获得当前动画的进度值，0-1之间
                float cVal = (Float) animation.getAnimatedValue();
                lp.width = (int) (w - (w - newW) * cVal);
                lp.height = (int) (h - (h - newH) * cVal);
                img.setLayoutParams(lp);
            }
        });
        anim.start();
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected boolean haveTitleBar() {
        // Returns false; the title text and back button come from this layout's own tv_title and
        // iv_back.
        return false;
    }

    @OnClick({R.id.exchange, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.exchange:
                // Users who are not approved go straight to the real-name page without a request;
                // the presenter still handles the server's own unapproved status 1006.
                if (!UserUtil.getApproved()) {
                    ARouter.getInstance().build(ARouteConfig.getRealName(false)).navigation();
                } else {
                    mPresenter.getKeyConfig();
                }

                break;
        }
    }

    @Override
    public void getMsg(OrangeCenterEntity orangeCenter) {
        // Only stores the entity; nothing on screen is updated until the user taps exchange.
        this.orangeCenter = orangeCenter;
    }

    @Override
    public void getKeySuccess(orangekey orangeKey) {
        // The count decides the path: 1 opens the real-name page, 2 shows the VIP dialog, 3 shows
        // a toast and the exchange dialog, and any other value opens the exchange page directly.
        // Until orangeCenter has arrived from getMsg, the last two ask for it again instead.
        if (orangeKey.getCount() == 1) {
            ARouter.getInstance().build(ARouteConfig.getRealName(false)).navigation();
        } else if (orangeKey.getCount() == 2) {
            openVip();
        } else if (orangeCenter == null) {
            ToastUtil.show("服务器连接失败,请连接后重试");
            mPresenter.getOrangeMsg();
        } else if (orangeKey.getCount() == 3) {
            ToastUtil.show("提示，推广人数多有惊喜哟！");
            // This needs orangeCenter to have arrived from getMsg. The key's orange count must also
            // be a decimal integer string, because parseInt throws otherwise.
            new OrangeExchangeDialog.Builder(this, orangeCenter.getOrangeNum(), orangeCenter.getFreezeNum(), orangeCenter.getOrangeCashout(), Integer.parseInt(orangeKey.getOrangeNum()))
                    .setListener(new OrangeExchangeDialog.OnListener() {
                        @Override
                        public void onExchangeClick(BaseDialog dialog) {

                            // Only an isMember value of exactly "1" counts as a member; any other
                            // value leads to the real-name check or the VIP dialog.
                            if (UserUtil.getUser().getIsMember().equals("1")) {
                                // The freeze count and cashout are turned into strings by
                                // concatenating them with "", because they are passed as string
                                // extras.
                                ARouter.getInstance().build(ARouteConfig.getOrangeExchange()).withString("freezeOrangeNum", "" + orangeCenter.getFreezeNum()).withString("exchangeNum", "" + orangeCenter.getOrangeCashout()).navigation();

                            } else {
                                if (!UserUtil.getApproved()) {
                                    ARouter.getInstance().build(ARouteConfig.getRealName(false)).navigation();
                                } else {
                                    new OpenVipDialog.Builder(RecyclCenterActivity.this)
                                            .setListener(new OpenVipDialog.OnListener() {
                                                @Override
                                                public void onOpenVIP(BaseDialog dialog) {
                                                    ARouter.getInstance().build(ARouteConfig.getVIP()).navigation();
                                                }

                                                @Override
                                                public void onColse(BaseDialog dialog) {

                                                }
                                            })
                                            .show();
                                }
                            }
                        }
                    })
                    .show();

        } else {
            // For any count other than 1, 2 or 3, the exchange page opens directly, with no
            // dialog.
            ARouter.getInstance().build(ARouteConfig.getOrangeExchange()).withString("freezeOrangeNum", "" + orangeCenter.getFreezeNum()).withString("exchangeNum", "" + orangeCenter.getOrangeCashout()).navigation();

        }


    }

    @Override
    public void getRecycleCenterMsgSuccess(RecyclCenterVO recyclCenterVO) {
        BitmapUtil.showImage(this, recyclCenterVO.getHeadImage(), hszxImg);
        // The same head image fills both the round avatar and the large header.
        BitmapUtil.showImage(this, recyclCenterVO.getHeadImage(), img);
        name.setText(recyclCenterVO.getUsername());
        address.setText(recyclCenterVO.getAddress());

        // The separator is split literally, since "-" has no special meaning outside a character
        // class; "a.jpg-2301-b.jpg" gives [a.jpg, b.jpg]. addAll appends, so a second call would
        // repeat the photos.
        photoList.addAll(Arrays.asList(recyclCenterVO.getPhotos().split("-2301-")));
        // The adapter is given photoList itself, so onItemClick joins the same entries that the
        // list shows.
        mAdapter.setNewData(photoList);
    }

    @Override
    public void openVip() {
        // This is also called by the presenter when the key request fails with status 3003.
        new OpenVipDialog.Builder(RecyclCenterActivity.this)
                .setListener(new OpenVipDialog.OnListener() {
                    @Override
                    public void onOpenVIP(BaseDialog dialog) {
                        ARouter.getInstance().build(ARouteConfig.getVIP()).navigation();
                    }

                    @Override
                    public void onColse(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rebuilds the single separated string so the big-image screen receives every photo and
        // opens at the tapped position.
        String imgs = TextUtils.join("-2301-", photoList);
        ARouter.getInstance()
                .build(ARouteConfig.getBigImg())
                .withString("imgs", imgs)
                .withInt("position", position)
                .navigation();
    }
}
