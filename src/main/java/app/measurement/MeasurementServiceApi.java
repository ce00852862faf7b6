/*
 * Declares a binder interface, extending IInterface, for calls to a measurement service. Eleven of
 * its fifteen methods take a zzq app metadata object, and the others identify the app by package
 * name or not at all. Every method declares RemoteException for a failed cross-process call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzq;

import java.util.List;

public interface MeasurementServiceApi extends IInterface {
    void setUserAttribute(zzli userAttribute, zzq appMetadata) throws RemoteException;

    void logEvent(zzaw event, zzq appMetadata) throws RemoteException;

    void resetData(zzq appMetadata) throws RemoteException;

    /**
     * The only method that takes neither app metadata nor a package name.
     */
    void recordEvent(long timestamp, String name, String value, String origin) throws RemoteException;

    void clearData(zzq appMetadata) throws RemoteException;

    /**
     * Takes its scope from the app metadata, while queryUserProperties and
     * getConditionalUserProperties take a package name instead.
     */
    List getUserProperties(String prefix, String name, boolean includeInternal, zzq appMetadata) throws RemoteException;

    void beginSession(zzq appMetadata) throws RemoteException;

    void endSession(zzq appMetadata) throws RemoteException;

    List queryUserProperties(String packageName, String prefix, String name, boolean includeInternal) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, zzq appMetadata) throws RemoteException;

    byte[] getEventBytes(zzaw event, String packageName) throws RemoteException;

    String getAppInstanceId(zzq appMetadata) throws RemoteException;

    List getConditionalUserProperties(String packageName, String prefix, String name) throws RemoteException;

    List getConditionalUserPropertiesForApp(String prefix, String name, zzq appMetadata) throws RemoteException;

    void setConditionalUserProperty(zzac conditionalProperty, zzq appMetadata) throws RemoteException;
}
