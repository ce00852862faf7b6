/*
 * Coroutine body that points the saved animation of one Bluetooth device at a picture. It turns
 * the timestamp into a picture path and looks the device's record up by address in the Bluetooth
 * animation table. When a record exists, it writes back a copy with that path and the gif window
 * type, then shows a toast. A device with no record gets a different toast, and no row is written.
 * invoke creates a copy via create and runs it straight away.
 */
package app.wallpaper;

import android.content.Context;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import app.widget.dao.BluetoothAnimationDao;
import app.widget.dao.BluetoothAnimationDaoImpl;

import app.widget.data.BluetoothAnimationDbData;

import kotlin.jvm.functions.Function2;

import app.ui.helpers2.DialogHelper;

import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth;

import java.text.SimpleDateFormat;

import app.explore3.DateFormats;

import app.db.migration.WidgetRepository;

import app.viewability.ToastUtils;

public final class BluetoothConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String timestamp;
    public final Bluetooth device;
    public final Context context;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Computed from the timestamp before the lookup; only the found branch stores it.
        String path = DateFormats.INSTANCE.getPersistentPicPath(this.timestamp);
        WidgetRepository settingsStore = WidgetRepository.getInstance();
        BluetoothAnimationDao dao = settingsStore.getDatabase().bluetoothAnimationDao();
        String address = this.device.getAddress();
        BluetoothAnimationDaoImpl daoImpl = (BluetoothAnimationDaoImpl) dao;
        // Null means no row is stored for this address; that case is not inserted here.
        BluetoothAnimationDbData existing = daoImpl.findByAddress(address);
        Context context = this.context;
        if (existing != null) {
            // Store a copy using the gif window type and the new picture path
            daoImpl.update(existing.copy(existing.getAddress(), existing.getDeviceName(), existing.getVideoPath(), existing.getCustomDeviceName(), existing.isEnhancedModeEnable(), "window_type_gif", path,
                    existing.getAudioPath(), existing.getMusicApp(), existing.getTheme(), existing.getDismissDelay(), existing.getPopupEnable()));
            // Uses the same string resource as the toast in ChargingAnimationSaver.
            ToastUtils.show(context.getString(2131888127));
        } else {
            // No record: a different string is shown and the database is left as it was.
            ToastUtils.show(context.getString(2131888017));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object e0, Object e1) {
        BluetoothConnectCoroutine coroutine = (BluetoothConnectCoroutine) create((CoroutineScope) e0, (Continuation) e1);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    /**
     * Arity 2 of the base class matches invoke's scope and continuation arguments.
     */
    public BluetoothConnectCoroutine(String str, Bluetooth bluetooth, Context context, Continuation continuation2) {
        super(2, continuation2);
        this.timestamp = str;
        this.device = bluetooth;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        Bluetooth bluetooth = this.device;
        Context context = this.context;
        return new BluetoothConnectCoroutine(this.timestamp, bluetooth, context, continuation2);
    }
}
