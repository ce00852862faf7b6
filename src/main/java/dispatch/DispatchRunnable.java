/*
 * Packs one deferred call into a Runnable. The constructor records an integer kind and two untyped
 * references. run() switches on kind to pick one static method, casts target and argument to that
 * method's parameter types, and passes them in. So the kind decides both which method runs and
 * which types the two objects must have. Nothing is checked when the object is built: a kind
 * paired with objects of the wrong types fails with a ClassCastException only once run() executes.
 */
package dispatch;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.applovin.exoplayer2.b.g;
import com.applovin.exoplayer2.l.w;
import com.applovin.exoplayer2.m.n;
import com.applovin.exoplayer2.m.o;
import com.applovin.impl.adview.activity.b.a_2;
import com.applovin.impl.adview.b;
import com.applovin.impl.adview.q;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.b.f;
import com.applovin.impl.mediation.d.e;
import com.applovin.impl.privacy.a.c;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAd;

/**
 * run() changes none of this class's own fields, so running the same object again repeats the same
 * dispatch with the same kind, target and argument.
 */
public final class DispatchRunnable implements Runnable{

    /**
     * Chooses the branch in run(). Values 0 to 28 each have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The receiver-side object for most cases. In kind 8 it is the other way round: target is the
     * Runnable and argument is the TransactionExecutor.
     */
    public final Object target;
    /**
     * The second value handed to the called method. Its required type depends on kind, for example
     * a String[] for kind 7 or a Context for kinds 6, 20 and 25.
     */
    public final Object argument;

    /**
     * Stores the three values as given without checking them. A value of the wrong type shows up
     * only when run() casts it, while null passes through the casts to the called method.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts through Object first, which lets any reference compile against the
        // needed type and leaves the real type check to run time. For example, kind 3 expects
        // target to be a ViewTransition and argument a View[]; a List as argument would throw
        // ClassCastException here.
        switch (kind) {
            case 0:
                androidx.fragment.app.strictmode.FragmentStrictMode.OooO0O0(
                        (androidx.fragment.app.strictmode.FragmentStrictMode.Policy) (Object) target,
                        (androidx.fragment.app.strictmode.Violation) (Object) argument
                );
                break;
            case 1:
                // Differs from kind 0 only in taking a String instead of a Policy as the first
                // value; both pass the same Violation type.
                androidx.fragment.app.strictmode.FragmentStrictMode.OooO00o((java.lang.String) (Object) target, (androidx.fragment.app.strictmode.Violation) (Object) argument);
                break;
            case 2:
                androidx.browser.trusted.TrustedWebActivityServiceConnectionPool.OooO00o(
                        (androidx.browser.trusted.TrustedWebActivityServiceConnectionPool) (Object) target,
                        (android.net.Uri) (Object) argument
                );
                break;
            case 3:
                androidx.constraintlayout.motion.widget.ViewTransition.OooO00o(
                        (androidx.constraintlayout.motion.widget.ViewTransition) (Object) target,
                        (android.view.View[]) (Object) argument
                );
                break;
            case 4:
                androidx.core.content.res.ResourcesCompat.FontCallback.OooO00o(
                        (androidx.core.content.res.ResourcesCompat.FontCallback) (Object) target,
                        (android.graphics.Typeface) (Object) argument
                );
                break;
            case 5:
                androidx.lifecycle.DispatchQueue.OooO00o(
                        (androidx.lifecycle.DispatchQueue) (Object) target,
                        (java.lang.Runnable) (Object) argument
                );
                break;
            case 6:
                androidx.profileinstaller.ProfileInstallerInitializer.OooO00o(
                        (androidx.profileinstaller.ProfileInstallerInitializer) (Object) target,
                        (android.content.Context) (Object) argument
                );
                break;
            case 7:
                androidx.room.MultiInstanceInvalidationClient$callback$1.OooOo0O(
                        (androidx.room.MultiInstanceInvalidationClient) (Object) target,
                        (java.lang.String[]) (Object) argument
                );
                break;
            case 8:
                // The order is swapped here: target must be the Runnable and argument the
                // TransactionExecutor, unlike kind 5 where the DispatchQueue comes first.
                androidx.room.TransactionExecutor.OooO00o(
                        (java.lang.Runnable) (Object) target,
                        (androidx.room.TransactionExecutor) (Object) argument
                );
                break;
            case 9:
                androidx.window.embedding.ExtensionEmbeddingBackend.SplitListenerWrapper.OooO00o(
                        (androidx.window.embedding.ExtensionEmbeddingBackend.SplitListenerWrapper) (Object) target,
                        (java.util.ArrayList) (Object) argument
                );
                break;
            case 10:
                androidx.window.layout.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.OooO00o(
                        (androidx.window.layout.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) (Object) target,
                        (androidx.window.layout.WindowLayoutInfo) (Object) argument
                );
                break;
            case 11:
                g.a_2.OooO0Oo(
                        (g.a_2) (Object) target,
                        (java.lang.String) (Object) argument
                );
                break;
            case 12:
                w.OooO00o(
                        (w) (Object) target,
                        (w.b) (Object) argument
                );
                break;
            case 13:
                // Kinds 13, 14 and 15 all call into n.a_2 with the same receiver type. They differ
                // only in the method called and the argument type: Exception, o and String.
                n.a_2.OooO(
                        (n.a_2) (Object) target,
                        (java.lang.Exception) (Object) argument
                );
                break;
            case 14:
                n.a_2.OooO00o(
                        (n.a_2) (Object) target,
                        (o) (Object) argument
                );
                break;
            case 15:
                n.a_2.OooO0o(
                        (n.a_2) (Object) target,
                        (java.lang.String) (Object) argument
                );
                break;
            case 16:
                // This a_2 is the class imported from com.applovin.impl.adview.activity.b, which
                // kind 27 also uses as its argument type. Kinds 22 and 25 name other a_2 classes
                // by full path.
                a_2.OooO0o0(
                        (a_2) (Object) target,
                        (java.lang.String) (Object) argument
                );
                break;
            case 17:
                b.OooO0o(
                        (b) (Object) target,
                        (android.webkit.WebView) (Object) argument
                );
                break;
            case 18:
                b.OooOO0(
                        (b) (Object) target,
                        (MotionEvent) (Object) argument
                );
                break;
            case 19:
                b.OooO0o0(
                        (b) (Object) target,
                        (AppLovinAd) (Object) argument
                );
                break;
            case 20:
                q.OooO0o0(
                        (q) (Object) target,
                        (Context) (Object) argument
                );
                break;
            case 21:
                q.OooO0o(
                        (q) (Object) target,
                        (AppLovinAd) (Object) argument
                );
                break;
            case 22:
                // Written with its full path because a_2 alone means the imported adview class.
                // Likewise, the f cast below is the imported com.applovin.impl.mediation.b.f, not
                // the com.applovin.impl.mediation.d.f used in kind 24.
                com.applovin.impl.mediation.d.a_2.OooO00o(
                        (com.applovin.impl.mediation.d.a_2) (Object) target,
                        (f) (Object) argument
                );
                break;
            case 23:
                e.OooO0O0(
                        (e) (Object) target,
                        (MaxErrorImpl) (Object) argument
                );
                break;
            case 24:
                com.applovin.impl.mediation.d.f.OooO0O0(
                        (com.applovin.impl.mediation.d.f) (Object) target,
                        (MaxErrorImpl) (Object) argument
                );
                break;
            case 25:
                com.applovin.impl.mediation.debugger.ui.b.a_2.OooO00o(
                        (com.applovin.impl.mediation.debugger.ui.b.a_2) (Object) target,
                        (Context) (Object) argument
                );
                break;
            case 26:
                c.OooO0o(
                        (c) (Object) target,
                        (Activity) (Object) argument
                );
                break;
            case 27:
                AppLovinAdServiceImpl.OooO00o(
                        (AppLovinAdServiceImpl) (Object) target,
                        (a_2) (Object) argument
                );
                break;
            case 28:
                // This b is com.applovin.impl.sdk.a.b, spelled out because the plain name b means
                // the imported adview class used in kinds 17 to 19.
                com.applovin.impl.sdk.a.b.OooO0o(
                        (com.applovin.impl.sdk.a.b) (Object) target,
                        (android.webkit.WebView) (Object) argument
                );
                break;
            // Takes every kind not listed above, so an unexpected value still makes a call here
            // instead of doing nothing. As the last branch it needs no break.
            default:
                com.applovin.impl.sdk.a.b.OooO0oO(
                        (com.applovin.impl.sdk.a.b) (Object) target,
                        (java.lang.String) (Object) argument
                );
        }
    }

}
