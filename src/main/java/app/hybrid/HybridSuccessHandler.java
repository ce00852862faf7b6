/*
 * Receives an RxJava success value and reports it back to the host page by wrapping it in a
 * fetch-history result and dispatching the action's success payload. The fetch handler supplies
 * the host and the action supplies the resolution; all three variants behave the same.
 */
package app.hybrid;

import io.belvinor.android.box.util.widget.hybrid.HybridPayloadFetchHistoryResult;
import io.belvinor.android.webview.hybrid.method.HybridAction;

import app.hybrid.bridge.HybridPageHost;

import io.reactivex.functions.Consumer;

public final class HybridSuccessHandler implements Consumer {
    public final int variant;
    public final HybridFetchHandler fetchHandler;
    public final HybridAction action;

    public HybridSuccessHandler(HybridFetchHandler hybridFetchHandler, HybridAction hybridAction, int i) {
        this.variant = i;
        this.fetchHandler = hybridFetchHandler;
        this.action = hybridAction;
    }

    @Override
    public final void accept(Object obj) {
        // The variant picks a case, but every case builds the same result, so behaviour does not
        // depend on it.
        switch (this.variant) {
            case 0:
                HybridPageHost hybridPageHost = this.fetchHandler.getHost();
                // The status is always 200 regardless of the emitted object, which is passed
                // through unchanged as the payload.
                HybridPayloadFetchHistoryResult hybridPayloadFetchHistoryResult = new HybridPayloadFetchHistoryResult(obj, 200);
                HybridAction hybridAction = this.action;
                hybridPageHost.dispatchAction(hybridAction.resolveSuccessPayload(hybridPayloadFetchHistoryResult));
                return;
            case 1:
                HybridPageHost hybridPageHost2 = this.fetchHandler.getHost();
                HybridPayloadFetchHistoryResult hybridPayloadFetchHistoryResult2 = new HybridPayloadFetchHistoryResult(obj, 200);
                HybridAction hybridAction2 = this.action;
                hybridPageHost2.dispatchAction(hybridAction2.resolveSuccessPayload(hybridPayloadFetchHistoryResult2));
                return;
            default:
                HybridPageHost hybridPageHost3 = this.fetchHandler.getHost();
                HybridPayloadFetchHistoryResult hybridPayloadFetchHistoryResult3 = new HybridPayloadFetchHistoryResult(obj, 200);
                HybridAction hybridAction3 = this.action;
                hybridPageHost3.dispatchAction(hybridAction3.resolveSuccessPayload(hybridPayloadFetchHistoryResult3));
                return;
        }
    }
}
