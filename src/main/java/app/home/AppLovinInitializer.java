/*
 * Coroutine body that configures and starts the AppLovin SDK for one Application. invoke makes a
 * fresh instance for the scope and runs invokeSuspend once, and that body has no suspension point.
 * It sets up screen metrics, enables the terms and privacy-policy flow with the app's policy URI,
 * and sets the consent, age-restriction and do-not-sell flags. It then picks the "max" mediation
 * provider and initializes the SDK with a Dispatcher2 callback.
 */
package app.home;

import android.app.Application;
import android.net.Uri;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import app.callbacks.Dispatcher2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.links.WebUrls;

import app.viewability.ScreenMetrics;

public final class AppLovinInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application application;

    public AppLovinInitializer(Application application, Continuation completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppLovinInitializer(application, completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A new instance is created per call, carrying over only the captured application, so
        // coroutine state from earlier runs is not reused.
        AppLovinInitializer instance = (AppLovinInitializer) create((CoroutineScope) p0, (Continuation) p1);
        Unit singleton = Unit.INSTANCE;
        instance.invokeSuspend(singleton);
        // The value returned by invokeSuspend is dropped; it is always Unit, because the body
        // finishes in one pass.
        return singleton;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before any SDK or privacy
        // setting is touched.
        ResultKt.throwOnFailure(value);
        final Application context = application;
        AppLovinSdkSettings settings = new AppLovinSdkSettings(context);
        ScreenMetrics.init();
        // The settings object must be fully configured before it is passed to getInstance below;
        // later changes to the flow settings would come after the SDK was built from it.
        settings.getTermsAndPrivacyPolicyFlowSettings().setEnabled(true);
        settings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri(Uri.parse(WebUrls.privacyPolicyUrl()));
        AppLovinPrivacySettings.setHasUserConsent(true, context);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context);
        AppLovinPrivacySettings.setDoNotSell(false, context);
        AppLovinSdk.getInstance(settings, context).setMediationProvider("max");
        AppLovinSdk.getInstance(settings, context).initializeSdk(new Dispatcher2(12));
        return Unit.INSTANCE;
    }
}
