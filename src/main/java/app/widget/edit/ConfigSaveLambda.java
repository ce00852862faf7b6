package app.widget.edit;

import o0o0O0o.o0O0000O_2;

import o0o0OOo0.o0O0OO0_2;

/**
 * Coroutine body that refreshes the preview after a config save; it never suspends.
 */
public final class ConfigSaveLambda extends o0O0000O_2 implements o0o0O.OooOo_2 {
    public final VelroZaWidgetFragment host;

    public ConfigSaveLambda(VelroZaWidgetFragment host, o0o0O0OO.o0O0000O_2 completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(Object value, o0o0O0OO.o0O0000O_2 completion) {
        return new ConfigSaveLambda(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConfigSaveLambda lambda = (ConfigSaveLambda) create((o0O0OO0_2) scope, (o0o0O0OO.o0O0000O_2) continuation);
        o0o0O00o.o00000O_2 unit = o0o0O00o.o00000O_2.OooO00o;
        // The body runs to completion here, so invoke returns unit at once rather than a
        // suspension marker.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0o0O0o0.oo0o0Oo_2 suspended = o0o0O0o0.oo0o0Oo_2.COROUTINE_SUSPENDED;
        o0o0OO0.o00O0O0O_2.Oooo00o(result);
        VelroZaWidgetFragment host = this.host;
        // With an empty photo name nothing is shown or rendered, so the preview keeps its old
        // state.
        if (host.photoName.length() > 0) {
            host.showUnlockedBadge();
            host.renderPreview(o0o0O0.o0000O0O_2.Oooo0oo(host.selectedPhotos));
        }
        return o0o0O00o.o00000O_2.OooO00o;
    }
}
