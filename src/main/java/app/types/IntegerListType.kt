/*
 * Gson TypeToken subclass that keeps List<Int>? available at runtime for deserialization.
 */
package app.types

import com.google.gson.reflect.TypeToken

class IntegerListType : TypeToken<List<Int>?>()
