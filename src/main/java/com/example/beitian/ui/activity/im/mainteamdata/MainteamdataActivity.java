/*
 * Shows a group chat's detail screen with two tabs: settings (members, notice, names, chat
 * options) and a map that plots members as avatar markers joined to the current user by lines.
 * initView prepares the map and asks the presenter for the detail by teamid. The presenter answers
 * through setDetail, which stores mDetail and rebuilds the member grid, the lines and the markers.
 * Member remove and join events request the detail again, so the whole screen redraws from a fresh
 * TeamVo. The MapView has to receive the activity's lifecycle calls, and the onResume, onPause,
 * onSaveInstanceState and onDestroy overrides pass them on.
 */
package com.example.beitian.ui.activity.im.mainteamdata;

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
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.example.beitian.Event.GroupNameEven;
import com.example.beitian.Event.JoinTeamEvent;
import com.example.beitian.Event.TeamNoticeEvent;
import com.example.beitian.Event.TeamUserRemove;
import com.example.beitian.R;
import com.example.beitian.entity.TeamUser;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.activity.im.teamdata.TeamUserAdapter;
import com.example.beitian.ui.customview.MapContainer;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.MessageDialog;
import com.example.beitian.ui.dialog.SetNameDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.DisplayUtil;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.example.beitian.utils.ViewBgUtils;
import com.example.commen.ARouteConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/youduo/main/team/data")
public class MainteamdataActivity extends MVPBaseActivity<MainteamdataContract.View, MainteamdataPresenter> implements MainteamdataContract.View,LocationSource, AMap.OnMarkerClickListener {
    /**
     * Filled from the "teamid" intent extra by the generated ARouter injector. Every presenter
     * call, route and RongIM group call on this screen uses it as the key.
     */
    @Autowired
    String teamid;
    @BindView(R.id.rv_user)
    RecyclerView rv_user;
    @BindView(R.id.tv_team_name)
    TextView tv_team_name;
    /**
     * Rebuilt and replaced on every setDetail.
     */
    TeamUserAdapter mAdapter;
    /**
     * Backing list for the member grid: at most three real members, then an invite entry and a
     * delete entry.
     */
    ArrayList<TeamUser> list = new ArrayList<>();
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.iv_edit_notice)
    ImageView iv_edit_notice;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_team_quit)
    TextView tv_team_quit;
    @BindView(R.id.rl_forbidden)
    RelativeLayout rl_forbidden;
    @BindView(R.id.iv_dis)
    ImageView iv_dis;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.map_container)
    MapContainer map_container;
    @BindView(R.id.et_set_name)
    EditText et_set_name;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    // 定义一个UiSettings对象
    UiSettings mUiSettings;
    @BindView(R.id.rl_setname)
    RelativeLayout rl_setname;
    /**
     * Latest TeamVo from setDetail, and null until the first one arrives. The click handlers that
     * read it check for null first.
     */
    TeamVo mDetail;
    @BindView(R.id.tv_set_name)
    TextView tv_set_name;
    @BindView(R.id.map)
    MapView mMapView;
    // 声明AMapLocationClient类对象
    AMapLocationClient mlocationClient ;
    MyLocationStyle myLocationStyle ;
    // 声明mLocationOption对象
    AMapLocationClientOption mLocationOption ;
    // 声明定位回调监听器
    OnLocationChangedListener mListener;
    AMap aMap;// 加载地图
    Marker locationMarker;
    private double mlat;
    private double mlng;
    private View markerView;
    /**
     * The current user's coordinates, taken from the member whose userid matches
     * UserUtil.getUserId(). They are the start of every line and the camera target after the
     * markers are added.
     */
    LatLng myPoint;
    @BindView(R.id.tv_title)
    TextView tv_title;
    String locationMsg = "";
    boolean useMoveToLocationWithMapMode = true;
    /**
     * Fetched from aMap on first use in startMoveLocationAndMap and kept after that.
     */
    Projection projection;
    /**
     * A single shared instance. Each setTargetLatlng call replaces the target of any earlier
     * animation.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    /**
     * Polylines drawn by addPoint. They are kept so the show-line toggle can hide or show them,
     * and are emptied with the map on each reload.
     */
    ArrayList<Polyline> lines = new ArrayList<>();
    @BindView(R.id.iv_showline)
    ImageView iv_showline;
    /**
     * Starts true because addPoint draws lines visible. onShowLineClick flips it before using it.
     */
    boolean showLine = true;
    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_team_data;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) { mMapView.onCreate(savedInstanceState);
        map_container.setScrollView(scrollView);
        rl_setname.setVisibility(View.VISIBLE);
        tv_title.setText("团聊资料");
        ViewBgUtils.setBg(ll_bg, "#ccffffff", 16);
        ViewBgUtils.setBg(et_set_name, "#ffffff", 10);
        // Five columns. At most three members plus the two action entries make five items, so the
        // grid fits in one row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);// 这里不再是线性布局，而是网格布局
        rv_user.setLayoutManager(manager);
        tv_team_quit.setVisibility(View.GONE);
        rl_forbidden.setVisibility(View.VISIBLE);
        iv_edit_notice.setVisibility(View.VISIBLE);
        mapSet();
        mPresenter.getDetail(teamid);
    }

    private void mapSet() {
        // The null guard makes the map setup run once. The blue dot follows the user without
        // re-centring, is refreshed every 20000 ms, and uses this activity as its location source.
        // Enabling my-location then makes AMap call activate.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setZoomControlsEnabled(false);//缩放按钮是否显示
            mUiSettings.setCompassEnabled(false);//指南针
            mUiSettings.setMyLocationButtonEnabled(false);// 获取当前位置
            //设置定位蓝点
            myLocationStyle = new MyLocationStyle();
            // 设置定位蓝点的Style
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
            // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            myLocationStyle.interval(20000);
            // 设置定位蓝点的Style
            aMap.setMyLocationStyle(myLocationStyle);
            // 设置定位监听
            aMap.setLocationSource(this);
            //设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            aMap.setMyLocationEnabled(true);
        }

    }

    @Override
    public void setDetail(TeamVo detail) {
        mDetail = detail;
        if(mDetail == null){
            finish();
            return;
        }
        for (TeamUser user : mDetail.getGroupMemberList()) {
            if (TextUtils.equals(user.getUserid(), UserUtil.getUserId())) {
                myPoint = new LatLng(user.getLatitude(), user.getLongitude());
            }
        }
        // A reload draws the members again from scratch.
        aMap.clear();
        // The lines are cleared together with the map, so the toggle only touches polylines from
        // this draw.
        lines.clear();
        // Must run after myPoint is set above, because each line starts there.
        addPoint();
        // The markers are added on a worker thread, so they appear after this method returns.
        addMarkerPoint(mDetail.getGroupMemberList());
        list.clear();
        // Example: 7 members give [m0, m1, m2, invite, delete]. 2 members give [m0, m1, invite,
        // delete].
        if (mDetail.getGroupMemberList().size() > 3) {
            for (int i = 0; i < 3; i++) {
                list.add(mDetail.getGroupMemberList().get(i));
            }
        } else {
            list.addAll(mDetail.getGroupMemberList());
        }
        // Placeholder entries are flagged with setAddUser and setDelUser rather than holding a
        // real member.
        TeamUser addUser = new TeamUser();
        addUser.setAddUser(true);
        addUser.setUsername("邀请");
        list.add(addUser);

        TeamUser deleteUser = new TeamUser();
        deleteUser.setDelUser(true);
        deleteUser.setUsername("删除");
        list.add(deleteUser);
        mAdapter = new TeamUserAdapter(this, list, teamid);
        mAdapter.setTeamName(mDetail.getGroupname());
        rv_user.setAdapter(mAdapter);
        // The header and the edit box both start from the detail's username, so the box shows the
        // current value that onSetNameClick would submit.
        tv_team_name.setText(mDetail.getUsername());
        et_set_name.setText(mDetail.getUsername());
        tv_msg.setText(mDetail.getGroupmessage());
        // The notification switch icon is refreshed asynchronously from RongIM.
        showNotic();
        tv_name.setText(mDetail.getGroupname());
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.iv_more)
    public void onMoreClick() {
        ARouter.getInstance().build(ARouteConfig.getTeamUser(teamid)).navigation();
    }

    @OnClick(R.id.tv_tab1)
    public void onTab1Click() {
        // The two tabs exclude each other: each one shows one of ll_set and map_container and
        // hides the other.
        ll_set.setVisibility(View.VISIBLE);
        map_container.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_tab2)
    public void onTab2Click() {
        ll_set.setVisibility(View.GONE);
        map_container.setVisibility(View.VISIBLE);
    }

    /**
     * The last notification status value read by showNotic. onDisClcik compares it with
     * DO_NOT_DISTURB to pick the opposite status. It stays 0 until the first read succeeds.
     */
    int notice;

    private void showNotic() {

        // Reads the group's status from RongIM. DO_NOT_DISTURB shows switch_close, and any other
        // status shows switch_open. On error, both the icon and notice keep their old values.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, teamid, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                notice = conversationNotificationStatus.getValue();
                if (conversationNotificationStatus.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()) {
                    iv_dis.setImageResource(R.drawable.switch_close);
                } else {
                    iv_dis.setImageResource(R.drawable.switch_open);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    @OnClick(R.id.iv_dis)
    public void onDisClcik() {
        // If the cached value equals DO_NOT_DISTURB it sends NOTIFY, otherwise DO_NOT_DISTURB. On
        // success it reads the status again through showNotic, so notice and the icon reflect what
        // RongIM reports.
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, teamid,
                notice == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue() ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        showNotic();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }

    @OnClick(R.id.rl_clear)
    public void onClearClick() {
        // Clearing starts only after the user confirms. The dialog closes at once without waiting
        // for the result. Success shows a toast, and errors give no feedback.
        new MessageDialog.Builder(this).setMsg("是否清空聊天记录？").setListener(new MessageDialog.OnListener() {
            @Override
            public void onSbumitClick(BaseDialog dialog) {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, teamid, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToastUtil.show("清除成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                dialog.dismiss();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        }).show();

    }

    @OnClick(R.id.rl_report)
    public void onReportClick() {
        // Needs a loaded detail with at least one member. The first member's head image serves as
        // the avatar, and the member count goes as a string, for example 12 members become "12".
        if(mDetail!=null){
            if (mDetail .getGroupMemberList() != null && mDetail .getGroupMemberList() .size() > 0) {
                ARouter.getInstance().build(ARouteConfig.getReport(ReportFriendActivity.REPORT_TYPE_GROUP, mDetail.getUserid(), mDetail.getGroupMemberList().get(0).getHeadImage(), mDetail.getGroupname(), mDetail.getGroupMemberList().size()+"")).navigation();

            }
        }
    }

    @OnClick(R.id.rl_forbidden)
    public void onForbiddenClick() {
        ARouter.getInstance().build(ARouteConfig.getBannedSet(teamid)).navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked here, unlike onResume and onPause, which call mMapView directly.
        if(mMapView!=null){mMapView.onDestroy();}
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TeamRemoveEvent(TeamUserRemove remove) {
        // A removed member triggers a new detail fetch. setDetail then clears and redraws the map
        // and the grid.
        mPresenter.getDetail(teamid);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TeamNoticeEvent(TeamNoticeEvent event) {
        // The cached detail is also updated, so a later notice edit opens with the new text.
        tv_msg.setText(event.getMsg());
        mDetail.setGroupmessage(event.getMsg());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TeamJoinEvent(JoinTeamEvent event) {
        // Same refresh path as a removal.
        mPresenter.getDetail(teamid);
    }
    @OnClick(R.id.iv_edit_notice)
    public void onNoticeEditClick() {
        if (mDetail == null) return;
        // Passes the current notice text to the edit screen.
        ARouter.getInstance().build(ARouteConfig.getEditTeamNotice(teamid, mDetail.getGroupname(), mDetail.getGroupmessage())).navigation();
    }

    @OnClick(R.id.tv_submit)
    public void onSetNameClick() {
        // TextUtils.isEmpty only rejects a zero-length string, so a name made only of spaces
        // passes.
        if (TextUtils.isEmpty(et_set_name.getText().toString())) {
            ToastUtil.show("请输入团昵称");
            return;
        }
        // The view callback setName below copies the box text into the header.
        mPresenter.setName(et_set_name.getText().toString(), teamid);
    }

    @OnClick(R.id.tv_set_name)
    public void setNameClick() {
        if (mDetail == null) return;
        // Opens a dialog prefilled with the current group name. Submit sends the text to the
        // presenter and closes the dialog. setGroupNameSuccess then applies the result.
        new SetNameDialog.Builder(this).setTitle("团名称").setContent(mDetail.getGroupname()).setListener(new SetNameDialog.OnListener() {
            @Override
            public void onSbumitClick(BaseDialog dialog, String content) {
                mPresenter.setTeamName(content, teamid);
                dialog.dismiss();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void setName() {
        // Reads the edit box when called, so the header shows whatever the box holds at that
        // moment.
        tv_team_name.setText(et_set_name.getText().toString());
    }

    @Override
    public void setGroupNameSuccess(String name) {
        // Updates the cache and the label, then posts GroupNameEven so other EventBus subscribers
        // can show the new name.
        mDetail.setGroupname(name);
        tv_name.setText(name);
        EventBus.getDefault().post(new GroupNameEven(name));
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置为连续定位
            mLocationOption.setOnceLocation(false);
            mLocationOption.setInterval(20000);
            mLocationOption.setWifiActiveScan(true);
            mLocationOption.setMockEnable(false);
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);

            if (mlocationClient != null) {
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.stopLocation();
                mlocationClient.startLocation();
            }
            //设置是否使用定位缓存
            mLocationOption.setLocationCacheEnable(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client, then nulls it so the next activate builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void startMoveLocationAndMap(LatLng targetPoint) {
        // The projection is fetched and cached on first use.
        if (projection == null) {
            projection = aMap.getProjection();
        }

        // The marker is pinned to its current screen pixel, so it stays fixed on screen while the
        // camera pans for 1000 ms toward the target. The callback then places it at the target.
        if (locationMarker != null && projection != null) {
            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        myCancelCallback.setTargetLatlng(targetPoint);

        aMap.animateCamera(CameraUpdateFactory.changeLatLng(targetPoint), 1000, myCancelCallback);
    }

    private void startChangeLocation(LatLng targetPoint) {
        // Moves the marker only when its position is unknown or differs from the target. Without a
        // marker it does nothing.
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            if (curLatlng == null || !curLatlng.equals(targetPoint)) {
                locationMarker.setPosition(targetPoint);
            }
        }
    }

    /**
     * On both finish and cancel, the marker is placed on the stored target, so an interrupted
     * camera animation still leaves the marker at the right place.
     */
    class MyCancelCallback implements AMap.CancelableCallback {
        LatLng targetLatlng;

        public void setTargetLatlng(LatLng targetLatlng) {
            this.targetLatlng = targetLatlng;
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

    private void addPoint() {
        // Draws one line from myPoint to each member whose latitude and longitude are both above
        // zero. A member at (-33.9, 151.2) or (0, 0) is skipped.
        if (myPoint != null && mDetail != null) {
            if (mDetail.getGroupMemberList() != null && mDetail.getGroupMemberList().size() > 0) {
                List<LatLng> list = new ArrayList<>();
                for (int i = 0; i < mDetail.getGroupMemberList().size(); i++) {
                    TeamUser user = mDetail.getGroupMemberList().get(i);
                    if (user.getLatitude() > 0 && user.getLongitude() > 0) {
                        // The list is reused and cleared for each member, so every polyline has
                        // exactly two points.
                        list.clear();
                        list.add(new LatLng(myPoint.latitude, myPoint.longitude));
                        list.add(new LatLng(user.getLatitude(), user.getLongitude()));
                        // The line is 1dp wide, converted to pixels, in opaque argb(255, 99, 132,
                        // 210).
                        Polyline mPathLine = aMap.addPolyline(new PolylineOptions().addAll(list).width(DisplayUtil.dipToPixel(1)).color(Color.argb(255, 99, 132, 210)));
                        lines.add(mPathLine);
                    }
                }
            }
        }
    }

    /**
     * Runs on a separate thread because Glide's submit().get() blocks until the avatar loads. The
     * same positive-coordinate filter as addPoint applies. An exception skips only that member's
     * marker. Afterwards the camera centres on myPoint at zoom 20 when it is known, and the click
     * listener is attached.
     */
    private void addMarkerPoint(ArrayList<TeamUser> homeMarker) {
        new Thread() {
            @Override
            public void run() {
                for (TeamUser infoBeans : homeMarker) {
                    if (infoBeans.getLongitude() > 0 && infoBeans.getLatitude() > 0) {
                        try {
                            // get() blocks this worker thread until the avatar is decoded at
                            // 100x100 px. A failed load throws and goes to the catch below.
                            Bitmap bitmap = Glide.with(MainteamdataActivity.this).asBitmap().load(infoBeans.getHeadImage()).submit(100, 100).get();
                            // Passing mMapView with false gives layout params without attaching
                            // the view.
                            View view = LayoutInflater.from(MainteamdataActivity.this).inflate(R.layout.marker, mMapView, false);
                            CircleImageView my_marker = view.findViewById(R.id.my_marker);
                            TextView name = view.findViewById(R.id.name);
                            my_marker.setImageBitmap(bitmap);
                            name.setText(infoBeans.getUsername());
                            MarkerOptions options = new MarkerOptions();
                            //对点的形态进行设置
                            options.anchor(0.5f, 0.5f);
                            //现在的位置
                            options
                                    .position(new LatLng(infoBeans.getLatitude(), infoBeans.getLongitude()));
                            //不可移动
                            options.draggable(false);
                            options.title(infoBeans.getUsername()); //设置title
                            // The whole member is carried as JSON in the snippet, and the username
                            // is the title.
                            options.snippet(GsonUtils.toJson(infoBeans)); //设置内容
                            // The icon is the inflated avatar-and-name view, drawn to a bitmap.
                            options.icon(BitmapDescriptorFactory
                                    .fromBitmap(convertViewToBitmap(view)));        //设置图片
                            aMap.addMarker(options);
                        } catch (Exception e) {
                            try{e.printStackTrace();}catch (Exception es){es.printStackTrace();}

                        }

                    }
                }
                if (myPoint != null) aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myPoint, 20));
                aMap.setOnMarkerClickListener(MainteamdataActivity.this);
            }
        }.start();

    }

    /**
     * 将view转换成bitmap
     */
    private static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size. Layout then gives it that size at the
        // origin, so the drawing cache has non-zero dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Crops the centred square of the bitmap into a circle and keeps the original canvas size.
     * Example: 200x100 gives left = (200-100)/2 = 50, a rect of (50,0,150,100) and roundPx 50, so
     * a circle of diameter 100 sits between transparent sides. Integer division rounds an odd side
     * down: a height of 101 gives roundPx 50.
     */
    public static Bitmap makeRoundCorner(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = 0, top = 0, right = width, bottom = height;
        float roundPx = height / 2;
        if (width > height) {
            left = (width - height) / 2;
            top = 0;
            right = left + height;
            bottom = height;
        } else if (height > width) {
            left = 0;
            top = (height - width) / 2;
            right = width;
            bottom = top + width;
            roundPx = width / 2;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(left, top, right, bottom);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Starts from a fully transparent canvas.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps the source pixels only where the rounded rectangle was painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @OnClick(R.id.iv_showline)
    public void onShowLineClick() {
        // Icon: team_people when lines are shown, team_no_line when hidden. Every stored polyline
        // then gets the same visibility.
        showLine = !showLine;
        if (showLine) {
            iv_showline.setImageResource(R.drawable.team_people);
        } else {
            iv_showline.setImageResource(R.drawable.team_no_line);
        }
        for (Polyline polyline : lines) {
            if (showLine) {
                polyline.setVisible(true);
            } else {
                polyline.setVisible(false);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        return true;
    }
}
