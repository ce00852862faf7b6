/*
 * Adds the current identity's properties as a JSON header to each request that passes through this
 * OkHttp interceptor.
 */
package app.net.headers

import app.identity.IdentityStore
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class DevicePropertiesInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The identity is read on every request rather than cached here.
        val identity = IdentityStore.identity
        val json = JSONObject(identity.toPairs()).toString()
        val request = chain.request().newBuilder()
            .addHeader("x-jike-device-properties", json)
            .build()
        return chain.proceed(request)
    }
}
