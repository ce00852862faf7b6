/*
 * Holds a Bluetooth device, a text and a Context, and acts on them in one of two ways, chosen only
 * by which constructor built the object. Kind 0 runs on the calling thread: it looks up the stored
 * animation record by device address, rewrites it with the text and the video window type, and
 * shows one of two toasts for found or not found. Kind 1 hands the same three values to
 * BluetoothConnectCoroutine on the IO dispatcher.
 */
package app.widget11;

import toast.ToastUtils;

import android.content.Context;

import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth;

import app.ui.helpers2.DialogHelper;

import app.widget.dao.BluetoothAnimationDaoImpl;
import app.widget.dao.BluetoothAnimationDao;

import app.db.migration.WidgetRepository;

import app.widget.data.BluetoothAnimationDbData;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;


import coroutines.CoroutineLauncher;

import app.wallpaper.BluetoothConnectCoroutine;

public final class BluetoothConnectTask implements Function0 {
    public final int kind;
    public final Bluetooth bluetooth;
    public final String text;
    public final Context context;

    public BluetoothConnectTask(String str, Bluetooth bluetooth2, Context context) {
        // The (String, Bluetooth, Context) argument order selects kind 1, the coroutine path.
        this.kind = 1;
        this.text = str;
        this.bluetooth = bluetooth2;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null device skips the lookup and shows no toast; Unit is still returned.
                if (this.bluetooth != null) {
                    Bluetooth bluetooth = this.bluetooth;
                    Context context = this.context;
                    WidgetRepository settingsStore = WidgetRepository.getInstance();
                    BluetoothAnimationDao dao = settingsStore.getDatabase().bluetoothAnimationDao();
                    String address = bluetooth.getAddress();
                    // The DAO from the database must be a BluetoothAnimationDaoImpl, or this cast
                    // throws ClassCastException.
                    BluetoothAnimationDaoImpl daoImpl = (BluetoothAnimationDaoImpl) dao;
                    BluetoothAnimationDbData data = daoImpl.findByAddress(address);
                    // Switch an existing device entry to the video window type
                    if (data != null) {
                        // The copy keeps every other field of the record, puts the text in the
                        // third position, sets the window type to window_type_video, and is
                        // written back through update.
                        daoImpl.update(data.copy(data.getAddress(), data.getDeviceName(), this.text, data.getCustomDeviceName(), data.isEnhancedModeEnable(), "window_type_video", data.getImagePath(), data.getAudioPath(), data.getMusicApp(), data.getTheme(), data.getDismissDelay(), data.getPopupEnable()));
                        ToastUtils.show(context.getString(2131888127));
                    } else {
                        // When no record exists for this address nothing is written, and a
                        // different string resource is shown.
                        ToastUtils.show(context.getString(2131888017));
                    }
                }
                return Unit.INSTANCE;
            default:
                // The coroutine receives the text, device and context and is launched on the IO
                // dispatcher in the scope returned by CoroutineLauncher.defaultScope.
                CoroutineLauncher.launch(CoroutineLauncher.defaultScope(), Dispatchers.getIO(), null, new BluetoothConnectCoroutine(this.text, this.bluetooth, this.context, null), 2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The (Bluetooth, String, Context) argument order selects kind 0, the database path; only the
     * argument order tells the two constructors apart.
     */
    public BluetoothConnectTask(Bluetooth bluetooth2, String str, Context context) {
        this.kind = 0;
        this.bluetooth = bluetooth2;
        this.text = str;
        this.context = context;
    }
}
