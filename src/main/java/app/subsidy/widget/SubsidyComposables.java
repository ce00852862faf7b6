/*
 * Keeps two shared, non-tracking composable lambda instances, each built once at class load from
 * one of the two subsidy setting lambdas and given its own fixed key.
 */
package app.subsidy.widget;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SubsidyComposables {
    public static final ComposableLambda first = ComposableLambdaKt.composableLambdaInstance(-601312794, false, SubsidySettingLambda1Kt.getSubsidySettingLambda1());
    public static final ComposableLambda second = ComposableLambdaKt.composableLambdaInstance(1203727420, false, SubsidySettingLambda2Kt.getSubsidySettingLambda2());
}
