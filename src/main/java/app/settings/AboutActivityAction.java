package app.settings;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

import io.belvinor.android.box.base.FragHubActivity;
import io.belvinor.android.box.setting.AboutActivity;

import guide.GuideFragment;

import app.explore3.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import androidx.core.os.BundleKt;
import kotlin.Pair;

/**
 * Zero-argument action tied to an AboutActivity. Kind 0 closes the activity; every other kind
 * opens FragHubActivity.
 */
public final class AboutActivityAction implements Function0 {
    public AboutActivityAction(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AboutActivity aboutActivity = this.activity;
                aboutActivity.finish();
                return Unit.INSTANCE;
            default:
                AboutActivity context = this.activity;
                Intent intent = new Intent(context, (Class<?>) FragHubActivity.class);
                // The extra under "fragment_hub" holds the GuideFragment class (the widget guide page the
                // decompiled widget.guide.HubFragment names), and it is put on the
                // intent before the activity is started.
                intent.putExtras(BundleKt.bundleOf(new Pair("fragment_hub", GuideFragment.class)));
                AppUtilsKt.addNewTaskFlag(context, intent);
                startActivityChecked(context, intent);
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final AboutActivity activity;

    // Logs the call and starts the activity unless the intent is null.
    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped with no error, but the log line is written first anyway.
        if (intent == null) return;
        context.startActivity(intent);
    }
}
