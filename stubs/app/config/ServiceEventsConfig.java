// Stand-in for the Qiniu uploader's UploadOptions (the SDK is not served), under the name UploadSingle
// gives it: the progress handler (told the share of the file sent, 0..1) and the cancellation signal.
package app.config;

import app.misc.WidgetRenderContext;

public final class ServiceEventsConfig {
    public final WidgetRenderContext progress;
    public final UploadCancellation cancellation;

    public ServiceEventsConfig(WidgetRenderContext progress, UploadCancellation cancellation) {
        this.progress = progress;
        this.cancellation = cancellation;
    }

    public boolean isCancelled() {
        return cancellation != null && cancellation.isCancelled();
    }
}
