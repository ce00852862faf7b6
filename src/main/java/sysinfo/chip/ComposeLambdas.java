/*
 * Holds one shared composable lambda instance that wraps the system info chip content, created at
 * class load with a fixed key.
 */
package sysinfo.chip;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-704635639, false, SysInfoChipLambdaKt.SysInfoChipLambda());
}
