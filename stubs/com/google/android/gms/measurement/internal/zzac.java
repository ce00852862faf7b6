// Stand-in for Firebase Analytics (play-services-measurement internals, not served under this
// name): a conditional user property parcel the measurement service sets. Only its type is
// used by app.measurement.MeasurementServiceApi, the binder interface of the measurement service;
// no service runs in this build, so nothing is built or sent.
package com.google.android.gms.measurement.internal;

public final class zzac {
}
