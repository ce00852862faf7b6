package io.belvinor.android.box.util.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson factory for a sealed hierarchy: each registered subtype is written with its label in the
 * "type" field (kept when the object already carries it) and read back as the subtype that label
 * names.
 */
class RuntimeTypeAdapterFactory<T : Any>(
    private val baseType: Class<T>,
    private val typeFieldName: String = "type",
) : TypeAdapterFactory {
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        require(label !in labelToSubtype && type !in subtypeToLabel) { "types and labels must be unique" }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (!baseType.isAssignableFrom(type.rawType)) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R {
                val element = elementAdapter.read(reader)
                val label = element.asJsonObject.get(typeFieldName)?.asString
                    ?: throw JsonParseException("no $typeFieldName field in $baseType")
                val delegate = labelToDelegate[label]
                    ?: throw JsonParseException("unknown $baseType subtype $label")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(element) as R
            }

            override fun write(out: JsonWriter, value: R) {
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[srcType] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot serialize ${srcType.name}; was it registered?")
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                if (!jsonObject.has(typeFieldName)) jsonObject.add(typeFieldName, JsonPrimitive(label))
                Streams.write(jsonObject, out)
            }
        }.nullSafe()
    }
}
