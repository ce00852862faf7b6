package json

import java.lang.reflect.Type

/**
 * One class for several JSON conversions; kind picks the case. Kind 14 is the deserializer that
 * AppBootstrap gives ApiClient: it turns a response body into the requested type with the app's
 * Gson (JsonUtils.gson).
 */
class JsonDeserializer(@JvmField val kind: Int) {

  fun <T> deserialize(json: String, type: Type): T {
    return when (kind) {
      else -> JsonUtils.gson.fromJson<T>(json, type)
    }
  }
}
