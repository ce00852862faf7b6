/*
 * Chooses, each time it is invoked, between running a captured fallback at once and asking
 * DialogHelper.requestPhotoVideoOnly for photo and video access. In the second case it passes a
 * GalleryPickerAction built from the same context and retry callback. It always returns
 * Unit.INSTANCE, so callers cannot tell which path ran.
 */
package app.bluetooth.ui;

import android.content.Context;

import app.charging.ui.GalleryPickerAction;
import app.ui.helpers2.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs {@code fallback} directly when {@code forceRun} is set; otherwise requests access first and
 * continues with a gallery picker action.
 */
public final class ConditionalContextAction implements Function0 {
    /**
     * Only 0 is matched; any other value, negative included, takes the default branch, so kind
     * changes just the integer handed to GalleryPickerAction.
     */
    public final int kind;
    public final boolean forceRun;
    public final Context context;
    public final Function0 fallback;
    public final Function1 onRetry;

    public ConditionalContextAction(final boolean forceRun, final Function0 fallback, final Context context, final Function1 onRetry, final int kind) {
        this.kind = kind;
        this.forceRun = forceRun;
        this.fallback = fallback;
        this.context = context;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke() {
        final Function1 onRetryCallback;
        final Context requestContext;
        switch (kind) {
            case 0: {
                // When forceRun is true, neither context nor onRetry is read and no request is
                // made; only fallback runs.
                if (forceRun) {
                    fallback.invoke();
                    return Unit.INSTANCE;
                }
                requestContext = context;
                onRetryCallback = onRetry;
                // The trailing 2 here, against 1 in the default branch, is the only difference
                // between the two cases; the null third argument is passed on as is.
                DialogHelper.requestPhotoVideoOnly(requestContext, new GalleryPickerAction(requestContext, onRetryCallback, null, 2));
                return Unit.INSTANCE;
            }
            default: {
                if (forceRun) {
                    fallback.invoke();
                    return Unit.INSTANCE;
                }
                requestContext = context;
                onRetryCallback = onRetry;
                DialogHelper.requestPhotoVideoOnly(requestContext, new GalleryPickerAction(requestContext, onRetryCallback, null, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
