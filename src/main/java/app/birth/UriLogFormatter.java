/*
 * Supplier that, when invoked, returns OooO00o_2.OooOO0O applied to the captured Uri and the
 * literal " ===> $ ". The switch has only a default branch, so the variant never changes the
 * result.
 */
package app.birth;

import android.net.Uri;

import androidx.appcompat.view.menu.OooO00o_2;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class UriLogFormatter implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Uri $uri;

    public /* synthetic */ UriLogFormatter(Uri uri, int variant) {
        super();
        this.variant = variant;
        this.$uri = uri;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                return OooO00o_2.OooOO0O(this.$uri, " ===> $ ");
            }
        }
    }
}
