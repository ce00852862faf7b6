/*
 * Holds one process-wide HashMap that is empty at class initialization. The static initializer
 * also evaluates two fixed string sets and a label built from the process UID and PID through a
 * helper.
 */
package app.update.play;

import android.os.Process;

import androidx.appcompat.view.menu.OooO00o_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class UpdateConstants {
    public static final HashMap pendingTasks;

    static {
        new HashSet<>(Arrays.asList(new String[]{"app_update", "review"}));
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        pendingTasks = new HashMap<>();
        OooO00o_2.OooO0oo(Process.myUid(), Process.myPid(), "UID: [", "]  PID: [", "] ").concat("PlayCoreVersion");
    }
}
