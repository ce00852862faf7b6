/*
 * Builds a log message or a simple check from one stored string each time invoke() runs, choosing
 * the form by type. Most cases join a fixed label and the string. Cases 0 and 24 to 27 return
 * whether the string is non-empty, and case 28 returns it unchanged. The default treats the string
 * as a file path and reports that file's size.
 */
package app.page;

import io.belvinor.android.box.base.CustomDialogView;
import io.belvinor.android.box.receiver.WidgetPinnedReceiver;
import io.belvinor.android.box.setting.SettingItemView;
import io.belvinor.android.box.setting.domain.WidgetAccessibility;

import androidx.appcompat.view.menu.ComposeLayoutHelper;

import app.ui.helpers.UiHelpersKt;

import kotlin.jvm.functions.Function0;

import java.io.File;

public final class LogMessageSupplier implements Function0 {
    // Selects which message invoke() builds
    public final int type;
    /**
     * Cases 0, 20, 24 to 27 and the default call methods on this string directly, so it must be
     * non-null for them.
     */
    public final String value;

    public LogMessageSupplier(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        boolean z;
        int i = this.type;
        String str = this.value;
        // Starts false, so cases 0, 26 and 27 only set it when the string is non-empty; cases 24
        // and 25 use z instead.
        boolean z2 = false;
        switch (i) {
            case 0:
                // Non-empty check: an empty string gives false, while a single space gives true.
                if (str.length() > 0) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            case 1:
                return ComposeLayoutHelper.concat("onRewardVideoAutoLoadFail: ", str);
            case 2:
                return ComposeLayoutHelper.concat("reward ad timed out: ", str);
            case 3:
                return ComposeLayoutHelper.concat("reward failed: ", str);
            case 4:
                // Cases 4 and 5 produce exactly the same messages as cases 2 and 3.
                return ComposeLayoutHelper.concat("reward ad timed out: ", str);
            case 5:
                return ComposeLayoutHelper.concat("reward failed: ", str);
            case 6:
                return ComposeLayoutHelper.concat("onRewardedVideoAdPlayFailed: ", str);
            case 7:
                return ComposeLayoutHelper.concat("SplashActivity  onNoAdError ", str);
            case 8:
                return ComposeLayoutHelper.concat("The DeepLink will route to: ", str);
            case 9:
                return ComposeLayoutHelper.concat("error getting conversion data: ", str);
            case 10:
                return ComposeLayoutHelper.concat("error onAttributionFailure : ", str);
            case 11:
                return ComposeLayoutHelper.concat("跳转到page=", str);
            case 12:
                return ComposeLayoutHelper.concat("选中:", str);
            case 13:
                // Cases 13 and 14 produce the same text, placing the string between the search
                // label and a trailing space.
                return UiHelpersKt.concatThree("requestLyric search ", str, " ");
            case 14:
                return UiHelpersKt.concatThree("requestLyric search ", str, " ");
            case 15:
                return ComposeLayoutHelper.concat("wtf->", str);
            case 16:
                return UiHelpersKt.concatThree("Query purchases: [", str, "]");
            case 17:
                return ComposeLayoutHelper.concat("找到text=", str);
            case 18:
                return ComposeLayoutHelper.concat("处理前的标题->", str);
            case 19:
                return ComposeLayoutHelper.concat("处理后的标题->", str);
            case 20:
                // Calls String.concat directly, which needs a non-null argument.
                return "Widget Family ===== ".concat(str);
            case 21:
                return UiHelpersKt.concatThree("BoxWallpaperService ", str, " ");
            case 22:
                return UiHelpersKt.concatThree("BoxWallpaperService ", str, " ");
            case 23:
                return ComposeLayoutHelper.concat("currentMusicLyric update ", str);
            case 24:
                if (str.length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 25:
                if (str.length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 26:
                if (str.length() > 0) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            case 27:
                if (str.length() > 0) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            case 28:
                // Returns the stored string itself, with no label.
                return str;
            default:
                // Treats the string as a file path. File.length() returns 0 when the file does not
                // exist or cannot be read, so a missing path still yields a message; a path to a
                // 2048-byte file passes 2048.
                return ComposeLayoutHelper.concatWithLong(new File(str).length(), "btnUploadbtnUpload ");
        }
    }
}
