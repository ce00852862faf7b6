package api

import json.JsonDeserializer

/**
 * Process-wide configuration of the API client, set once by AppBootstrap.runUpgrades: the options,
 * the JSON deserializer for response bodies and the handler each request's headers pass through.
 */
object ApiClient {
  @JvmStatic
  var options: ApiOptions? = null

  @JvmStatic
  var deserializer: JsonDeserializer? = null

  @JvmStatic
  var headerHandler: Function1<Any?, Any?>? = null
}
