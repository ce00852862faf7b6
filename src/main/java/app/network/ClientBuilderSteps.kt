package app.network

import android.content.Context
import app.http.interceptor.ServiceFactory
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
