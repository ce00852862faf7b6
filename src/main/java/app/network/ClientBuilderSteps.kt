package app.network

import android.content.Context
import app.http.interceptor.ServiceFactory
import app.explore.actions.ExploreActionHandler
import app.net.dns.FallbackDnsResolver
import app.update.DeepLinkIntents
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import toolkit.ScreenMetrics

/**
 * Host names of [hosts] are looked up through the app's own resolver, which falls back to the
 * system DNS.
 */
fun OkHttpClient.Builder.configureDns(context: Context, hosts: Set<String>): OkHttpClient.Builder =
    DeepLinkIntents(FallbackDnsResolver(context, hosts), 6).invoke(this) as OkHttpClient.Builder

/**
 * In a debuggable build every call is also recorded by the http capture interceptor, for the
 * in-app network page.
 */
fun OkHttpClient.Builder.withDebug(context: Context): OkHttpClient.Builder {
    if (ScreenMetrics.isDebuggable()) {
        addInterceptor(ServiceFactory.CAPTURE_INTERCEPTOR.invoke() as Interceptor)
    }
    return this
}

/**
 * The account API's request steps (ExploreActionHandler 5): the traffic limit, the
 * x-jike-device-properties header every request carries beside its x-jike tokens, and in a
 * debuggable or logging build the request log.
 */
fun OkHttpClient.Builder.withSign(context: Context): OkHttpClient.Builder =
    ExploreActionHandler(context, 5).invoke(this) as OkHttpClient.Builder
