package app.allaria.fetch;

import io.belvinor.android.box.data.GenshinAllaRia;
import io.belvinor.android.box.db.AppDb;
import io.belvinor.android.box.widget.genshin.GenshinWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.widget.data.GenshinWidgetDbData;

/**
 * Kind 0 expects a GenshinAllaRia and any other kind a String. Data of the wrong type throws
 * ClassCastException at the cast.
 */
public final class GenshinNoteLookup implements Function1 {
    public final GenshinWidget widget;
    public final GenshinWidgetDbData switchMap;
    public final AppDb db;
    public final int kind;

    public GenshinNoteLookup(GenshinWidget widget, GenshinWidgetDbData switchMap, AppDb db, int kind) {
        this.kind = kind;
        this.widget = widget;
        this.switchMap = switchMap;
        this.db = db;
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.kind) {
            case 0:
                // The fetched note is stored for the widget; the caller gets Unit.
                this.widget.handleRequestAllaRia(this.widget, this.switchMap, this.db, (GenshinAllaRia) data);
                return Unit.INSTANCE;
            default:
                this.widget.handleRequestTip(this.widget, this.switchMap, this.db, (String) data);
                return Unit.INSTANCE;
        }
    }
}
