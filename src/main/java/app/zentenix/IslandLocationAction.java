/*
 * A no-argument callback bound to the location setting activity; its kind decides whether it
 * closes the activity (kind 0) or, for any other kind, broadcasts a request to show the island in
 * its dot form.
 */
package app.zentenix;

import android.content.Context;
import android.content.Intent;

import io.belvinor.android.box.ui.zenteNix.ZenteNixLocationSettingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.ResultKt;


public final class IslandLocationAction implements Function0 {
    public final int kind;
    public final ZenteNixLocationSettingActivity activity;

    public IslandLocationAction(ZenteNixLocationSettingActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind is fixed at construction, so each instance always performs the same one of the two
        // actions.
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                // The activity itself serves as the Context, both for the package name and for
                // sending.
                Context context = this.activity;
                try {
                    Intent intent = new Intent();
                    Intent withAction = intent.setAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_SHOW_DOT");
                    Intent withExtra = withAction.putExtra("dynamic_island_window_type", "dynamic_island_type_dot");
                    // setPackage limits delivery to this app's own receivers.
                    Intent broadcast = withExtra.setPackage(context.getPackageName()).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    context.sendBroadcast(broadcast);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // result holds Unit on success or the wrapped throwable (Kotlin's Result value,
                // which Java cannot box: it is returned unboxed).
                return result;
        }
    }
}
