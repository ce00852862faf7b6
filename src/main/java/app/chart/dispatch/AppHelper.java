/*
 * Keeps the application context taken from AppContextHolder and an app list that starts empty, and
 * loads applications on the IO dispatcher: fetchApplications suspends its caller until
 * AppListLoader.load returns, then returns that result.
 */
package app.chart.dispatch;

import android.app.Application;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import app.sentry.AppContextHolder;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class AppHelper {
    public static final Application appContext = AppContextHolder.instance.getContext();
    public static List appList = CollectionsKt.emptyList();

    public static Object fetchApplications(ContinuationImpl continuationImpl) {
		return BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, continuation) -> new AppListLoader().load(), continuationImpl);
    }
}
