package app.location;

import com.amap.api.location.AMapLocationClient;

import io.belvinor.android.location.IfLoc;

import io.reactivex.functions.Cancellable;

public final class LocationCanceller implements Cancellable {
    public static final LocationCanceller INSTANCE = new LocationCanceller();

    /**
     * Stops updates only when a location client exists and no other subscriber still waits for a
     * fix; otherwise cancelling does nothing.
     */
    @Override
    public final void cancel() {
        AMapLocationClient client = IfLoc.locationClient;
        if (client != null && IfLoc.INSTANCE.getListeners().isEmpty()) {
            client.stopLocation();
        }

    }
}
