/*
 * Lists five location service features, each at version 1, and exposes the
 * support_context_feature_id entry as its own constant.
 */
package location;

import com.google.android.gms.common.Feature;

public abstract class Features {
	public static final Feature SUPPORT_CONTEXT_FEATURE_ID;
	public static final Feature[] FEATURES;
	static {
		Feature[] features = new Feature[5];
		features[0] = new Feature("name_ulr_private", 1L);
		features[1] = new Feature("name_sleep_segment_request", 1L);
		features[2] =  new Feature("support_context_feature_id", 1L);
		features[3] = new Feature("get_current_location", 1L);
		features[4] = new Feature("get_last_activity_feature_id", 1L);
		// Taken from index 2, so any reordering of the array must keep this pointing at
		// support_context_feature_id.
		SUPPORT_CONTEXT_FEATURE_ID = features[2];
		FEATURES = features;
	}
	public Features() {
		super();
	}
}
