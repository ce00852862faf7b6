/*
 * Returns a value on demand from one captured string, with the stage set at construction deciding
 * what invoke gives back. Most stages pass a fixed prefix and the text to a helper to form a log
 * message. A few return something else: a Boolean test, a new WallpaperPagingSource, or a
 * ShortcutWidget title.
 */
package app.actions.lambda;

import androidx.appcompat.view.menu.OooO00o_2;

import app.ui.helpers.UiHelpersKt;

import app.wallpaper.WallpaperPagingSource;

import kotlin.jvm.functions.Function0;

import io.belvinor.android.box.ui.widget.ProfileTextInputLayout;
import io.belvinor.android.box.widget.shortcut.ShortcutWidget;

public final class MessageSupplier implements Function0 {
    public final int stage;

    public final String text;

    public MessageSupplier(String text, int stage) {
        this.stage = stage;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String str = this.text;
        // Some stages run the same call, so choosing among them changes nothing: 1, 3 and 16; 2, 4
        // and 17; 5 to 7; 10 and 11; 19 and 20.
        switch (this.stage) {
            case 0:
                return OooO00o_2.OooOOOO("ShortcutSettingActivity handleIntent ", str);
            case 1:
                return OooO00o_2.OooOOOO("开始上传文件", str);
            case 2:
                return OooO00o_2.OooOOOO("使用已有文件", str);
            case 3:
                return OooO00o_2.OooOOOO("开始上传文件", str);
            case 4:
                return OooO00o_2.OooOOOO("使用已有文件", str);
            case 5:
                return OooO00o_2.OooOOOO("widgetSlot = ", str);
            case 6:
                return OooO00o_2.OooOOOO("widgetSlot = ", str);
            case 7:
                return OooO00o_2.OooOOOO("widgetSlot = ", str);
            case 8:
                return OooO00o_2.OooOOOO("onVideoFinishTrim ", str);
            case 9:
                return OooO00o_2.OooOOOO("wtf->", str);
            case 10:
                return OooO00o_2.OooOOOO("base64->   ", str);
            case 11:
                return OooO00o_2.OooOOOO("base64->   ", str);
            case 12:
                // Here the text sits between two fixed arguments rather than after a single
                // prefix.
                return UiHelpersKt.concatThree("url=", str, " 得到cookie");
            case 13:
                return OooO00o_2.OooOOOO("shouldOverrideUrlLoading ", str);
            case 14:
                // Returns a Boolean, not a String: true only when the text is non-null and has at
                // least one character, so both null and "" give false.
                return !(str == null || str.length() == 0);
            case 15:
                return new WallpaperPagingSource(str);
            case 16:
                return OooO00o_2.OooOOOO("开始上传文件", str);
            case 17:
                return OooO00o_2.OooOOOO("使用已有文件", str);
            case 18:
                // Uses a different helper class and passes the text first, ahead of the fixed
                // suffix.
                return androidx.compose.material3.OooO00o_2.OooOOO0(str, " is not granted");
            case 19:
                return OooO00o_2.OooOOOO("开始请求 ", str);
            case 20:
                return OooO00o_2.OooOOOO("开始请求 ", str);
            case 21:
                return OooO00o_2.OooOOOO("ShortcutIconCreator addDeskTopShortcutIcon ", str);
            case 22:
                return OooO00o_2.OooOOOO("widgets is null when trying to get ", str);
            case 23:
                return UiHelpersKt.concatThree("updateCommonWidgetFromWidgetType onRender ", str, " ");
            case 24:
                return OooO00o_2.OooOOOO("耳机连接 有新设备连接了 address=", str);
            case 25:
                return OooO00o_2.OooOOOO("windowType=", str);
            case 26:
                // Stages 26 and 28 both use the render title. Stage 27, every stage from 29 up,
                // and any negative stage use the request title.
                return ShortcutWidget.shortcutTitleForRender(str);
            case 27:
                return ShortcutWidget.shortcutTitleForRequest(str);
            case 28:
                return ShortcutWidget.shortcutTitleForRender(str);
            default:
                return ShortcutWidget.shortcutTitleForRequest(str);
        }
    }
}
