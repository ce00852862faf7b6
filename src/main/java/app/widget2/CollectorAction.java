package app.widget2;

import java.text.SimpleDateFormat;
import java.util.Date;

import device.state.BooleanIntPair;
import device.state.DeviceBattery;

import o0o0O.Oooo000_2;

import o0o0O00o.o00000O_2;

import o0o0O0o.o0O0000O_2;

import o0o0O0o0.oo0o0Oo_2;

import o0o0OO0.o00O0O0O_2;

// -- SuspendLambda collector actions -------------------------------------------------------------------

public final class CollectorAction extends o0O0000O_2 implements Oooo000_2 {

    /** Selects which of the two lambdas this instance runs. */
    public final int arity;

    public Object value;

    public Object receiver;

    /**
     * Plain lambda form, running the battery branch; the fields are filled by invoke before
     * invokeSuspend runs.
     */
    public CollectorAction(int i, o0o0O0OO.o0O0000O_2 continuation) {
        super(i, continuation);
        this.arity = 0;
    }

    /**
     * Time-format form; keeps the provider because invokeSuspend reads its formatter.
     */
    public CollectorAction(StandbyWidgetProvider provider, o0o0O0OO.o0O0000O_2 continuation) {
        super(3, continuation);
        this.arity = 1;
        this.receiver = provider;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        // Both branches cast the first argument, so it must be a DeviceBattery even on the date
        // path or the cast throws.
        DeviceBattery deviceBattery = (DeviceBattery) o;
        switch (arity) {
            case 0:
            {
                BooleanIntPair booleanIntPair = (BooleanIntPair) o2;
                o0o0O0OO.o0O0000O_2 continuation = (o0o0O0OO.o0O0000O_2) o3;
                // Each call builds a fresh instance so concurrent invocations never share value
                // and receiver.
                CollectorAction action = new CollectorAction(3, continuation);
                action.value = deviceBattery;
                action.receiver = booleanIntPair;
                return action.invokeSuspend(o00000O_2.OooO00o);
            }
            default:
            {
                Date date = (Date) o2;
                o0o0O0OO.o0O0000O_2 continuation = (o0o0O0OO.o0O0000O_2) o3;
                // Carries the provider over, since the new instance needs its formatter too.
                CollectorAction action = new CollectorAction((StandbyWidgetProvider) receiver, continuation);
                action.value = date;
                return action.invokeSuspend(o00000O_2.OooO00o);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (arity) {
            case 0:
                oo0o0Oo_2 coroutineSingletons =
                        oo0o0Oo_2.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before any field is read.
                o00O0O0O_2.Oooo00o(obj);
                DeviceBattery deviceBattery = (DeviceBattery) value;
                BooleanIntPair booleanIntPair = (BooleanIntPair) receiver;
                int i = deviceBattery.battery;
                float f = deviceBattery.temperature;
                boolean bl = booleanIntPair.flag;
                int i2 = booleanIntPair.count;
                // Argument order matches the constructor: temperature, device battery, headset
                // count, connected flag.
                BluetoothBatteryUiData bluetoothBatteryUiData =
                        new BluetoothBatteryUiData(f, i, i2,
                                bl);
                return bluetoothBatteryUiData;
            default:
                o00O0O0O_2.Oooo00o(obj);
                Date date = (Date) value;
                SimpleDateFormat simpleDateFormat =
                        (SimpleDateFormat) ((StandbyWidgetProvider) receiver).formatter;
                String timeText = simpleDateFormat.format(date);
                return timeText;
        }
    }
}
