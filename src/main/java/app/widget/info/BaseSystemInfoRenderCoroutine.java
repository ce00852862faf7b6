/*
 * Resumes a suspended onRender call on a BaseSystemInfoWidget. It stores the resume value, sets
 * the sign bit of suspendFlags and calls onRender again through the widget held in the final
 * field.
 */
package app.widget.info;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.systeminfo.BaseSystemInfoWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BaseSystemInfoRenderCoroutine extends ContinuationImpl {
    public BaseSystemInfoWidget systemInfoWidget;
    public final BaseSystemInfoWidget widget;
    public RemoteViews views;
    /**
     * invokeSuspend never touches label. Only suspendFlags receives the resume bit.
     */
    public int label;
    public Object result;
    public int suspendFlags;

    public BaseSystemInfoRenderCoroutine(
            final BaseSystemInfoWidget baseSystemInfoWidget,
            final Continuation continuation2) {
        super(continuation2);
        this.widget = baseSystemInfoWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the existing low bits. For example, 0 becomes Integer.MIN_VALUE and 2 becomes
        // -2147483646.
        this.suspendFlags = Integer.MIN_VALUE | this.suspendFlags;
        // Resumes through onRender (Java cannot call the compiler's static onRender$suspendImpl).
        return this.widget.onRender(null, 0, false, this);
    }
}
