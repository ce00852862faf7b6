/*
 * Resumes a suspended onRenderContent call on a SubsidyWidget. It stores the resume value, sets
 * the sign bit of suspendFlags and re-enters the call with itself.
 */
package app.widget.subsidy;

import android.widget.RemoteViews;

import io.belvinor.android.box.widget.subsidy.SubsidyWidget;

import java.io.UnsupportedEncodingException;
import java.util.List;

import app.widget8.WidgetRenderData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RenderContentContinuation extends ContinuationImpl {
    public SubsidyWidget subsidyWidget;
    public final SubsidyWidget widget;
    public WidgetRenderData updateScope;
    public RemoteViews views;
    public Object result;
    public List items;
    public int suspendFlags;

    public RenderContentContinuation(SubsidyWidget subsidyWidget, Continuation continuation2) {
        super(continuation2);
        this.widget = subsidyWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the low bits. For example, suspendFlags 1 becomes -2147483647.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The return value, a suspension marker included, goes back to ContinuationImpl.
        return this.widget.onRenderContent(null, null, this);
    }
}
