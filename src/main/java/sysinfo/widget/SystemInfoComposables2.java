/*
 * Keeps four shared, non-tracking composable lambda instances. Each is created at class load from
 * one of the lambdas exposed by the SystemInfoComposables singleton, with its own fixed key.
 * Reading any one field initializes the class, which creates all four.
 */
package sysinfo.widget;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SystemInfoComposables2 {
    public static final ComposableLambda first = ComposableLambdaKt.composableLambdaInstance(1986385109, false, SystemInfoComposables.INSTANCE.getLAMBDA1());
    public static final ComposableLambda second = ComposableLambdaKt.composableLambdaInstance(818028865, false, SystemInfoComposables.INSTANCE.getLAMBDA2());
    public static final ComposableLambda third = ComposableLambdaKt.composableLambdaInstance(216464039, false, SystemInfoComposables.INSTANCE.getLAMBDA3());
    public static final ComposableLambda fourth = ComposableLambdaKt.composableLambdaInstance(-587428079, false, SystemInfoComposables.INSTANCE.getLAMBDA4());
}
