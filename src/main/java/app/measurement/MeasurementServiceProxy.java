/*
 * Client-side proxy that turns each MeasurementServiceApi call into a Binder transaction on the
 * IBinder given to the constructor. Every method gets a request Parcel from zza(), writes its
 * arguments in a fixed order and sends it with a numeric transaction code. Calls without a result
 * go through zzc, while calls that return data use zzb and read the reply parcel before recycling
 * it. The receiving side decodes by code and by position, so each method's code and write order
 * have to stay exactly as they are.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbm;
import com.google.android.gms.internal.measurement.zzbo;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbm implements MeasurementServiceApi {

    /**
     * The descriptor string given to the parent class identifies the remote interface that this
     * proxy addresses.
     */
    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void setUserAttribute(zzli userAttribute, zzq metadata) throws RemoteException {
        // Writes the attribute first and the metadata second under code 2; logEvent below uses the
        // same two-object layout with code 1.
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, userAttribute);
        zzbo.zze(requestParcel, metadata);
        // zzc is used where no reply is read, and any RemoteException from the transaction
        // propagates to the caller unchanged.
        zzc(2, requestParcel);
    }

    @Override
    public final void logEvent(zzaw event, zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, event);
        zzbo.zze(requestParcel, metadata);
        zzc(1, requestParcel);
    }

    @Override
    public final void resetData(zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, metadata);
        zzc(4, requestParcel);
    }

    @Override
    public final void recordEvent(long timestamp, String packageName, String event, String params) throws RemoteException {
        Parcel requestParcel = zza();
        requestParcel.writeLong(timestamp);
        requestParcel.writeString(packageName);
        requestParcel.writeString(event);
        requestParcel.writeString(params);
        zzc(10, requestParcel);
    }

    @Override
    public final void clearData(zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, metadata);
        zzc(20, requestParcel);
    }

    @Override
    public final List getUserProperties(String appIdentifier, String originPackage, boolean includePhenotypes, zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        requestParcel.writeString(appIdentifier);
        requestParcel.writeString(originPackage);
        zzbo.zzd(requestParcel, includePhenotypes);
        zzbo.zze(requestParcel, metadata);
        Parcel propertiesParcel = zzb(14, requestParcel);
        ArrayList properties = propertiesParcel.createTypedArrayList(zzli.CREATOR);
        // Recycling is done only after the list is built; createTypedArrayList creates new objects
        // in a new ArrayList, so the returned list stays valid after the parcel goes back to the
        // pool.
        propertiesParcel.recycle();
        return properties;
    }

    @Override
    public final void beginSession(zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, metadata);
        zzc(18, requestParcel);
    }

    @Override
    public final void endSession(zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, metadata);
        zzc(6, requestParcel);
    }

    @Override
    public final List queryUserProperties(String unused, String originPackage, String targetPackage, boolean includePhenotypes) throws RemoteException {
        Parcel requestParcel = zza();
        requestParcel.writeString(null);
        requestParcel.writeString(originPackage);
        requestParcel.writeString(targetPackage);
        zzbo.zzd(requestParcel, includePhenotypes);
        Parcel propertiesParcel = zzb(15, requestParcel);
        ArrayList properties = propertiesParcel.createTypedArrayList(zzli.CREATOR);
        propertiesParcel.recycle();
        return properties;
    }

    /**
     * The Bundle goes before the metadata, under code 19.
     */
    @Override
    public final void setDefaultEventParameters(Bundle parameters, zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, parameters);
        zzbo.zze(requestParcel, metadata);
        zzc(19, requestParcel);
    }

    @Override
    public final byte[] getEventBytes(zzaw event, String originPackage) throws RemoteException {
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, event);
        requestParcel.writeString(originPackage);
        Parcel bytesParcel = zzb(9, requestParcel);
        // createByteArray returns a new array, so the bytes remain usable after the reply parcel
        // is recycled.
        byte[] bytes = bytesParcel.createByteArray();
        bytesParcel.recycle();
        return bytes;
    }

    @Override
    public final String getAppInstanceId(zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, metadata);
        Parcel instanceIdParcel = zzb(11, requestParcel);
        // readString returns whatever string the service wrote, including null.
        String instanceId = instanceIdParcel.readString();
        instanceIdParcel.recycle();
        return instanceId;
    }

    @Override
    public final List getConditionalUserProperties(String unused, String originPackage, String targetPackage) throws RemoteException {
        Parcel requestParcel = zza();
        requestParcel.writeString(null);
        requestParcel.writeString(originPackage);
        requestParcel.writeString(targetPackage);
        Parcel propertiesParcel = zzb(17, requestParcel);
        ArrayList properties = propertiesParcel.createTypedArrayList(zzac.CREATOR);
        propertiesParcel.recycle();
        return properties;
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String appIdentifier, String originPackage, zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        requestParcel.writeString(appIdentifier);
        requestParcel.writeString(originPackage);
        zzbo.zze(requestParcel, metadata);
        Parcel propertiesParcel = zzb(16, requestParcel);
        ArrayList properties = propertiesParcel.createTypedArrayList(zzac.CREATOR);
        propertiesParcel.recycle();
        return properties;
    }

    @Override
    public final void setConditionalUserProperty(zzac property, zzq metadata) throws RemoteException {
        Parcel requestParcel = zza();
        zzbo.zze(requestParcel, property);
        zzbo.zze(requestParcel, metadata);
        zzc(12, requestParcel);
    }
}
