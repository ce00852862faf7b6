/*
 * Suspension frame for BaseWidget.requireWidgetSlot, saving widget type and family strings, a
 * WidgetSlotDao and a BaseWidget.
 */
package app.widget9;

import app.widget.dao.WidgetSlotDao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WidgetSlotContinuation extends ContinuationImpl {
    public final BaseWidget owner;



    public String widgetType;

    public String widgetFamily;


    public Object result;


    public WidgetSlotDao slotKind;

    public BaseWidget renderer;


    public int stateFlags;

    public int stateFlags2;



    public WidgetSlotContinuation(BaseWidget widget, Continuation continuation) {
        super(continuation);
        this.owner = widget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resume flag goes into stateFlags2 while the value goes into result; stateFlags is
        // left untouched, and requireWidgetSlot is re-entered with 0.
        this.stateFlags2 |= Integer.MIN_VALUE;
        return this.owner.requireWidgetSlot(0, this);
    }
}
