/*
 * Gives the app one static entry point for HTTP work: it keeps named ApiClient instances, sends
 * all its request-builder functions to defaultClient, and reads or clears the auth token held in
 * that client's TokenCache. Most functions and properties are aliases with the same body, so a
 * request built through any of them gets the same ApiClient and config. Each builder is
 * constructed with whatever clientConfig defaultClient holds at call time, so builders already
 * made keep the config object they were given. Main-thread work is posted through one Handler on
 * the main looper.
 */
package auth

import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import bundle.BundleEntry
import com.google.gson.Gson
import http.ApiClient
import image.loader.TokenCache
import request.ActivityNavigator
import app.request.DeleteRequestFactory
import app.request.FormRequestBuilder
import kotlin.reflect.KClass
import kotlinx.coroutines.rx2.await
import netconfig.TransformerHelper

object HttpFacade {

    /**
     * Holds clients by key and is filled lazily by getClient. It must stay declared above
     * defaultClient, because object properties initialize in order and defaultClient's initializer
     * already calls getClient.
     */
    val clients = mutableMapOf<String, ApiClient>()
    @JvmField
    var defaultClient: ApiClient = getClient("default")
    var gson: Gson? = null

    @JvmStatic
    val credentials: BundleEntry
        get() {
            val config = defaultClient.clientConfig
            // The cast throws ClassCastException if adOwner holds another non-null type. A null
            // adOwner, as initClient leaves it, yields an entry whose key and value are both
            // empty.
            val ad = config.adOwner as TokenCache?
            val key = ad?.tokenHeader ?: ""
            // The value comes from the in-memory cache under tokenHeader, not from prefs.
            val value = ad?.tokenMap?.get(ad.tokenHeader) ?: ""
            return BundleEntry(key, value)
        }

    @JvmStatic
    @JvmName("credentialsOf")
    fun getCredentials(): BundleEntry = credentials

    /**
     * Like every BundleEntry function here, each call rebuilds the entry from the cache, so a
     * token stored later shows up on the next call.
     */
    @JvmStatic
    fun getCredential(): BundleEntry = credentials

    @JvmStatic
    fun getAuthInfo(): BundleEntry = credentials

    @JvmStatic
    fun getService(): BundleEntry = credentials

    @JvmStatic
    fun getInstance(): BundleEntry = credentials

    @JvmStatic
    fun instance(): BundleEntry = credentials

    @JvmStatic
    fun get(): BundleEntry = credentials

    @JvmStatic
    fun currentClient(): BundleEntry = credentials

    /**
     * Clears the whole prefs file, not only the tokenHeader entry. Because commit isn't requested,
     * edit applies asynchronously. Nothing happens when adOwner is null.
     */
    @JvmStatic
    fun clearTokenCache() {
        val config = defaultClient.clientConfig
        val ad = config.adOwner as TokenCache?
        ad?.tokenMap?.clear()
        ad?.prefs?.edit {
            clear()
        }
    }

    /**
     * Changes only defaultClient's config; other clients in the map keep theirs.
     */
    @JvmStatic
    fun setDefaultConfig(config: TransformerHelper) = defaultClient.setDefaultConfig(config)

    /**
     * initClient runs only for a new key, so repeated calls with "default" return the same
     * instance and config.
     */
    @JvmStatic
    fun getClient(key: String): ApiClient = clients.getOrPut(key) { ApiClient().also { ApiClient.initClient(it) } }

    @JvmStatic
    fun get2(
        clazz: Class<*>,
        url: String
    ): ActivityNavigator = defaultClient.get(clazz, url)

    @JvmStatic
    fun get(
        url: String,
        clazz: KClass<*>
    ): ActivityNavigator = defaultClient.get(clazz.java, url)

    /**
     * Passes mode 0 through ApiClient.getRaw. post, request, postTyped, postRequest, createRequest
     * and the other FormRequestBuilder aliases all end in this same call.
     */
    @JvmStatic
    fun getTyped(
        url: String,
        clazz: KClass<*>
    ): FormRequestBuilder = defaultClient.getRaw(clazz.java, url)

    // Same request builder as getTyped, but with mode 1
    @JvmStatic
    fun getStreamTyped(url: String, clazz: KClass<*>): FormRequestBuilder =
        FormRequestBuilder(defaultClient.clientConfig, url, clazz.java, 1)

    // The request builders under the names their callers use: GET through get/get2, POST (a form
    // body) through getTyped.
    @JvmStatic
    fun getRequest(url: String, clazz: KClass<*>): ActivityNavigator = get(url, clazz)

    @JvmStatic
    fun getRequest(clazz: Class<*>, url: String): ActivityNavigator = get2(clazz, url)

    inline fun <reified T : Any> getRequest(url: String): ActivityNavigator = get(url, T::class)

    inline fun <reified T : Any> get(url: String): ActivityNavigator = get(url, T::class)

    @JvmStatic
    fun createNavigator(clazz: Class<*>, url: String): ActivityNavigator = get2(clazz, url)

    @JvmStatic
    fun create(url: String, clazz: KClass<*>): ActivityNavigator = get(url, clazz)

    @JvmStatic
    fun newApiRequest(clazz: Class<*>, url: String): ActivityNavigator = get2(clazz, url)

    @JvmStatic
    fun post(url: String, clazz: KClass<*>): FormRequestBuilder = getTyped(url, clazz)

    @JvmStatic
    fun request(url: String, clazz: KClass<*>): FormRequestBuilder = getTyped(url, clazz)

    @JvmStatic
    fun newApiPostRequest(clazz: Class<*>, url: String): FormRequestBuilder = defaultClient.getRaw(clazz, url)

    @JvmStatic
    fun postTyped(url: String, clazz: KClass<*>): FormRequestBuilder = getTyped(url, clazz)

    @JvmStatic
    fun postRequest(path: String, dataClz: KClass<*>): FormRequestBuilder = getTyped(path, dataClz)

    @JvmStatic
    fun getPostRequestWithBody(url: String, clazz: KClass<*>): FormRequestBuilder = getTyped(url, clazz)

    @JvmStatic
    fun getDataObservableWithParamsAndBody(url: String, clazz: KClass<*>): FormRequestBuilder = getTyped(url, clazz)

    @JvmStatic
    fun createRequest(clazz: Class<*>, url: String): FormRequestBuilder = defaultClient.createRequest(clazz, url)

    // Sends a GET at once and gives its result observable.
    @JvmStatic
    fun load(clazz: Class<*>, url: String) = get2(clazz, url).dataObservable()

    // The same GET-and-observe under the name the friends page calls it by (class first).
    @JvmStatic
    fun create(clazz: Class<*>, url: String) = load(clazz, url)

    @JvmStatic
    fun config(): BundleEntry = credentials

    @JvmStatic
    fun current(): BundleEntry = credentials

    @JvmStatic
    fun account(): BundleEntry = credentials

    @JvmStatic
    fun get(clazz: Class<*>, url: String): ActivityNavigator = get2(clazz, url)

    /**
     * The getter is renamed because getService() above already takes that JVM name.
     */
    val service: ApiClient
        @JvmName("serviceClient") get() = defaultClient

    val shared: ApiClient
        get() = defaultClient

    val http: ApiClient
        get() = defaultClient

    val requests: ApiClient
        get() = defaultClient

    val factory: ApiClient
        get() = defaultClient

    // Sends a GET and waits for its data; a failed request throws.
    suspend inline fun <reified T : Any> getOrThrow(url: String): T =
        get(url, T::class).dataObservable().firstOrError().await() as T

    val client: ApiClient
        get() = defaultClient

    val api: ApiClient
        get() = defaultClient

    /**
     * The runnable's result is dropped; only its side effects reach the main thread.
     */
    @JvmStatic
    fun runOnMain(runnable: () -> Any?) = onMainThread { runnable() }

    /**
     * A zero delay still queues the work, so it runs after the current message even when the
     * caller is already on the main thread.
     */
    @JvmStatic
    fun onMainThread(runnable: () -> Unit) {
        mainHandler.postDelayed({ runnable() }, 0L)
    }

    val mainHandler = Handler(Looper.getMainLooper())

    fun <T : Any> delete(url: String, clazz: KClass<T>): DeleteRequestFactory =
        defaultClient.delete(url, clazz.java)

    @JvmStatic
    fun <T> delete(url: String, clazz: Class<T>): DeleteRequestFactory =
        defaultClient.delete(url, clazz)
}
