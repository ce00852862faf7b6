/*
 * Describes a page host that exposes its URL, session and Android context and accepts hybrid
 * actions.
 */
package app.hybrid.bridge;

import android.content.Context;

import io.belvinor.android.webview.hybrid.method.HybridAction;

import app.hybrid.session.HybridSession;

public interface HybridPageHost {

    String url();

    void dispatchAction(HybridAction action);

    HybridSession getSession();

    Context getContext();
}
