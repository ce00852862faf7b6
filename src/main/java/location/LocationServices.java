/*
 * Builds the static LOCATION_API descriptor at class load. It is named "LocationServices.API" and
 * is made from a fresh key and a ClientBuilder created with 1. ApiCallbackBase binds its calls to
 * this descriptor.
 */
package location;

import com.google.android.gms.internal.location.zzaf;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzz;

public abstract class LocationServices {
	public static final com.google.android.gms.common.api.OooOOO_2 LOCATION_API;
	static {
		com.google.android.gms.common.api.OooOOO0_2 key = new com.google.android.gms.common.api.OooOOO0_2();
		ClientBuilder builder = new ClientBuilder(1);
		LOCATION_API = new com.google.android.gms.common.api.OooOOO_2("LocationServices.API", builder, key);
		new zzz();
		new zzaf();
		new zzbi();
	}
	public LocationServices() {
		super();
	}
}
