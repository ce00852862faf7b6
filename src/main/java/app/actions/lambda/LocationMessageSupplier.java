/*
 * Builds a log message for a captured location only when invoke is called. The stage chosen at
 * construction picks a fixed prefix, and the location follows it.
 */
package app.actions.lambda;

import kotlin.jvm.functions.Function0;

import io.belvinor.android.box.util.constants.Location;
import io.belvinor.android.box.widget.weather.BaseWeatherWidget;

public final class LocationMessageSupplier implements Function0 {
    public final int stage;

    public final Location location;

    public LocationMessageSupplier(Location location, int stage) {
        this.stage = stage;
        this.location = location;
    }

    @Override
    public final Object invoke() {
        Location location = this.location;
        // Stages 7 and above, and negative stages, fall to the default branch. Java string
        // concatenation prints a null location as "null", but stage 5 calls getLng and getLat on
        // it, so that stage needs a non-null location.
        switch (this.stage) {
            case 0:
                return "DebugFragment: " + location;
            case 1:
                return "定位信息:" + location;
            case 2:
                return "LocationHelper--->" + location;
            case 3:
                return "LocationHelper--->获取结果 = " + location;
            case 4:
                return "wtf->doOnNext -----> " + location;
            case 5:
                return "get location is empty lng:" + location.getLng() + " lat:" + location.getLat();
            case 6:
                return "wtf->获取location=" + location;
            default:
                // The weather widget's location log line (BaseWeatherWidget: "LocationHelper-->$location").
                return "LocationHelper-->" + location;
        }
    }
}
