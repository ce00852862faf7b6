/*
 * Builds the OkHttp clients and configs registered with HttpFacade. init runs once: it stores the
 * expiry callback and sets createConfig's result as HttpFacade's default config, and initialized
 * blocks later calls. createConfig fills an AccountCenter with the base URL, DNS, authenticator,
 * signing and debug setup, then copies its fields into a TransformerHelper around the built
 * client. createClient does the same for the "box" client, adding TrafficLimitInterceptor and
 * fixed 10-second timeouts. buildUserAgent returns the platform user agent escaped to printable
 * ASCII.
 */
package app.network

import android.app.Application
import android.content.Context
import android.webkit.WebSettings
import app.explore3.AppPrefs
import app.home.AppConfig
import app.bluetooth.ui2.EntityInsertionAdapter2
import auth.HttpFacade
import net.RequestHeaders
import net.RequestParams
import app.page.CaseAction
import http.AccountCenter
import http.withAuthenticator
import netconfig.TransformerHelper
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Sets up the HTTP clients used for API calls: the default API client configured by [init]
 * and the "box" client returned by [createClient].
 */
object HttpClientProvider {

    var expiredCallback: (() -> Unit)? = null
    var userAgentPrefix: String = ""
    var initialized: Boolean = false

    fun init(context: Application, expiredCallback: () -> Unit) {
        // A repeat call returns here, so its expiredCallback is dropped. initialized is set only
        // after setDefaultConfig, so a call that throws leaves it false and the next call tries
        // again.
        if (initialized) return
        this.expiredCallback = expiredCallback
        val config = createConfig(context)
        HttpFacade.setDefaultConfig(config)
        initialized = true
    }

    /**
     * Builds the config of the "box" client, registers it unless that client already has one,
     * and returns the client's [OkHttpClient].
     */
    fun createClient(context: Application): OkHttpClient {
        val apiClient = HttpFacade.getClient("box")
        val callback = RequestHeaders()
        val builder = OkHttpClient.Builder()
            .apply {
                // Registered through interceptors(), so every call made with this client goes
                // through the daily traffic limit check.
                interceptors().add(TrafficLimitInterceptor(context))
            }
            .apply {
                connectTimeout(10_000, TimeUnit.MILLISECONDS)
                readTimeout(10_000, TimeUnit.MILLISECONDS)
                writeTimeout(10_000, TimeUnit.MILLISECONDS)
                // Each client gets a new Dispatcher, so the 64-request and 32-per-host caps apply
                // to each client separately, not across the box and default clients together.
                dispatcher(Dispatcher().apply {
                    maxRequestsPerHost = 32
                    maxRequests = 64
                })
            }
        val config = TransformerHelper().apply {
            this.callback = callback
            this.lambda = RequestParams()
            this.baseUrl = ""
            okClient = builder.build()
            interceptor = null
            responseHandler = null
            headersFunc = null
        }
        apiClient.setDefaultConfig(config)
        return apiClient.getClient()
    }

    fun createConfig(context: Context): TransformerHelper {

        val msg = AccountCenter().apply {
            // The api.base.url system property wins. Otherwise the host follows the beta flag as
            // read at this moment, so toggling the flag later does not change a config that is
            // already built.
            url = System.getProperty("api.base.url") ?: "https://" + (
                if (AppPrefs.isNetworkBetaEnabled) "api-beta.appservice.example"
                else "api.appservice.example"
            )
            okBuilder.configureDns(context, setOf("api.appservice.example"))
            withAuthenticator(context,
                null,
                AppConfig(19),
                clientKey = "default",
                accessKey = "x-jike-access-token",
                refreshKey = "x-jike-refresh-token",
                refreshApi = "/app_auth_tokens.refresh"
            )
            okBuilder.withSign(context)
            okBuilder.withDebug(context)
        }
        msg.callback.putAll(CommonHeaders.headers as Map<String, String>)
        msg.responseHandler = CaseAction(28)
        msg.headersFunc = ShortcutIntentHandler(0)

        return TransformerHelper().apply {
            callback = msg.callback
            lambda = msg.lambda
            baseUrl = msg.url.orEmpty()
            okClient = msg.okBuilder
                .apply {
                    // Timeouts come from msg.timeoutMillis, unlike the fixed 10 000 ms that
                    // createClient uses.
                    connectTimeout(msg.timeoutMillis, TimeUnit.MILLISECONDS)
                    readTimeout(msg.timeoutMillis, TimeUnit.MILLISECONDS)
                    writeTimeout(msg.timeoutMillis, TimeUnit.MILLISECONDS)
                    dispatcher(Dispatcher().apply {
                        maxRequestsPerHost = 32
                        maxRequests = 64
                    })
                }
                .build()
            interceptor = msg.interceptor
            responseHandler = msg.responseHandler
            headersFunc = msg.headersFunc
        }
    }

    fun buildUserAgent(context: Application): String {
        // If WebSettings throws, this falls back to the http.agent system property, and to an
        // empty string when that property is unset.
        val rawAgent = runCatching { WebSettings.getDefaultUserAgent(context) }
            .getOrElse { System.getProperty("http.agent").orEmpty() }
        // Keep printable ASCII (0x20..0x7E); every other char is written as a \u escape.
        val safeAgent = StringBuffer().apply {
            rawAgent.forEach { char ->
                if (char.code in 0x20..0x7E) append(char) else {
                    append("\\u%04x".format(char.code))
                }
            }
        }.toString()
        return safeAgent
    }
}
