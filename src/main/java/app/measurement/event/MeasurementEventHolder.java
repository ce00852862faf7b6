/*
 * Immutable wrapper that keeps a single event reference, set once at construction.
 */
package app.measurement.event;

import com.google.android.gms.internal.measurement.zzee;

public final class MeasurementEventHolder {
	public final zzee event;

	public MeasurementEventHolder(zzee event) {
	    this.event = event;
	}
}
