/*
 * Base activity for screens that pair a view with a presenter. onCreate builds the presenter by
 * reflection from the subclass's second type argument and attaches it. It then wraps the subclass
 * layout in a shared frame with a title bar and background, binds views, injects route extras,
 * registers with EventBus, and calls the subclass hooks in a fixed order. onDestroy undoes these
 * steps. The class also hides the soft keyboard when a touch ends outside the focused EditText,
 * and records display cutout rectangles once per process in a static list.
 */
package com.example.beitian.ui.mvp;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.Event;
import com.example.beitian.R;
import com.example.beitian.ui.customview.TitleBarView;
import com.example.beitian.utils.Logger;
import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.kalle.Kalle;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T needs a public no-arg constructor, because getInstance creates it with newInstance.
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {


    /**
     * Set in onCreate. getInstance returns null when reflection fails, and onDestroy checks for
     * null before detaching.
     */
    public T mPresenter;

    private Unbinder unbinder;
    private FrameLayout flBaseContent;
    private RelativeLayout llParent;//因为整个底色是一个图片，所以弄成布局的形式而不是在style文件里设值（设值的话每个activity都需要处理）
    protected TitleBarView titleBarBase;
    /**
     * Lets setNeedHidKey turn off only the keyboard hiding; blankTouch still runs while
     * isNeedTouchKeyboard is true.
     */
    boolean needHidKey = true;

    /**
     * 是否已检测过刘海屏
     */
    private static boolean isCheckNotch = false;

    /**
     * 存放刘海屏尺寸与位置的变量
     * 刘海屏区域尺寸 默认为空
     */
    public static List<Rect> notchRects = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //允许内容延伸到刘海区域
        if(Build.VERSION.SDK_INT >= 28){
            // On API 28+, lets the window draw into the cutout along its short edges; set before
            // the content is laid out.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }

        super.onCreate(savedInstanceState);
        // Index 1 is T, the presenter type. This works only when the concrete activity directly
        // extends MVPBaseActivity with concrete type arguments, because getGenericSuperclass looks
        // up just one level.
        mPresenter = getInstance(this, 1);
        // The cast is unchecked, so the subclass must itself implement V.
        mPresenter.attachView((V) this);

        if (Build.VERSION.SDK_INT >= 28) {
            //获取刘海屏参数
            if (!isCheckNotch) {
                // isCheckNotch is static, so only the first activity in the process measures the
                // cutout. The flag is set at once, although the measuring runs later in a posted
                // task.
                getNotchParams();
                isCheckNotch = true;
            }
        }




        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_base,null);
        titleBarBase = contentView.findViewById(R.id.titleBar_base);
        flBaseContent = contentView.findViewById(R.id.fl_base_content);
        llParent = contentView.findViewById(R.id.ll_parent);
        // With attachToRoot true, the subclass layout is added into flBaseContent and the returned
        // view is flBaseContent itself; that is what initView receives.
        View view = LayoutInflater.from(this).inflate(getLayoutId(),flBaseContent,true);
        setContentView(contentView);


        // Runs after setContentView so the subclass's views are already in the hierarchy when they
        // are looked up.
        unbinder = ButterKnife.bind(this);
        // Fills @Autowired fields from the intent extras before handleIntent and initView run.
        ARouter.getInstance().inject(this);
        // EventBus rejects a subscriber with no @Subscribe method; EventBusEvent below gives every
        // subclass one.
        EventBus.getDefault().register(this);
        initStatusBar();
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        }
        // Title and background hooks are read after handleIntent, so subclasses can base them on
        // intent data.
        initTitle();
        initBackground();
        initView(view, savedInstanceState);
        // Runs last, so the transparent title bar overrides both initStatusBar's white status bar
        // and any title styling done in initView.
        setTitleBlueColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown mirrors onCreate: detach the presenter, cancel Kalle requests tagged with this
        // activity, clear bindings, and unregister from EventBus.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        Kalle.cancel(this);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The method's type parameter T shadows the class's T. Returns null when the type argument is
     * not a Class or the class can't be instantiated or accessed; an index out of range still
     * throws.
     */
    public <T> T getInstance(Object obj, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) obj.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[i]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e){
            e.printStackTrace();
        }

        return null;
    }

/*------------------------------------------以下是初始化标题时使用---------------------------------------------------------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusEvent(Event event) {
    }

    //是否有标题栏
    protected boolean haveTitleBar() {
        return true;
    }

    protected int getTitleType() {
        // Passed unchanged to TitleBarView.initView; subclasses override it to pick another bar
        // type.
        return 0;
    }

    //是否有返回键
    protected boolean haveBackFromTitleBar() {
        return true;
    }

    //是否有背景图片
    protected boolean haveBackground() {
        return true;
    }

    /**
     * 点击空白区域
     */
    protected void blankTouch() {

    }

    /**
     * 是否需要进行输入法隐藏处理
     *
     * @return true--- 需要
     * false --不需要
     */
    protected boolean isNeedTouchKeyboard() {
        return true;
    }

    //获取标题栏
    private void initTitle(){
        if (haveTitleBar()){
            // The title comes from the title extra and is null when that extra is absent.
            titleBarBase.initView(getTitleType(),getActivityTitle(),haveBackFromTitleBar());
        }else{
            titleBarBase.setVisibility(View.GONE);
        }
    }

    private void initBackground(){
        if(haveBackground()){
            llParent.setBackgroundResource(R.drawable.ui_bg);
        }else{
            // Resource id 0 removes any background.
            llParent.setBackgroundResource(0);
        }
    }

    //由子activity设置标题
    public void setTitle(String title){
        // An overload, not an override of Activity.setTitle(CharSequence); a CharSequence that
        // isn't a String still goes to the window title.
        titleBarBase.setTitle(title);
    }

    /**
     * Same signature as Activity.setTitle(int), so this overrides it and every setTitle(int) call
     * updates the custom bar.
     */
    public void setTitle(@StringRes int title){
        titleBarBase.setTitle(title);
    }

    /**
     * 设置状态栏中图标
     */
    protected void initStatusBar() {
        // Overridable, but setTitleBlueColor later in onCreate resets the status bar color to
        // transparent.
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ffffff), 0);
    }

    /**
     * 获取标题
     * @return
     */
    protected String getActivityTitle() {
        return getIntent().getStringExtra("title");
    }

    protected TitleBarView getTitleBarView() {
        return titleBarBase;
    }

/*----------------------------------------------------------------------------------------------*/

    /**
     * 活动页面的内容
     *
     * @return
     */
    protected abstract int getLayoutId();


    /**
     * view is flBaseContent with the subclass layout already inside it.
     */
    protected abstract void initView(View view,@Nullable Bundle savedInstanceState);

    /**
     * 处理其他类型的 Intent
     *
     * @param intent “”
     */
    protected abstract void handleIntent(Intent intent);



    //拿到baseActivity中的content部分，在继承类处以后添加布局
    public FrameLayout getFlBaseContent() {
        return flBaseContent;
    }

    public RelativeLayout getLlParent() {
        return llParent;
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dispatches first and returns that result unchanged, so this handling only adds to normal
        // touch delivery and never consumes events.
        boolean b= super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP){

            // blankTouch runs on every ACTION_UP while this hook is true, whether or not the touch
            // landed on blank space.
            if (isNeedTouchKeyboard()) {
                View v = getCurrentFocus();
                // v is non-null here, because isShouldHideKeyboard returns false for null and for
                // views that aren't EditText.
                if (isShouldHideKeyboard(v, ev) && needHidKey) { // 点击EditText是输入状态之外的地方

                    // 获取需要隐藏软键盘的窗口的 windowToken
                    IBinder token = v.getWindowToken();
                    hideKeyboard(token);
                }

                // 空白位置
                blankTouch();

            }
        }
        return b;
    }

    public void setNeedHidKey(boolean needHidKey) {
        this.needHidKey = needHidKey;
    }

    /**
     * 隐藏软键盘
     *
     * @param token
     */
    public void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Activity-level touch coordinates are window-relative, so they compare directly with
            // getLocationInWindow. For example, an EditText at (40, 200) that is 300 wide and 100
            // tall spans x 40–340 and y 200–300. A tap at (100, 250) keeps the keyboard, and a tap
            // at (100, 320) hides it. The bounds are strict, so x exactly 40 counts as outside.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //检查刘海屏尺寸
    @TargetApi(Build.VERSION_CODES.P)
    public void getNotchParams(){
        // Posted so the decor view is attached; getRootWindowInsets returns null before
        // attachment.
        View decorView = getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                if (displayCutout != null) {
                    //安全区域距离屏幕左边的距离 SafeInsetLeft;
                    Logger.i("notch", "安全区域距离屏幕左边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetLeft());
                    //安全区域距离屏幕右部的距离 SafeInsetRight
                    Logger.i("notch", "安全区域距离屏幕右部的距离 SafeInsetRight:" + displayCutout.getSafeInsetRight());
                    //安全区域距离屏幕顶部的距离 SafeInsetTop
                    Logger.i("notch", "安全区域距离屏幕顶部的距离 SafeInsetTop:" + displayCutout.getSafeInsetTop());
                    //安全区域距离屏幕底部的距离 SafeInsetBottom
                    Logger.i("notch", "安全区域距离屏幕底部的距离 SafeInsetBottom:" + displayCutout.getSafeInsetBottom());
                    //获取刘海屏的区域位置 使用Rect组成的List，每个Rect围绕刘海屏的边界
                    List<Rect> rects = displayCutout.getBoundingRects();
                    // notchRects stays null when there is no cutout or it has no rectangles; the
                    // early return skips the final log.
                    if (rects != null && rects.size() > 0) {
                        Logger.i("notch", "刘海屏数量:" + rects.size());
                        notchRects = rects;
                        for (Rect rect : rects) {
                            Logger.i("notch", "刘海屏区域：" + rect);
                        }
                        return;
                    }
                }
                Logger.i("notch", "不是刘海屏");
            }
        });
    }
    /*---------------------------------------以下是标题部分设色---------------------------------------*/
    public void setTitleBarWithe() {
        // Dark title and right text, black back arrow, white bar background.
        int color = ContextCompat.getColor(MVPBaseActivity.this, R.color.color_333333);
        titleBarBase.getTvTitle().setTextColor(color);
        titleBarBase.getTvRight().setTextColor(color);
        titleBarBase.getImgBack().setImageResource(R.drawable.ic_arraw_left_black);
        titleBarBase.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
    }


    //改右边标题的值
    public void setRightText(String title){
        titleBarBase.getTvRight().setText(title);
    }

    //设置右边标题的颜色
    public void setRightColor(int color){titleBarBase.getTvRight().setTextColor(color);}

    //设置右边图片
    public void setRightSrc(int resId){
        titleBarBase.getIvRight().setImageResource(resId);
    }


    //设置状态栏字迹颜色以及标题栏背景色为白色
    public void setTitleLight(){
        // Called after onCreate, this replaces the transparent look set by setTitleBlueColor with
        // a white bar and white status bar.
        setTitleBarWithe();
        StatusBarUtil.setLightMode(MVPBaseActivity.this);
        StatusBarUtil.setColor(MVPBaseActivity.this, ContextCompat.getColor(MVPBaseActivity.this, R.color.color_ffffff), 0);
    }

    //设置状态栏透明，标题栏使用背景图，标题文字为白色
    public void setTitleBlueColor(){
        // Starts from the white style so tvRight keeps dark text, then makes the title text white.
        // setBackgroundResource then replaces the transparent background color set just before it
        // with the image.
        setTitleBarWithe();
        StatusBarUtil.setDarkMode(MVPBaseActivity.this);
        titleBarBase.getTvTitle().setTextColor(ContextCompat.getColor(MVPBaseActivity.this, R.color.color_ffffff));
        StatusBarUtil.setColor(MVPBaseActivity.this, ContextCompat.getColor(MVPBaseActivity.this, R.color.transparent), 0);
        titleBarBase.setBackgroundColor(ContextCompat.getColor(MVPBaseActivity.this, R.color.transparent));
        titleBarBase.setBackgroundResource(R.drawable.real_name_bg);
        titleBarBase.getImgBack().setImageResource(R.drawable.left_back_white);
    }
    /*-----------------------------------------------------------------------------------------------*/



    @Override
    public Context getContext() {
        // Returns the activity itself, so presenters get an Activity context.
        return this;
    }
}
