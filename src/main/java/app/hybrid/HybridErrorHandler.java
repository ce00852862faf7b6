/*
 * Turns a failure Throwable into a HybridError and sends the action's error resolution to the
 * fetch handler's host page. As a Kotlin Function1 it is invoked with the failure and returns
 * Unit. The HTTP status is read only for HttpException, and every variant runs the same steps.
 */
package app.hybrid;

import io.belvinor.android.webview.hybrid.method.HybridAction;
import io.belvinor.android.webview.hybrid.method.HybridError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

import app.error.HttpException;

public final class HybridErrorHandler implements Function1 {
    public final int variant;
    public final HybridFetchHandler fetchHandler;
    public final HybridAction action;

    public HybridErrorHandler(HybridFetchHandler hybridFetchHandler, HybridAction hybridAction, int i) {
        this.variant = i;
        this.fetchHandler = hybridFetchHandler;
        this.action = hybridAction;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Throwable th = (Throwable) obj;
        // Each case is identical, so the variant value does not change what happens; a case meant
        // to behave differently would need its own steps here.
        switch (i) {
            case 0:
                th.printStackTrace();
                HybridError hybridError = new HybridError();
                if (th instanceof HttpException) {
                    Response response = ((HttpException) th).getOrigin().getResponse();
                    // A missing response gives code 0, and a reply with status 404 sets 404; a
                    // failure that is not an HttpException leaves the code untouched.
                    hybridError.setCode(response != null ? response.code() : 0);
                }
                hybridError.setDescription(th.getMessage());
                // resolveError binds the error to the original action, and getHost() is
                // dereferenced directly, so the host must be present when a failure arrives.
                this.fetchHandler.getHost().dispatchAction(this.action.resolveError(hybridError));
                break;
            case 1:
                th.printStackTrace();
                HybridError hybridError2 = new HybridError();
                if (th instanceof HttpException) {
                    Response response2 = ((HttpException) th).getOrigin().getResponse();
                    hybridError2.setCode(response2 != null ? response2.code() : 0);
                }
                hybridError2.setDescription(th.getMessage());
                this.fetchHandler.getHost().dispatchAction(this.action.resolveError(hybridError2));
                break;
            default:
                th.printStackTrace();
                HybridError hybridError3 = new HybridError();
                if (th instanceof HttpException) {
                    Response response3 = ((HttpException) th).getOrigin().getResponse();
                    hybridError3.setCode(response3 != null ? response3.code() : 0);
                }
                hybridError3.setDescription(th.getMessage());
                this.fetchHandler.getHost().dispatchAction(this.action.resolveError(hybridError3));
                break;
        }
        return Unit.INSTANCE;
    }
}
