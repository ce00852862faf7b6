/*
 * Keeps one TransformerHelper config per client and builds ActivityNavigator, FormRequestBuilder
 * and DeleteRequestFactory objects from it. Every builder method reads clientConfig, so initClient
 * or setDefaultConfig must run first.
 */
package http

import net.RequestHeaders
import net.RequestParams
import netconfig.TransformerHelper
import request.ActivityNavigator
import app.request.DeleteRequestFactory
import app.request.FormRequestBuilder
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class ApiClient {

    /**
     * Reading this before initClient or setDefaultConfig throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clientConfig: TransformerHelper

    companion object {

        @JvmStatic
        fun initClient(client: ApiClient) {
            val callback = RequestParams()
            val interceptor = RequestHeaders()

            val builder = OkHttpClient.Builder()

            val config = TransformerHelper().apply {
                this.callback = interceptor
                lambda = callback
                tag = ""
            }

            // Connect, read and write timeouts are 10 s each.
            builder.connectTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.readTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.writeTimeout(10000L, TimeUnit.MILLISECONDS)

            val dispatcher = Dispatcher()
            // At most 64 calls run at once in total and 32 against any one host. Further calls
            // wait in the dispatcher's queue.
            dispatcher.maxRequestsPerHost = 32
            dispatcher.maxRequests = 64
            builder.dispatcher(dispatcher)

            config.client = builder.build()

            // With adOwner null, HttpFacade.credentials gives an empty key and value until another
            // config replaces this one.
            config.adOwner = null
            config.retryPolicy = null
            config.eventListener = null

            // Only the first configuration is kept
            if (!client::clientConfig.isInitialized) client.clientConfig = config
        }
    }


    fun <T> delete(
        url: String,
        clazz: Class<T>
    ): DeleteRequestFactory = DeleteRequestFactory(clientConfig, url, clazz)

    fun <T : Any> delete(url: String, clazz: KClass<T>): DeleteRequestFactory =
        delete(url, clazz.java)

    /**
     * This resolves to the KClass overload and then to the Class overload, with ByteArray as the
     * result type.
     */
    fun delete(url: String): DeleteRequestFactory =
        delete(url = url, clazz = ByteArray::class)

    /**
     * Unlike initClient, this replaces any config already set.
     */
    fun setDefaultConfig(config: TransformerHelper) {
        clientConfig = config
    }

    fun getClient(): OkHttpClient = clientConfig.okClient

    /**
     * As an operator, it lets client[clazz, url] build the same navigator.
     */
    operator fun get(
        clazz: Class<*>,
        url: String
    ): ActivityNavigator = ActivityNavigator(clientConfig, url, clazz)

    // GET
    fun request(clazz: Class<*>, url: String): ActivityNavigator = get(clazz, url)

    // POST, a form or json body
    fun formRequest(clazz: Class<*>, url: String): FormRequestBuilder = getRaw(clazz, url)

    fun createRequest(clazz: Class<*>, url: String): FormRequestBuilder = getRaw(clazz, url)

    fun post(clazz: Class<*>, url: String): FormRequestBuilder = getRaw(clazz, url)

    fun newRequest(clazz: Class<*>, url: String): FormRequestBuilder = getRaw(clazz, url)

    fun create(clazz: Class<*>, url: String): FormRequestBuilder = getRaw(clazz, url)

    /**
     * Always passes mode 0, and each FormRequestBuilder alias above delegates here.
     */
    fun getRaw(
        clazz: Class<*>,
        url: String
    ): FormRequestBuilder = FormRequestBuilder(clientConfig, url, clazz, 0)

}
