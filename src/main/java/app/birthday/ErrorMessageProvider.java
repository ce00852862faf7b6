/*
 * Lazily builds one diagnostic message for a captured Throwable, with the template fixed at
 * construction by caseIndex; the text is built only when invoke() is called.
 */
package app.birthday;

import androidx.appcompat.view.menu.OooO00o_2;

import io.belvinor.android.box.widget.renlevel.CommonRenleVelWidget;

import kotlin.jvm.functions.Function0;

import kotlin.ExceptionsKt;

public final class ErrorMessageProvider implements Function0 {
    /**
     * Picks the template in invoke(): 0 to 15 each have a case, and every other value, negative
     * ones included, falls through to the default text.
     */
    public final int caseIndex;
    public final Throwable error;

    public ErrorMessageProvider(Throwable exception, int caseIndex) {
        this.caseIndex = caseIndex;
        this.error = exception;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Throwable error = this.error;
        // Templates take three shapes: a prefix and getMessage() handed to OooO00o_2.OooOOOO (0,
        // 13, 14, 15), a prefix concatenated with the throwable's toString(), and case 5, which
        // appends the stack trace.
        switch (caseIndex) {
            case 0:
                // error must be non-null here and in cases 13 to 15, since getMessage() is called
                // on it directly; the message itself may be null.
                return OooO00o_2.OooOOOO("getUserCurrentAge failed: ", error.getMessage());
            case 1:
                return "\u5931\u8d25" + error;
            case 2:
                return "\u5931\u8d25" + error;
            case 3:
                // String.valueOf yields the text null for a null error instead of throwing.
                return String.valueOf(error);
            case 4:
                return "wtf->onErrorReturn -----> " + error;
            case 5:
                // stackTraceToString renders the throwable with its stack trace and causes, so
                // this text can span many lines.
                return OooO00o_2.OooOOOO("onRenderException ", ExceptionsKt.stackTraceToString(error));
            case 6:
                return "MainFragment: onDeleted error=" + error;
            case 7:
                // Cases 7, 9 and 11 return the same text, as do 8 and 10, and 1 and 2.
                return "\u8bf7\u6c42\u51fa\u9519" + error;
            case 8:
                return "\u66f4\u65b0\u5fc3\u60c5\u65e5\u8bb0\u6570\u636e\u51fa\u9519:" + error;
            case 9:
                return "\u8bf7\u6c42\u51fa\u9519" + error;
            case 10:
                return "\u66f4\u65b0\u5fc3\u60c5\u65e5\u8bb0\u6570\u636e\u51fa\u9519:" + error;
            case 11:
                return "\u8bf7\u6c42\u51fa\u9519" + error;
            case 12:
                return "\u66f4\u65b0\u6f02\u6d41\u74f6\u6570\u636e\u51fa\u9519:" + error;
            case 13:
                return OooO00o_2.OooOOOO("Error finding setting, default accessibility to not found: ", error.getMessage());
            case 14:
                return OooO00o_2.OooOOOO("submitQuestionnaire error: ", error.getMessage());
            case 15:
                return OooO00o_2.OooOOOO("ShareMusicRequester \u53d1\u751f\u5f02\u5e38: ", error.getMessage());
            default:
                return "\u97f3\u4e50\u5206\u4eab->\u83b7\u53d6\u4e0d\u5230\u901a\u77e5\u680f\u5c01\u9762\uff0c\u5c01\u9762\u641c\u7d22\u5931\u8d25 " + error;
        }
    }
}
