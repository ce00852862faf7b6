/*
 * Resumes a suspended onRenderContent call on an OSSystemInfo4x2Widget. It records the resume
 * value, sets the resume bit in suspendFlags and re-enters the call with itself.
 */
package app.widget.info;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.systeminfo.OSSystemInfo4x2Widget;

import java.io.UnsupportedEncodingException;

import app.widget8.WidgetRenderData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OSSystemInfo4x2ContentCoroutine extends ContinuationImpl {
    public OSSystemInfo4x2Widget osWidget;
    public final OSSystemInfo4x2Widget widget;
    public WidgetRenderData contentSource;
    public RemoteViews views;
    public Object result;
    public int suspendFlags;

    public OSSystemInfo4x2ContentCoroutine(
            final OSSystemInfo4x2Widget oSSystemInfo4x2Widget,
            final Continuation continuation2) {
        super(continuation2);
        this.widget = oSSystemInfo4x2Widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        // onRenderContent declares UnsupportedEncodingException, and an override of invokeSuspend
        // cannot throw a checked exception, so it is rethrown as IllegalStateException with the
        // original exception as its cause.
        try { return this.widget.onRenderContent(null, null, this); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }
}
