/*
 * Gson TypeToken subclass that keeps List<String>? available at runtime for deserialization.
 */
package app.types

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>?>()
