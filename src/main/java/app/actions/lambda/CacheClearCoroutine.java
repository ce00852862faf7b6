/*
 * Coroutine body that walks the app's storage directories in a fixed order. Before each directory
 * it writes a log entry, then passes that directory to ImageHelper.updateCacheSizes. It then asks
 * CompositeLogger to upload pending logs and shows a success toast. It never suspends, so
 * invokeSuspend runs straight through and returns Unit. Every directory comes from the context
 * held by AppContextHolder.instance, and the two external-storage getters can return null when
 * external storage is unavailable.
 */
package app.actions.lambda;

import app.explore3.ImageHelper;
import app.explore3.StringSupplier;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import app.logging.CompositeLogger;
import app.sentry.AppContextHolder;
import app.util2.ResourceHelper;
import app.viewability.ToastUtils;
import app.widget11.MessageProvider;

public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, so each call builds a new instance with arity 2 that
        // captures no state.
        return new CacheClearCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke goes through create, so it runs a new instance with Unit as the resumed
        // result.
        return ((CacheClearCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any directory is touched.
        ResultKt.throwOnFailure(result);
        ResourceHelper.logWithThrowable(3, null, new ProviderLambda(1));
        ResourceHelper.logWithThrowable(2, null, new MessageProvider(25));

        AppContextHolder appContextHolder = AppContextHolder.instance;
        ImageHelper.updateCacheSizes(appContextHolder.getContext().getExternalFilesDir(null));
        ResourceHelper.logWithThrowable(2, null, new StringSupplier(0));
        ImageHelper.updateCacheSizes(appContextHolder.getContext().getExternalCacheDir());
        ResourceHelper.logWithThrowable(2, null, new StringSupplier(1));
        ImageHelper.updateCacheSizes(appContextHolder.getContext().getCacheDir());
        ResourceHelper.logWithThrowable(2, null, new StringSupplier(2));
        ImageHelper.updateCacheSizes(appContextHolder.getContext().getFilesDir());
        ResourceHelper.logWithThrowable(2, null, new StringSupplier(3));
        ImageHelper.updateCacheSizes(appContextHolder.getContext().getDataDir());
        ResourceHelper.logWithThrowable(2, null, new StringSupplier(4));
        ImageHelper.updateCacheSizes(appContextHolder.getContext().getCodeCacheDir());
        ResourceHelper.logWithThrowable(2, null, new StringSupplier(4));
        ImageHelper.updateCacheSizes(appContextHolder.getContext().getCodeCacheDir());
        // The upload is requested only after all directory passes, and the toast is shown whatever
        // uploadPending returns.
        CompositeLogger.INSTANCE.uploadPending();
        ToastUtils.show("上传成功");
        return Unit.INSTANCE;
    }

    public CacheClearCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
