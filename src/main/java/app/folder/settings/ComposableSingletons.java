/*
 * Holds one cached composable lambda that wraps FolderSettingLambda.INSTANCE.
 */
package app.folder.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The key matches the trace key in FolderSettingLambda, and false marks the lambda as
     * untracked.
     */
    public static final ComposableLambda folderSettingLambda1 = ComposableLambdaKt.composableLambdaInstance(-1525668084, false, FolderSettingLambda.INSTANCE);
}
