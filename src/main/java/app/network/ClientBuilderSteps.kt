package app.network

import android.content.Context
import app.explore.actions.ExploreActionHandler
import app.net.dns.FallbackDnsResolver
import app.update.DeepLinkIntents
import okhttp3.OkHttpClient

/**
 * Host names of [hosts] are looked up through the app's own resolver, which falls back to the
 * system DNS.
 */
fun OkHttpClient.Builder.configureDns(context: Context, hosts: Set<String>): OkHttpClient.Builder =
    DeepLinkIntents(FallbackDnsResolver(context, hosts), 6).invoke(this) as OkHttpClient.Builder

/**
 * The debug step: in a debuggable build [withSign] (ExploreActionHandler 5) has already added the
 * http capture interceptor for the in-app network page, so each call is recorded once.
 */
fun OkHttpClient.Builder.withDebug(context: Context): OkHttpClient.Builder {
    return this
}

/**
 * The account API's request steps (ExploreActionHandler 5): the traffic limit, the
 * x-jike-device-properties header every request carries beside its x-jike tokens, and in a
 * debuggable or logging build the request log.
 */
fun OkHttpClient.Builder.withSign(context: Context): OkHttpClient.Builder =
    ExploreActionHandler(context, 5).invoke(this) as OkHttpClient.Builder
