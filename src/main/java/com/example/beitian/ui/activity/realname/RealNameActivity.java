/*
 * Screen for the real-name verification flow, reached through the ARouter path on the class. It
 * shows three pages in a ViewPager that the user cannot swipe, so the page changes only through
 * setTab. setTab runs when a RealNameTabEvent arrives on the main thread, and it moves the pager
 * and swaps the three tab icons. The injected first flag decides whether a right-hand skip label
 * appears. Both the back icon and that label navigate to the main route.
 */
package com.example.beitian.ui.activity.realname;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.RealNameTabEvent;
import com.example.beitian.R;
import com.example.beitian.ui.customview.CustomViewPager;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.DisplayUtil;
import com.example.commen.ARouteConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/youduo/real/name")
public class RealNameActivity extends MVPBaseActivity<RealNameContract.View, RealNamePresenter> implements RealNameContract.View {


    @BindView(R.id.iv_tab1)
    ImageView iv_tab1;
    @BindView(R.id.iv_tab2)
    ImageView iv_tab2;
    @BindView(R.id.iv_tab3)
    ImageView iv_tab3;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    /**
     * Filled from the "first" Intent extra by the ARouter injector. RegisterSuccessActivity
     * launches with true, which turns on the skip label in initView.
     */
    @Autowired
    boolean first;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A launch that only brought an existing task to the front closes this instance at once.
        // super.onCreate must still run, or the activity throws.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        // Window features have to be requested before any content is set, so this call and the
        // cutout setup run ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Display cutouts can only be configured from API 28 on. Short-edges mode lets the window
        // draw into the notch area on those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        setTitle("实名认证");

        tv_title.setText("实名认证");

        // The skip label is set twice: once through the base class's title-bar helpers and once
        // directly on the layout's own tv_right. This is because haveTitleBar returns false.
        if (first){
            setRightText("跳过");
            tv_right.setText("跳过");
            tv_right.setTextColor(ContextCompat.getColor(this,R.color.ffffff));
            setRightColor(ContextCompat.getColor(this,R.color.color_ffffff));
        }

        // Swiping is turned off, so the user can change pages only through events that call
        // setTab.
        viewPager.setScrollable(false);
        // A limit of 3 keeps both neighbours of any of the three pages alive, so no verification
        // page is torn down while the user moves between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new RealNameAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);

    }

    /**
     * Moves the pager to index and makes that tab's icon the selected drawable with zero padding,
     * so it looks larger. The other two icons get the plain drawable and a 12 dp inset on every
     * side. For example, index 1 selects the ID icon and insets the show and face icons. Any index
     * other than 0–2 still goes to the pager, but the icons are left as they are.
     */
    private void setTab(int index){
        viewPager.setCurrentItem(index);
        // The 12 dp inset is converted to pixels once and shared by the two unselected icons.
        int padding = DisplayUtil.dipToPixel(12.0F);
        switch (index){
            case 0:
                iv_tab1.setImageResource(R.drawable.real_me_show_sel);
                iv_tab2.setImageResource(R.drawable.real_me_id);
                iv_tab3.setImageResource(R.drawable.real_me_face);
                iv_tab1.setPadding(0,0,0,0);
                iv_tab2.setPadding(padding,padding,padding,padding);
                iv_tab3.setPadding(padding,padding,padding,padding);
                break;
            case 1:
                iv_tab1.setImageResource(R.drawable.real_me_show);
                iv_tab2.setImageResource(R.drawable.real_me_id_sel);
                iv_tab3.setImageResource(R.drawable.real_me_face);
                iv_tab2.setPadding(0,0,0,0);
                iv_tab1.setPadding(padding,padding,padding,padding);
                iv_tab3.setPadding(padding,padding,padding,padding);
                break;
            case 2:
                iv_tab1.setImageResource(R.drawable.real_me_show);
                iv_tab2.setImageResource(R.drawable.real_me_id);
                iv_tab3.setImageResource(R.drawable.real_me_face_sel);
                iv_tab3.setPadding(0,0,0,0);
                iv_tab2.setPadding(padding,padding,padding,padding);
                iv_tab1.setPadding(padding,padding,padding,padding);
                break;
            default:
                break;
        }
    }

    /**
     * Intentionally empty: the only Intent data used here, "first", arrives through ARouter
     * injection, not through this hook.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Goes to the main route and does not finish this activity.
     */
    @OnClick(R.id.iv_back)
    public void onBackClick(){
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
    }



    /**
     * EventBus delivers tab changes here on the main thread, which is required because setTab
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TabEvent(RealNameTabEvent event){
        setTab(event.getIndex());
    }

    @Override
    protected int getTitleType() {
        return 1;
    }


    /**
     * The skip action uses the same main-route navigation as the back icon, so skipping and going
     * back lead to the same place.
     */
    @OnClick(R.id.tv_right)
    public void onRightClick(){
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
    }


}
