/*
 * Rewrites explore image requests before they run. When the request's id is recorded with exactly
 * its current URL and a replacement exists, the request data becomes the replacement string.
 * Otherwise the data becomes the original URL string. Requests of any other type pass through
 * untouched.
 */
package app.explore.actions

import common.ResourceHelper
import app.dispatch3.ComposeCallback
import intercept.ComposeLambda
import app.home.AppConfig
import request.ImageRequest

class ExploreUrlRedirectInterceptor : ComposeCallback {
    override suspend fun intercept(chain: ComposeLambda): Any {
        val request = chain.request
        val data = request.data

        if (data is ExploreImageRequest) {
            val assetRedirects = ExploreUrlMappings.assetRedirects
            var finalUrl: String = data.url

            val assetCacheKey = assetRedirects[data.id]
            val assetRedirectValue = ExploreUrlMappings.urlRedirects[data.id]

            // Swap a known remote URL for its bundled replacement
            if (assetCacheKey == finalUrl && assetRedirectValue != null) {
                ResourceHelper.log(null, AppConfig(17))
                finalUrl = assetRedirectValue
            }

            // Even without a redirect, the request is rebuilt with a plain URL string as data, so
            // later stages see a string and not the ExploreImageRequest.
            val builder = ImageRequest.newBuilder(request)
            builder.data = finalUrl

            return chain.proceed(builder.build())
        }

        return chain.proceed(request)
    }
}
