/*
 * Shares two fields between the map click listener and the confirm button: point, the chosen
 * position, and marker, the pin that shows it. initView places a pin only for a positive starting
 * lat and lng; otherwise both stay null until the first tap. The lifecycle overrides forward to
 * the MapView, which needs those calls to draw, keep its state and release its resources.
 */
package com.example.beitian.ui.activity.user.manage.divide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.beitian.Event.ChangeEvent;
import com.example.beitian.R;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.DivideDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择分店位置: opens on the branch's current point (lat/lng above 0), a tap on the map moves the
 * pin there, and confirming posts ChangeEvent for ManageActivity to open the branch at that point.
 */
@Route(path = "/youduo/user/divide")
public class DivideActivity extends MVPBaseActivity<DivideContract.View, DividePresenter> implements DivideContract.View {
    /**
     * Written by the generated ARouter injector from the "lat" extra; a missing extra leaves 0,
     * which means no starting point.
     */
    @Autowired
    double lat;
    @Autowired
    double lng;
    @BindView(R.id.map)
    MapView mapView;

    /**
     * Null until a starting point or a tap sets it, and onSureClicked refuses to continue while it
     * is null.
     */
    private LatLng point;
    private Marker marker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_divide;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("选择分店位置");
        // MapView needs its own onCreate call with the saved state; the later lifecycle overrides
        // pass on the rest.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // Both values must be positive, so lat 0 or a negative longitude such as -73.9 opens the
        // map with no pin and the default camera.
        if (lat > 0 && lng > 0) {
            point = new LatLng(lat, lng);
            marker = aMap.addMarker(new MarkerOptions().position(point));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
        }
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                point = latLng;
                // The first tap creates the pin when none was placed at start; later taps only
                // move it.
                if (marker == null) {
                    marker = mapView.getMap().addMarker(new MarkerOptions().position(latLng));
                } else {
                    marker.setPosition(latLng);
                }
            }
        });
    }

    @OnClick(R.id.divide_sure)
    public void onSureClicked() {
        if (point == null) {
            ToastUtil.show("请在地图上选择分店位置");
            return;
        }
        new DivideDialog.Builder(this)
                .setListener(new DivideDialog.OnListener() {
                    @Override
                    public void onSure(BaseDialog dialog) {
                        dialog.dismiss();
                        // Posts the confirmed point before finishing, so a subscriber receives it
                        // even though this screen then closes.
                        EventBus.getDefault().post(new ChangeEvent(point.latitude, point.longitude));
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds and clears mapView.
        mapView.onDestroy();
        super.onDestroy();
    }
}
