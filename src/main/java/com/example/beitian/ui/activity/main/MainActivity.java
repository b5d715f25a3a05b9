package com.example.beitian.ui.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.example.beitian.Event.OrangeExchangeEvent;
import com.example.beitian.Event.ScreenEvent;
import com.example.beitian.Event.SearchEvent;
import com.example.beitian.Event.TipEvent;
import com.example.beitian.Event.UpDateUserMsgEvent;
import com.example.beitian.R;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.entity.HomeMarker;
import com.example.beitian.entity.required.HomeRequired;
import com.example.beitian.entity.required.shop.Location;
import com.example.beitian.map.ClusterClickListener;
import com.example.beitian.map.ClusterOverlay;
import com.example.beitian.map.ClusterRender;
import com.example.beitian.service.CommentService;
import com.example.beitian.service.FlashService;
import com.example.beitian.service.FriendService;
import com.example.beitian.socket.JWebSocketClient;
import com.example.beitian.ui.activity.maintip1.Maintip1Activity;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.HomeReleaseDialog;
import com.example.beitian.ui.dialog.OpenVipDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.DisplayUtil;
import com.example.beitian.utils.SPUtils;
import com.example.beitian.utils.SharedPreUtil;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.Gson;
import com.huxq17.floatball.libarary.FloatBallManager;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.utils.DensityUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.handshake.ServerHandshake;

@Route(path = "/youduo/main")
public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View, LocationSource, AMapLocationListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnMapTouchListener, ClusterRender, ClusterClickListener {

    AMap aMap;
    /**
     * 地图UI控件设置
     */
    UiSettings mUiSettings;

    private double mlat;
    private double mlng;
    MapView mMapView = null;
    Marker locationMarker;
    /**
     * 定位客户端
     */
    AMapLocationClient mlocationClient;
    /**
     * 声明AMapLocationClientOption对象
     */
    AMapLocationClientOption mLocationOption;
    /**
     * 声明mListener对象，定位监听器
     */
    OnLocationChangedListener mListener;
    Marker backMrker;
    @BindView(R.id.home_gif)
    ImageView homeGif;
    @BindView(R.id.home_menu)
    LinearLayout homeMenu;
    @BindView(R.id.home)
    RelativeLayout home;

    List<HomeMarker> mapPoints = new ArrayList<>();

    private static final double EARTH_RADIUS = 6378.137;
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    String locationMsg = "";
    boolean useMoveToLocationWithMapMode = true;
    private boolean isFirst = true;
    ClusterOverlay mClusterOverlay;
    int zoomLevel = 16;

    @BindView(R.id.home_head)
    CircleImageView homeHead;

    JWebSocketClient client;

    @BindView(R.id.home_menu_hut)
    ImageView homeMenuHut;
    @BindView(R.id.home_menu_notice)
    ImageView homeMenuNotice;

    @BindView(R.id.home_menu_group_chat)
    ImageView homeMenuGroupChat;

    @BindView(R.id.home_menu_private_chat)
    ImageView homeMenuPrivateChat;

    IUnReadMessageObserver unReadMessageObserver;      //群消息监听

    ImageView group_chat_red;         //群聊未读消息
    ImageView private_chat_red;

    RelativeLayout notice;
    RelativeLayout hut;
    RelativeLayout group_chat;
    RelativeLayout private_chat;
    ImageView notice_red;

    ImageView hut_red;
    IUnReadMessageObserver privateUnReadMessageObserver;   //私信未读消息监听

    private RxPermissions rxPermissions;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchEvent(SearchEvent event) {
        if (event.getHomeMarkers()!=null){
            addMarker(event.getHomeMarkers());
            if (event.getHomeMarkers()!=null&&event.getHomeMarkers().size()>0){
                LatLng latLng;
                latLng = new LatLng(event.getHomeMarkers().get(0).getLatitude(), event.getHomeMarkers().get(0).getLongitude());
                //组装参数
                CameraUpdate mCameraSacle = CameraUpdateFactory.newLatLngZoom(latLng, 20);
                aMap.moveCamera(mCameraSacle);
            }
        }else {
            LatLng latLng;
            latLng = new LatLng(Double.parseDouble(event.getLat()), Double.parseDouble(event.getLng()));
            //组装参数
            CameraUpdate mCameraSacle = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
            aMap.moveCamera(mCameraSacle);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDateUserMsgEvent(UpDateUserMsgEvent event) {
        BitmapUtil.showImage(this, UserUtil.getUser().getHeadImage(), homeHead);
    }

    private String img_url = "http://bucket.oss.example/sys/recycled_Imeage/service_headImeage.JPG?Expires=1888797873&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE";//回收中心 头像

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrangeExchangeEvent(OrangeExchangeEvent event) {
        LatLng latLng;
        latLng = new LatLng( 34.744126, 113.769995);
        if (backMrker == null)
            backMrker = aMap.addMarker(
                    new MarkerOptions().anchor(0.5f, 0.5f).position(latLng)
                            .title("回收中心")
                            .icon(BitmapDescriptorFactory.fromView(hsView))
                            .draggable(false));
        CameraUpdate mCameraSacle = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
        aMap.moveCamera(mCameraSacle);
    }

    private View hsView;
    /** The chosen filter, kept for the next location fix. */
    private String distance = "5";
    private int type, storeType;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScreenEvent(ScreenEvent event) {
        distance = event.getDistance();
        type = event.getType();
        storeType = event.getStoreType();
        sockerRequire = GsonUtils.toJson(new HomeRequired(UserUtil.getUserId(), "" + mlng, "" + mlat, distance, type, storeType));
        new Thread() {
            @Override
            public void run() {
                initSocket();

            }
        }.start();

    }

    /**
     * 设置一些amap的属性
     */
    MyLocationStyle myLocationStyle;

    private void startLocation() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            LatLng latLng = new LatLng(34.754126, 113.769995);
            //2.组装参数
            CameraUpdate mCameraSacle = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
            //3.调整视图中心点
            aMap.moveCamera(mCameraSacle);

            mUiSettings = aMap.getUiSettings();
            mUiSettings.setScaleControlsEnabled(false);

            //隐藏缩放按钮
            mUiSettings.setZoomControlsEnabled(false);
            //隐藏指南针
            mUiSettings.setCompassEnabled(false);
            //隐藏默认定位按钮
            mUiSettings.setMyLocationButtonEnabled(false);

            mUiSettings.setTiltGesturesEnabled(false);

            mUiSettings.setRotateGesturesEnabled(false);
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
            myLocationStyle.interval(5 * 60 * 1000);
            //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_point));
            //设置定位蓝点的Style
            myLocationStyle.strokeColor(FILL_COLOR);
            // 设置圆形的边框颜色
            myLocationStyle.strokeWidth(5);
            // 设置圆形的边框粗细

            myLocationStyle.radiusFillColor(FILL_COLOR);
            //设置定位蓝点的Style
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationEnabled(true);
            // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            aMap.showBuildings(true); //是否显示地图的建筑物 3D 模型(当它为“true”时,地图可用时首先显示建筑物,否则地图将首先呈现建筑物)
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapTouchListener(this);
            //设置自定义地图样式
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] buffer = null;
                    byte[] extraStyleData = null;
                    InputStream is = null;
                    InputStream isExtra = null;

                    try {
                        is = getAssets().open("style.data");

                        int lenght = is.available();
                        buffer = new byte[lenght];

                        is.read(buffer);

                        isExtra = getAssets().open("style_extra.data");

                        extraStyleData = new byte[isExtra.available()];
                        isExtra.read(extraStyleData);

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (isExtra != null) {
                                isExtra.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();
                    mapStyleOptions.setStyleData(buffer);
                    mapStyleOptions.setStyleExtraData(extraStyleData);
                    aMap.setCustomMapStyle(mapStyleOptions);
                }
            }).start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    /**
     * 初始化
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitleBlueColor();
        if (!UserUtil.isInformation()) {//是否完善资料
            ARouter.getInstance().build(ARouteConfig.getInformation()).navigation();
        } else {
            BitmapUtil.showImage(this, UserUtil.getUser().getHeadImage(), homeHead);
        }
        //获取地图控件引用
        mMapView = findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            startLocation();
                        } else {
                            ToastManage.s(MainActivity.this, getString(R.string.loaction_refuse));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        hsView = LayoutInflater.from(this).inflate(R.layout.marker_home, mMapView, false);
        CircleImageView my_marker = hsView.findViewById(R.id.my_marker);
        TextView textView = hsView.findViewById(R.id.tv_hs_bg);
        textView.setVisibility(View.VISIBLE);

        BitmapUtil.showImage(this, img_url, my_marker);

        initFloatBall();
        initData();
    }

    private LayoutInflater mLayountInflater;
    private boolean isShowMenu = false;//悬浮窗展开了？


    /**
     * 防止 悬浮窗和 Menu 出现同时拖动问题
     *
     * @param isShowMenu 传入状态
     */
    private void setShowMenu(boolean isShowMenu) {
        this.isShowMenu = isShowMenu;
        mFloatballManager.setCanMove(!this.isShowMenu);
    }

    private void initData() {
        mLayountInflater = LayoutInflater.from(this);
        linearlayout = (LinearLayout) mLayountInflater.inflate(R.layout.home_menu, null);
        home.addView(linearlayout);
        linearlayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearlayout.getLayoutParams();
        layoutParams.setMargins(DisplayUtil.dp2px(15), DisplayUtil.dp2px(150), 0, 0);
        linearlayout.setLayoutParams(layoutParams);

        if (mFloatballManager.getMenuItemSize() == 0) {
            mFloatballManager.setOnFloatBallClickListener(new FloatBallManager.OnFloatBallClickListener() {
                @Override
                public void onFloatBallClick() {
                    if (!isShowMenu) {
                        mFloatballManager.move(DisplayUtil.dp2px(15), DisplayUtil.dp2px(65));
                        linearlayout.setVisibility(View.VISIBLE);
                        ballCfg.setHideHalfLater(false);
                        setShowMenu(true);
                    } else {
                        linearlayout.setVisibility(View.GONE);
                        setShowMenu(false);
                        mFloatballManager.reset();
                        ballCfg.setHideHalfLater(true);
                    }
                }
            });

        }
        initMenu();
        unReadService();

        //判断GIF 是否点击过 没有点击就展开
        if (SPUtils.getHomeGif() != null && SPUtils.getHomeGif().length() > 0) {
            homeGif.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(R.drawable.home_gif).into(homeGif);
            homeGif.setVisibility(View.VISIBLE);
        }


    }

    LinearLayout linearlayout;

    private void initMenu() {

        notice = linearlayout.findViewById(R.id.home_menu_notice);
        hut = linearlayout.findViewById(R.id.home_menu_hut);
        group_chat = linearlayout.findViewById(R.id.home_menu_group_chat);
        private_chat = linearlayout.findViewById(R.id.home_menu_private_chat);

        notice_red = linearlayout.findViewById(R.id.home_menu_notice_red);
        hut_red = linearlayout.findViewById(R.id.home_menu_hut_red);
        group_chat_red = linearlayout.findViewById(R.id.home_menu_group_red);
        private_chat_red = linearlayout.findViewById(R.id.home_menu_private_chat_red);
        notice_red.setVisibility(View.GONE);
        hut_red.setVisibility(View.GONE);
        group_chat_red.setVisibility(View.GONE);
        private_chat_red.setVisibility(View.GONE);
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ARouteConfig.getNotice()).navigation();
                linearlayout.setVisibility(View.GONE);
                setShowMenu(false);
                mFloatballManager.reset();
                ballCfg.setHideHalfLater(true);
            }
        });
        hut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ARouteConfig.getHouse()).navigation();
                linearlayout.setVisibility(View.GONE);
                setShowMenu(false);
                mFloatballManager.reset();
                ballCfg.setHideHalfLater(true);
            }
        });

        group_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ARouteConfig.getMyTeam()).navigation();
                linearlayout.setVisibility(View.GONE);
                setShowMenu(false);
                mFloatballManager.reset();
                ballCfg.setHideHalfLater(true);
            }
        });
        private_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build(ARouteConfig.getFriendList()).navigation();
                linearlayout.setVisibility(View.GONE);
                setShowMenu(false);
                mFloatballManager.reset();
                ballCfg.setHideHalfLater(true);
            }
        });

    }

    private FloatBallCfg ballCfg;
    private FloatBallManager mFloatballManager;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFloatballManager.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFloatballManager.hide();
    }

    private void initFloatBall() {
        int ballSize = DensityUtil.dip2px(this, 66);//悬浮球 所占的尺寸  单位是像素 px
        Drawable mDrawable = getResources().getDrawable(R.drawable.home_bz);
        ballCfg = new FloatBallCfg(ballSize, mDrawable, FloatBallCfg.Gravity.LEFT_TOP, DisplayUtil.dp2px(65));

        int menuItemSize = DensityUtil.dip2px(this, 180);//菜单尺寸

        int menuItemPadding = DensityUtil.dip2px(this, 40);//菜单间隔
        FloatMenuCfg menuCfg = new FloatMenuCfg(menuItemSize, menuItemPadding);
        mFloatballManager = new FloatBallManager(this, ballCfg, menuCfg);
    }

    /**
     * 建立连接
     */
    private void initSocket() {
        closeSocket();
        URI uri = URI.create("wss://api.service.example:8082/1.01" + "/ws/userLocation/" + UserUtil.getUserId());
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                List<HomeMarker> mapPointList = Arrays.asList(new Gson().fromJson(message, HomeMarker[].class));
                addMarker(mapPointList);
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                socketSend(sockerRequire);
                Log.e("JWebSocketClient", sockerRequire);
            }

            @Override
            public void onError(Exception ex) {
                socketSend(sockerRequire);
            }
        };
        try {
            client.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * 画圆角图片
     */
    public static Bitmap makeRoundCorner(Bitmap bitmap) {
        int left = 0, top = 0, right = 0, bottom = 0;
        float roundPx = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > height) {
            left = (width - height) / 2;
            top = 0;
            right = left + height;
            bottom = height;
            roundPx = height / 2;
        } else if (height > width) {
            left = 0;
            top = (height - width) / 2;
            right = width;
            bottom = top + width;
            roundPx = width / 2;
        } else {
            left = 0;
            top = 0;
            right = width;
            bottom = height;
            roundPx = height / 2;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(left, top, right, bottom);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 继续添加另外人
     *
     * @param listMap
     */
    private void addMarker(List<HomeMarker> listMap) {
        aMap.clear();
        backMrker=null;
        Log.e("JWebSocketClient", listMap.size() + "");
        new Thread() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(MainActivity.this).asBitmap().load(UserUtil.getUser().getHeadImage()).submit(100, 100).get();

                    locationMarker = aMap.addMarker(new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(mlat,mlng))
                            .icon(BitmapDescriptorFactory.fromBitmap(MainActivity.makeRoundCorner(bitmap)))
                            .draggable(false));

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mClusterOverlay = new ClusterOverlay(aMap, listMap,
                        DisplayUtil.dipToPixel(40), getApplicationContext());

                mClusterOverlay.setClusterRenderer(MainActivity.this);

                mClusterOverlay.setOnClusterClickListener(MainActivity.this);


            }
        }.start();

        closeSocket();
    }

    /**
     * 将布局转化为bitmap
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public interface OnMarkerIconLoadListener {
        /**
         * 加载完成操作
         *
         * @param marker
         */


        void markerIconLoadingFinished(View marker);
    }

    private OnMarkerIconLoadListener listener;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    // 计算两个坐标之间的距离，返回值：单位公里，保留一位小数。
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double a;
        double b;
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        a = radLat1 - radLat2;
        b = rad(lng1) - rad(lng2);
        //将每一个经纬度带入即可求出对应点的距离
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000d) / 10000d;
        s = s * 1000 / 100;
        s = Math.round(s) / 10d;

        return s;
    }


    @Override
    public void onClick(Marker marker, List<HomeMarker> mapMarker) {

        if (mapMarker.size() == 1) {
            //单marker
            //点击marker 跳转回收详情 物品详情 店铺详情
            HomeMarker homeMarker = mapMarker.get(0);
            DPoint d1 = new DPoint(mlat, mlng);
            float distance = CoordinateConverter.calculateLineDistance(new DPoint(homeMarker.getLatitude(), homeMarker.getLongitude()), d1);
            DecimalFormat df = new DecimalFormat("0.000");
            String kilometers = df.format(distance/1000);
            if (homeMarker != null) {
                if (homeMarker.getUserid().equals("huishouzhongxin")) {
                    //回收中心
                    if ("1".equals(UserUtil.getUser().getIsMember())){
                        //VIP 权限
                        ARouter.getInstance().build(ARouteConfig.getRecyclCenter()).navigation();
                    }else {
                        //没有权限
                        new OpenVipDialog.Builder(this)
                                .setListener(new OpenVipDialog.OnListener() {
                                    @Override
                                    public void onOpenVIP(BaseDialog dialog) {
                                        //开通vip
                                        ARouter.getInstance().build(ARouteConfig.getVIP()).navigation();
                                    }

                                    @Override
                                    public void onColse(BaseDialog dialog) {

                                    }
                                })
                                .show();

                    }

                } else {

                    if (homeMarker.getStoreType() == 1) {
                        ARouter.getInstance().build(ARouteConfig.getUserRes(homeMarker.getUserid(), kilometers)).navigation();
                    } else if (homeMarker.getStoreType() == 2) {
                        ARouter.getInstance().build(ARouteConfig.getUserGoods(homeMarker.getUserid(), kilometers)).navigation();
                    }

                }

            }
        } else {
            LatLngBounds.Builder build = new LatLngBounds.Builder();

            for (HomeMarker hmap : mapMarker) {
                build.include(hmap.getPosition());
            }
            LatLngBounds bounds = build.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        }

    }

    @Override
    public void onClick(Marker marker) {

        if (backMrker != null && TextUtils.equals(marker.getId(), backMrker.getId())){
            ARouter.getInstance().build(ARouteConfig.getRecyclCenter()).navigation();
        }
    }
/* 动态添加数据 */
    private Map<Integer,Drawable> mBackDrawAbles=new HashMap<>();
    @Override
    public Drawable getDrawAble(int cluterNum, List<HomeMarker> homeMarker) {
      int radius= DisplayUtil.dp2px(60);

        Log.e("clusternum     " + cluterNum, homeMarker.size() + " ");
        if (cluterNum == 1) {
            try {
                Bitmap bitmap = Glide.with(this).asBitmap().load(homeMarker.get((int) (Math.random() * cluterNum + 0)).getHeadImage()).submit(100, 100).get();

                mBackDrawAbles.put(1,new BitmapDrawable(bitmap));
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return mBackDrawAbles.get(1);
        }

        else if (cluterNum < 5) {
            try {
                Bitmap bitmap = Glide.with(this).asBitmap().load(homeMarker.get((int) (Math.random() * cluterNum + 0)).getHeadImage()).submit(100, 100).get();

                mBackDrawAbles.put(2,new BitmapDrawable(bitmap));
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return mBackDrawAbles.get(2);
        }

       else if(cluterNum < 10){
            try {
                Bitmap bitmap = Glide.with(this).asBitmap().load(homeMarker.get((int) (Math.random() * cluterNum + 0)).getHeadImage()).submit(100, 100).get();

                mBackDrawAbles.put(3,new BitmapDrawable(bitmap));
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return mBackDrawAbles.get(3);
        }

        else {

            try {
                Bitmap bitmap = Glide.with(this).asBitmap().load(homeMarker.get((int) (Math.random() * cluterNum + 0)).getHeadImage()).submit(100, 100).get();
                mBackDrawAbles.put(4,new BitmapDrawable(bitmap));
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return mBackDrawAbles.get(4) ;
        }
    }

    private String sockerRequire;

    private void socketSend(String msg) {
        if (client != null && client.isOpen() && !client.isClosed()) {
            if (msg != null) {
                client.send(msg);
            }
        }
    }

    /**
     * 关闭连接
     */
    private void closeSocket() {
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    /**
     * 生命周期
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mClusterOverlay) {
            mClusterOverlay.onDestroy();
        }
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        if (client!=null){
            closeSocket();
        }
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadMessageObserver);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(privateUnReadMessageObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，导入地图数据
        mMapView.onResume();

        if (SharedPreUtil.getBoolean("youduo", "tip")){
            startService(new Intent(this, FlashService.class));
            startService(new Intent(this, CommentService.class));
            startService(new Intent(this, FriendService.class));
        }else {
            startActivity(new Intent(this, Maintip1Activity.class));
        }
        if (SharedPreUtil.getBoolean("notice_set_name","notice_set_house")){
            hut_red.setVisibility(View.GONE);
        }
        if (SharedPreUtil.getBoolean("notice_set_name","notice_set_team")){
            group_chat_red.setVisibility(View.GONE);
        }
        if (SharedPreUtil.getBoolean("notice_set_name","notice_set_private")){
            private_chat_red.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，暂停地图的绘制
        mMapView.onPause();
        useMoveToLocationWithMapMode = false;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showCenter(R.string.continue_to_exit);
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            exitApp();
        }
    }

    public void exitApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        finish();
    }

    private boolean isExit;

    @SuppressLint("HandlerLeak")
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };

    @OnClick({R.id.home_search, R.id.home_release, R.id.home_screen, R.id.home_gif, R.id.home_head, R.id.home_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search:
                ARouter.getInstance().build(ARouteConfig.getHomeSearch()).navigation();
                break;
            case R.id.home_release:
                new HomeReleaseDialog.Builder(this)
                        .setListener(new HomeReleaseDialog.OnListener() {
                            @Override
                            public void onShopClick(BaseDialog dialog, ImageView close) {
                                if (UserUtil.getUser().getStoreMark() == 1) {
                                    close.setVisibility(View.VISIBLE);
                                    close.setImageResource(R.drawable.close_ziyuan);
                                    return;
                                }
                                ARouter.getInstance().build(ARouteConfig.getShopManage()).withString("location", locationMsg).navigation();
                                dialog.dismiss();
                            }

                            @Override
                            public void onResClick(BaseDialog dialog, ImageView close) {
                                if (UserUtil.getUser().getStoreMark() == 2) {
                                    close.setVisibility(View.VISIBLE);
                                    close.setImageResource(R.drawable.close_dianpu);
                                    return;
                                }
                                ARouter.getInstance().build(ARouteConfig.getResManage()).withString("location", locationMsg).navigation();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.home_screen:
                ARouter.getInstance().build(ARouteConfig.getHomeScreen()).navigation();
                break;
            case R.id.home_gif:
                ARouter.getInstance().build(ARouteConfig.getWeb("https://service.example/mobile/welcome.html"))
                        .navigation();
                SPUtils.setHomeGif("has_click");
                homeGif.setVisibility(View.GONE);
                break;
            //跳转个人中心，携带定位信息
            case R.id.home_head:
                ARouter.getInstance().build(ARouteConfig.getUserCenter()).withString("location", locationMsg).navigation();
                break;
            case R.id.home_location:
                if (mlat > 0&&mlng>0)
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mlat, mlng), zoomLevel));

                break;

            default:
                break;
        }
    }

    //LocationSource 激活定位
    @Override
    public void activate(OnLocationChangedListener listener) {
        this.mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //连续定位
            mLocationOption.setOnceLocation(false);

            mLocationOption.setInterval(5 * 60 * 1000);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统蓝点
                boolean needReconnect = false;

                if (isFirst||getLen(amapLocation.getLatitude(),amapLocation.getLongitude())>100)
                    needReconnect = true;
                mlat = amapLocation.getLatitude();
                mlng = amapLocation.getLongitude();

                String mProvince = amapLocation.getProvince();
                String mCity = amapLocation.getCity();
                String mDistrict = amapLocation.getDistrict();
                Location location = new Location();
                location.setProvince(mProvince); //设置省
                location.setCity(mCity);         //设置市
                location.setArea(mDistrict);    //设置县
                location.setLatitude(mlat + "");
                location.setLongitude(mlng + "");
                locationMsg = GsonUtils.toJson(location);
                BaseApplication.getInstance().setLat(mlat);
                BaseApplication.getInstance().setLng(mlng);
                //设置自定义坐标
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());


                sockerRequire = GsonUtils.toJson(new HomeRequired(UserUtil.getUserId(), "" + mlng, "" + mlat, distance, type, storeType));

                if (needReconnect) {
                    new Thread() {
                        @Override
                        public void run() {
                            initSocket();
                        }
                    }.start();
                }


                 Log.e("JWebSocketClient", "第一次发送请求");
                if (isFirst) {
                    CameraUpdate mCameraSacle = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
                    aMap.moveCamera(mCameraSacle);
                    isFirst = false;
                }
                new Thread((new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (locationMarker!=null)
                                locationMarker.remove();
                            Bitmap bitmap = Glide.with(MainActivity.this).asBitmap().load(UserUtil.getUser().getHeadImage()).submit(100, 100).get();

                            locationMarker = aMap.addMarker(new MarkerOptions()
                                    .anchor(0.5f, 0.5f)
                                    .position(new LatLng(mlat,mlng))
                                    .icon(BitmapDescriptorFactory.fromBitmap(MainActivity.makeRoundCorner(bitmap)))
                                    .draggable(false));

                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                })).start();
            }
        }
    }

    private float getLen(double latitude,double longitude) {
        DPoint d1 = new DPoint(latitude, longitude);
        DPoint d2 = new DPoint( mlat, mlng);
        return CoordinateConverter.calculateLineDistance(d1, d2);
    }

    private void startMoveLocationAndMap(LatLng latLng) {
        //将小蓝点提取到屏幕上
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (locationMarker != null && projection != null) {
            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }

        myCancelCallback.setTargetLatlng(latLng);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback);

    }

    Projection projection;

    MyCancelCallback myCancelCallback = new MyCancelCallback();

    class MyCancelCallback implements AMap.CancelableCallback {

        LatLng targetLatlng;

        public void setTargetLatlng(LatLng latlng) {
            this.targetLatlng = latlng;
        }

        @Override
        public void onFinish() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }

        @Override
        public void onCancel() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }
    }

    private void startChangeLocation(LatLng latLng) {
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            if (curLatlng == null || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        HomeMarker homeMarker = GsonUtils.fromJson(marker.getSnippet(), HomeMarker.class);
        if (homeMarker != null) {
            float distance = CoordinateConverter.calculateLineDistance(new DPoint(homeMarker.getLatitude(), homeMarker.getLongitude()), new DPoint(mlat, mlng));

            if (homeMarker.getStoreType() == 1) {
                ARouter.getInstance().build(ARouteConfig.getUserRes(homeMarker.getUserid(),fromMeter2KM(Double.parseDouble("" + distance)))).navigation();
            } else if (homeMarker.getStoreType() == 2) {
                ARouter.getInstance().build(ARouteConfig.getUserGoods(homeMarker.getUserid(), fromMeter2KM(Double.parseDouble("" + distance)))).navigation();
            }
        }else {
            ARouter.getInstance().build(ARouteConfig.getRecyclCenter()).navigation();
        }
        return true;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    public static String fromMeter2KM(double meters) {
        String value = String.valueOf(Math.round(meters / 100.0) / 10.0);
        if (value.equals("0.0")) {
            value = "0";
        }
        return value;
    }

    int  count=0;

    /**
     * 业务群消息监听
     */
    private void unReadService() {
        unReadMessageObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {

                if (i > 0) {
                    //业务会话有未读消息，需要提示用户
                    group_chat_red.setVisibility(View.VISIBLE);
                    hut_red.setVisibility(View.VISIBLE);

                } else {
                    group_chat_red.setVisibility(View.GONE);
                    hut_red.setVisibility(View.GONE);
                }
                if (SharedPreUtil.getBoolean("notice_set_name","notice_set_house")){
                    hut_red.setVisibility(View.GONE);
                }
                if (SharedPreUtil.getBoolean("notice_set_name","notice_set_team")){
                    group_chat_red.setVisibility(View.GONE);
                }
            }
        };
        privateUnReadMessageObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {

                if (i > 0) {
                    //业务会话有未读消息，需要提示用户
                    private_chat_red.setVisibility(View.VISIBLE);

                } else {
                    private_chat_red.setVisibility(View.GONE);
                }
                if (SharedPreUtil.getBoolean("notice_set_name","notice_set_private")){
                    private_chat_red.setVisibility(View.GONE);
                }
            }
        };
        getUnRead();

    }

    private void getUnRead() {
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadMessageObserver,
                Conversation.ConversationType.GROUP);

        RongIM.getInstance().addUnReadMessageCountChangedObserver(privateUnReadMessageObserver,
                Conversation.ConversationType.PRIVATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TipEvent(TipEvent event) {
        SharedPreUtil.putValue("youduo", "tip", true);
        startService(new Intent(this, FlashService.class));
        startService(new Intent(this, CommentService.class));
        startService(new Intent(this, FriendService.class));
    }
}
