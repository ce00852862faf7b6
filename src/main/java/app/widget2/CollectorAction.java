/*
 * Supplies two three-argument suspend lambdas, picked by arity. Arity 0 merges a DeviceBattery and
 * a BooleanIntPair into BluetoothBatteryUiData; arity 1 formats a Date with the formatter of a
 * bound StandbyWidgetProvider. Each invoke copies its inputs into a fresh instance and runs
 * invokeSuspend at once, which returns without suspending.
 */
package app.widget2;

import java.text.SimpleDateFormat;
import java.util.Date;

import device.state.BooleanIntPair;
import device.state.DeviceBattery;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

// -- SuspendLambda collector actions -------------------------------------------------------------------

public final class CollectorAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /** Selects which of the two lambdas this instance runs. */
    public final int arity;

    public Object value;

    /**
     * Second input for arity 0 (the BooleanIntPair), but the bound provider for arity 1.
     */
    public Object receiver;

    /**
     * i goes to SuspendLambda as the parameter count; invoke passes 3.
     */
    public CollectorAction(int i, Continuation continuation) {
        super(i, continuation);
        this.arity = 0;
    }

    /**
     * Binds the provider whose formatter each run uses; invoke hands it on to every fresh
     * instance.
     */
    public CollectorAction(StandbyWidgetProvider provider, Continuation continuation) {
        super(3, continuation);
        this.arity = 1;
        this.receiver = provider;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        // The cast happens before the switch, so even the date lambda needs a DeviceBattery or
        // null as its first argument.
        DeviceBattery deviceBattery = (DeviceBattery) o;
        switch (arity) {
            case 0:
            {
                BooleanIntPair booleanIntPair = (BooleanIntPair) o2;
                Continuation continuation = (Continuation) o3;
                CollectorAction action = new CollectorAction(3, continuation);
                action.value = deviceBattery;
                action.receiver = booleanIntPair;
                return action.invokeSuspend(Unit.INSTANCE);
            }
            default:
            {
                Date date = (Date) o2;
                Continuation continuation = (Continuation) o3;
                CollectorAction action = new CollectorAction((StandbyWidgetProvider) receiver, continuation);
                action.value = date;
                return action.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (arity) {
            case 0:
                ResultKt.throwOnFailure(obj);
                DeviceBattery deviceBattery = (DeviceBattery) value;
                BooleanIntPair booleanIntPair = (BooleanIntPair) receiver;
                // Example: battery 80, temperature 31.5, pair flag true and pair value 60 give
                // deviceBattery=80, deviceTemperature=31.5, isHeadsetsConnected=true,
                // headsetsBattery=60. A null battery or pair throws NullPointerException.
                int i = deviceBattery.battery;
                float f = deviceBattery.temperature;
                boolean bl = booleanIntPair.flag;
                int i2 = booleanIntPair.value;
                return new BluetoothBatteryUiData(f, i, i2,
                                bl);
            default:
                ResultKt.throwOnFailure(obj);
                Date date = (Date) value;
                // The formatter is fetched from the provider on every run rather than held here.
                SimpleDateFormat simpleDateFormat =
                        (SimpleDateFormat) ((StandbyWidgetProvider) receiver).getFormatter();
                return simpleDateFormat.format(date);
        }
    }
}
