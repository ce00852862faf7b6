// Stand-in for Firebase Analytics (play-services-measurement internals, not served under this
// name): the calling app's metadata parcel (AppMetadata) the measurement service's calls take. Only its type is
// used by app.measurement.MeasurementServiceApi, the binder interface of the measurement service;
// no service runs in this build, so nothing is built or sent.
package com.google.android.gms.measurement.internal;

public final class zzq {
}
