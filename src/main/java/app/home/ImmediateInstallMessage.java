/*
 * Lazily builds a log line for an immediate in-app update: kind 0 reports that the update started,
 * and any other kind reports resuming an interrupted install.
 */
package app.home;

import kotlin.jvm.functions.Function0;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class ImmediateInstallMessage implements Function0 {
    public final int kind;
    public final AppUpdateInfo target;

    /**
     * The AppUpdateInfo is only turned into text, so a null target prints as "null".
     */
    public ImmediateInstallMessage(AppUpdateInfo target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "IMMEDIATE 更新开始 " + target;
            default:
                return "IMMEDIATE 安装被中断，继续安装 " + target;
        }
    }
}
