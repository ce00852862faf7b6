package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (com.amap.api:location). The served client locates through
 * AMap's own servers (its privacy check, key and network positioning), which this machine can't
 * reach, so its requests never answered. This one answers each start once, on the main thread, with
 * the fix the device's location manager holds: in high-accuracy mode GPS first, then the network
 * provider; otherwise the network provider. With no fix (or no permission to read it) the answer is
 * an empty location at 0, 0, as the app reads "no fix".
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        mainHandler.post(this::answer);
    }

    public void stopLocation() {
        started = false;
    }

    private void answer() {
        if (!started || listener == null) return;
        started = false;
        listener.onLocationChanged(new AMapLocation(deviceFix()));
    }

    private Location deviceFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[] {LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) return fix;
            } catch (SecurityException | IllegalArgumentException noFix) {
                // no permission, or no such provider on this device
            }
        }
        return new Location("");
    }
}
