/*
 * Builds the static ACTIVITY_RECOGNITION_API descriptor once at class load. It is named
 * "ActivityRecognition.API" and is made from a fresh key and a ClientBuilder created with 0.
 */
package location;

import com.google.android.gms.internal.location.zzg;

public abstract class ActivityRecognition {
	public static final com.google.android.gms.common.api.OooOOO_2 ACTIVITY_RECOGNITION_API;
	static {
		com.google.android.gms.common.api.OooOOO0_2 key = new com.google.android.gms.common.api.OooOOO0_2();
		ClientBuilder builder = new ClientBuilder(0);
		ACTIVITY_RECOGNITION_API = new com.google.android.gms.common.api.OooOOO_2("ActivityRecognition.API", builder, key);
		new zzg();
	}
	public ActivityRecognition() {
		super();
	}
}
