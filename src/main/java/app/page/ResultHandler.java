/*
 * Runs one of three actions on a stored target, chosen by type, and returns Unit in every case.
 * Type 0 marks a BaseFragment for refresh. Type 1 starts FragHubActivity with
 * AlbumUserInfoFragment under the fragment_hub key and then finishes the login activity. Any other
 * type cancels a Glide FutureTarget.
 */
package app.page;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.request.FutureTarget;

import io.belvinor.android.box.base.FragHubActivity;

import app.language.ui.UiHelpers;

import app.album.LoginFragment;
import app.album.AlbumUserInfoFragment;

import kotlin.Unit;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    // Selects which branch invoke() runs
    public final int type;
    /**
     * Its class must match the type, or the cast in invoke() throws ClassCastException:
     * BaseFragment for 0, LoginFragment for 1, and FutureTarget for any other type.
     */
    public final Object target;

    public ResultHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((BaseFragment) this.target).pendingRefresh = true;
                return Unit.INSTANCE;
            case 1:
                {
                    LoginFragment loginFragment = (LoginFragment) this.target;
                    Context context = loginFragment.requireHostContext();
                    Intent intent = new Intent(context, FragHubActivity.class);
                    UiHelpers.startActivityWithExtras(intent, BundleKt.bundleOf(new Pair("fragment_hub", AlbumUserInfoFragment.class)), intent,
                            context, intent);
                    // Runs after the new activity has been started, so the login activity closes
                    // only once the next screen has been requested.
                    loginFragment.finishActivity();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable th = (Throwable) obj;
                    ((FutureTarget) this.target).cancel(true);
                    return Unit.INSTANCE;
                }
        }
    }
}
