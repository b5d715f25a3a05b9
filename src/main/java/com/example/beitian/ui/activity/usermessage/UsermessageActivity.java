/*
 * Shows a user's profile page: a square background image with pull-to-zoom, the user's details,
 * and a photo list that opens a large-image viewer. initView sets up the list, requests data by
 * userid, sizes the background and installs a touch handler. The presenter later calls setData,
 * which fills the views and refills the shared list. The touch handler and replyImage share
 * mFirstPosition, mScaling and metric. When the finger lifts, replyImage animates the image back
 * to its base size.
 */
package com.example.beitian.ui.activity.usermessage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.entity.PhotoEntity;
import com.example.beitian.entity.UserInfo;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;

@Route(path = "/youduo/user/message")
public class UsermessageActivity extends MVPBaseActivity<UsermessageContract.View, UsermessagePresenter> implements UsermessageContract.View {
    /**
     * Filled from the userid intent extra by the route injector; null if that extra is absent.
     */
    @Autowired
    String userid;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_user)
    RecyclerView rv_user;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_cons)
    TextView tv_cons;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.sv)
    NestedScrollView sv;
    View headerView;

    UserInfo mDetail;
    UserMessageAdapter mAdapter;
    /**
     * The adapter was built around this instance, so setData clears and refills it rather than
     * reassigning the field.
     */
    ArrayList<PhotoEntity> list = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title.setText("个人资料");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_user.setLayoutManager(manager);
        // Turning off nested scrolling lets the enclosing NestedScrollView handle flings instead
        // of the list.
        rv_user.setNestedScrollingEnabled(false);
        rv_user.setHasFixedSize(true);
        mAdapter = new UserMessageAdapter(this, list);
        rv_user.setAdapter(mAdapter);
        setAdapterListener();

        // The request is sent before metric is set up; its result arrives later through setData.
        mPresenter.getData(userid);



        // metric must be set before any touch reaches the listener or replyImage runs, since both
        // read widthPixels. The base size is screen width in both directions, so a 1080-pixel-wide
        // screen gives 1080 by 1080.
        metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        ViewGroup.LayoutParams layoutParams = iv_bg.getLayoutParams();
        layoutParams.width = metric.widthPixels;
        layoutParams.height = metric.widthPixels * 9 / 9;
        iv_bg.setLayoutParams(layoutParams);

        sv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewGroup.LayoutParams layoutParams = iv_bg.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // While a zoom is already in progress, the start position is kept and
                        // resizing continues from it.
                        if (mScaling) {

                        } else {
                            // A new zoom can start only when the scroll view is at the very top.
                            // The current Y becomes the start point, so that first move gives a
                            // distance of 0.
                            if (sv.getScrollY() == 0) {
                                mFirstPosition = event.getY();// 滚动到顶部时记录位置，否则正常返回
                            } else {
                                break;
                            }
                        }
                        // Example: start Y 100 and current Y 300 give (300 - 100) * 0.6 = 120, so
                        // the image grows to 1200 by 1200 on a 1080-pixel screen.
                        int distance = (int) ((event.getY() - mFirstPosition) * 0.6); // 滚动距离乘以一个系数
                        // Dragging upward past the start point yields a negative distance; the
                        // event falls through and returns false, so the view scrolls normally.
                        if (distance < 0) { // 当前位置比记录位置要小，正常返回
                            break;
                        }
                        mScaling = true; // 正在放大
                        layoutParams.width = metric.widthPixels + distance;
                        layoutParams.height = (metric.widthPixels + distance) * 9 / 9;
                        iv_bg.setLayoutParams(layoutParams);
                        // Consuming the move keeps the scroll view from scrolling while the image
                        // is being enlarged.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Every lift runs the return animation. If nothing was enlarged, the start
                        // and end sizes match and nothing visibly changes.
                        mScaling = false;
                        replyImage();
                        break;
                }
                // Events that were not consumed go back to NestedScrollView for normal handling.
                return false;
            }
        });

    }

    /**
     * The touch Y where the current zoom gesture began; only meaningful while mScaling is true.
     */
    private float mFirstPosition = 0;

    /**
     * Set on the first enlarging move and cleared on ACTION_UP.
     */
    private Boolean mScaling = false;
    private DisplayMetrics metric;

    /**
     * Animates iv_bg from its current size back to the screen-width base size. The start size is
     * captured once, before the animation begins.
     */
    public void replyImage() {

        final ViewGroup.LayoutParams layoutParams = iv_bg.getLayoutParams();
        final float w = iv_bg.getLayoutParams().width; // 图片当前宽度
        final float h = iv_bg.getLayoutParams().height; // 图片当前高度
        final float newW = metric.widthPixels; // 图片原宽度
        final float newH = metric.widthPixels * 9 / 9; // 图片原高度

        // Runs a value from 0 to 1 over 200 ms; each frame interpolates linearly between the
        // captured and base sizes.
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                // Example: w 1200, newW 1080 and cVal 0.5 give 1200 - 120 * 0.5 = 1140.
                layoutParams.width = (int) (w - (w - newW) * cVal);
                layoutParams.height = (int) (h - (h - newH) * cVal);
                iv_bg.setLayoutParams(layoutParams);
            }
        });
        anim.start();
    }

    private void initHeader() {
        headerView = LayoutInflater.from(this)
                .inflate(R.layout.user_message_header, null);
        iv_header = headerView.findViewById(R.id.iv_header);
        tv_name = headerView.findViewById(R.id.tv_name);
        iv_sex = headerView.findViewById(R.id.iv_sex);
        tv_cons = headerView.findViewById(R.id.tv_cons);
        tv_time = headerView.findViewById(R.id.tv_time);
        tv_address = headerView.findViewById(R.id.tv_address);
        tv_signature = headerView.findViewById(R.id.tv_signature);
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message;
    }

    @Override
    public void setData(UserInfo detail) {
        // A null result closes the screen instead of showing empty fields.
        if (detail == null) {
            finish();
            return;
        }
        mDetail = detail;
        // The head image serves both as the large background and, in setHeaderData, as the round
        // avatar.
        BitmapUtil.showImage(this, mDetail.getHeadImage(), iv_bg);
        setHeaderData();

        // Clearing first keeps repeated setData calls from duplicating photos. A null or empty
        // photo list leaves the list empty.
        list.clear();
        if (mDetail.getPhotoList() != null && mDetail.getPhotoList().size() > 0) {
            list.addAll(mDetail.getPhotoList());
        }

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Writes into the views bound from the activity layout.
     */
    private void setHeaderData() {
        BitmapUtil.showRadiusImage(this, mDetail.getHeadImage(), R.drawable.user_icon, 50, iv_header);
        tv_name.setText(mDetail.getUsername());
        tv_cons.setText(mDetail.getConstellation());
        tvId.setText("ID:" + mDetail.getUserid());
        tv_time.setText(mDetail.getAge());
        tv_address.setText(mDetail.getAddress());
        tv_signature.setText(mDetail.getSignature());
        // Only sex value 1 shows the man icon; every other value, including 0, shows the woman
        // icon.
        iv_sex.setImageResource(mDetail.getSex() == 1 ? R.drawable.user_man : R.drawable.user_women);
    }

    private void setAdapterListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Joins every photo address with -2301- appended after each one, including the
                // last. For example, photos a and b give a-2301-b-2301-. The tapped position is
                // sent alongside this string.
                String urls = "";
                for (PhotoEntity photoEntity : list) {
                    urls += photoEntity.getPhoto() + "-2301-";
                }
                ARouter.getInstance().build(ARouteConfig.getBigImg())
                        .withString("imgs", urls)
                        .withInt("position", position)
                        .navigation();
            }
        });
    }

    /**
     * No base title bar is used; the layout's own tv_title and iv_back take its place.
     */
    @Override
    protected boolean haveTitleBar() {
        return false;
    }
}
