/*
 * Lazily builds a debug string that describes a Bundle, chosen by mode. Most modes print the
 * bundle through its toString, and mode 3 also appends the current stack trace. Mode 4 reads the
 * "bl_hs_address" string and mode 5 reads the "widget_data" parcelable.
 */
package app.home;

import android.os.Bundle;

import androidx.appcompat.view.menu.ComposeLayoutHelper;

import kotlin.jvm.functions.Function0;

import kotlin.ExceptionsKt;

import io.belvinor.android.box.data.Sentence;

import englishsentence.EnglishSentenceDetailHandler;

public final class ContentLambda implements Function0 {
    public final int mode;
    public final Bundle removeActionText;

    public ContentLambda(int mode, Bundle removeActionText) {
        this.mode = mode;
        this.removeActionText = removeActionText;
    }

    @Override
    public final Object invoke() {
        Bundle removeActionText = this.removeActionText;
        switch (this.mode) {
            case 0:
                return "initData()->bundle=" + removeActionText;
            case 1:
                return "initData：来自HomeFragment的数据1->" + removeActionText;
            case 2:
                return "initData()->bundle=" + removeActionText;
            case 3:
                // The Throwable is created inside invoke, so the trace shows the path that asked
                // for the message, not the place where this lambda was built.
                String aStackTraceString = ExceptionsKt.stackTraceToString(new Throwable());
                return "initData()->bundle=" + removeActionText + "  " + aStackTraceString;
            case 4:
                // Only modes 4 and 5 read from the bundle, so they need it to be non-null; the
                // other modes print "null" through string concatenation. A missing key yields null
                // here, which is printed as text.
                return ComposeLayoutHelper.concat("耳机连接 跳转设置页address=", removeActionText.getString("bl_hs_address"));
            case 5:
                return "BluetoothSettingFragment " + removeActionText.getParcelable("widget_data");
            case 6:
                return "initData()->bundle=" + removeActionText;
            case 7:
                return "initData()->bundle=" + removeActionText;
            case 8:
                return "initData()->bundle=" + removeActionText;
            case 9:
                return "initData()->bundle=" + removeActionText;
            case 10:
                return "initData()->bundle=" + removeActionText;
            case 11:
                return "initData()->bundle=" + removeActionText;
            default:
                Sentence sentence = EnglishSentenceDetailHandler.Companion.getDEFAULT_SENTENCE();
                return "initData()->bundle=" + removeActionText;
        }
    }
}
