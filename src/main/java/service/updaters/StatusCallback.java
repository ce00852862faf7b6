/*
 * Single-method interface, so a lambda that receives a Status can implement it.
 */
package service.updaters;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onStatus(Status status);
}
