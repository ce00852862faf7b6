/*
 * Runs one of two three-argument suspend lambdas, picked by arity. invoke copies one argument into
 * a fresh instance's value and runs invokeSuspend on it at once. That run finishes without
 * suspending and returns either the argument unchanged or a string derived from its image paths.
 */
package app.widget2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

import o0o0O0.o0000O0O_2;

import o0o0OO0o.o0O0o_2;
import o0o0OO0o.o0oOOo_2;

import app.widget.data.PhotoWidgetData;

/**
 * Two suspend lambdas: one passes the countdown slots through, the other picks an image path of
 * the photo widget data, or an empty string when there is none.
 */
public final class BatteryTextResolver extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /** Selects which of the two lambdas this instance runs. */
    public final int arity;

    /**
     * Holds the argument that invoke copies into the fresh instance; invokeSuspend casts it back
     * according to arity.
     */
    public Object value;

    /**
     * i is the parameter count handed to SuspendLambda, and every call in this class passes 3; i2
     * becomes arity.
     */
    public BatteryTextResolver(int i, int i2, Continuation continuation) {
        super(i, continuation);
        this.arity = i2;
    }

    @Override
    public final Object invoke(Object famLayout, Object o2, Object o3) {
        // Case 0 reads only the second argument and ignores the first; any other arity reads only
        // the first argument and builds an instance with arity 1.
        switch (arity) {
            case 0:
            {
                DistanceCountdownSlots distanceCountdownSlots = (DistanceCountdownSlots) o2;
                Continuation continuation = (Continuation) o3;
                BatteryTextResolver resolver = new BatteryTextResolver(3, 0, continuation);
                resolver.value = distanceCountdownSlots;
                return resolver.invokeSuspend(Unit.INSTANCE);
            }
            default:
            {
                PhotoWidgetData photoWidgetData = (PhotoWidgetData) famLayout;
                Continuation continuation = (Continuation) o3;
                BatteryTextResolver resolver = new BatteryTextResolver(3, 1, continuation);
                resolver.value = photoWidgetData;
                return resolver.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (arity) {
            case 0:
            {
                CoroutineSingletons coroutineSingletons =
                        CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj carries a failure result; the Unit passed by invoke goes through
                // untouched.
                ResultKt.throwOnFailure(obj);
                DistanceCountdownSlots distanceCountdownSlots =
                        (DistanceCountdownSlots) value;
                return distanceCountdownSlots;
            }
            default:
            {
                CoroutineSingletons coroutineSingletons =
                        CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PhotoWidgetData photoWidgetData = (PhotoWidgetData) value;
                List imagePaths;
                String string;
                // A null data object and a null path list both give null here. The return below
                // turns that, or a null from Oooooo0, into an empty string.
                if (photoWidgetData != null
                        && (imagePaths = photoWidgetData.getImagePaths()) != null) {
                    o0oOOo_2 random = o0O0o_2.OooO0oO;
                    string = (String) o0000O0O_2.Oooooo0(imagePaths);
                } else {
                    string = null;
                }
                return string == null ? "" : string;
            }
        }
    }
}
