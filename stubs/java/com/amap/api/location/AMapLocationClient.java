package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient. There is no positioning here: each
 * startLocation reports one fix on the main thread, taken from the system properties location.lat
 * and location.lng (default 39.9042, 116.4074, Beijing) and location.province, location.city,
 * location.district (default 北京市, 北京市, 东城区). stopLocation cancels a fix not yet reported.
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(Double.parseDouble(System.getProperty("location.lat", "39.9042")));
            location.setLongitude(Double.parseDouble(System.getProperty("location.lng", "116.4074")));
            location.setTime(System.currentTimeMillis());
            location.setProvince(System.getProperty("location.province", "北京市"));
            location.setCity(System.getProperty("location.city", "北京市"));
            location.setDistrict(System.getProperty("location.district", "东城区"));
            listener.onLocationChanged(location);
        }
    };

    /**
     * The context is ignored here, whereas the SDK's client uses it to reach the device's
     * positioning services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
