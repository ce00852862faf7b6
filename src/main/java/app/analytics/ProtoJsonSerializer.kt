/*
 * Turns protobuf-lite messages into JSON by reflection. writeFields derives a property list for
 * the message class from its field-number constants and its default instance. It then reads each
 * property from the message, recursing into nested messages and skipping fields that are unset or
 * hold their default value.
 */
package app.analytics

import app.util4.normalizeKey
import com.google.protobuf.GeneratedMessageLite
import java.lang.reflect.Method
import java.util.Locale
import kotlin.reflect.KClass
import org.json.JSONObject

object ProtoJsonSerializer {
	
	private val cache = hashMapOf<KClass<*>, List<MessageProperty>?>()
	
	/**
	 * Writes the set fields of [message] that differ from their defaults into [json],
	 * nesting sub-messages as JSON objects.
	 */
	fun writeFields(message: GeneratedMessageLite<*, *>, json: JSONObject) {
		val cls = message.javaClass
		val props = cache[message::class] ?: run {
			val fields = cls.declaredFields
			val instance = runCatching {
				val field = cls.getDeclaredField("DEFAULT_INSTANCE")
				field.isAccessible = true
				field.get(null)
			}.getOrNull()
			if (null == instance) {
				return@run null
			}
			
			val props = ArrayList<MessageProperty>()
			// Each XXX_FIELD_NUMBER constant names a field readable through its getter on the default instance
			fields.asSequence().forEach {
				try {
					val name = it.name
					if (name.contains("_FIELD_NUMBER")) {
						// For example, USER_ID_FIELD_NUMBER gives the JSON key user_id, which
						// normalizeKey turns into the suffix used for the get and has lookups.
						val fieldName = name.replace("_FIELD_NUMBER", "")
							.lowercase(Locale.ROOT)
						val propertyName = fieldName.normalizeKey()
						val getMethod = cls.getMethodOrNull("get$propertyName")
						if (null != getMethod) {
							val hasMethod = cls.getMethodOrNull("has$propertyName")
							// A field whose getter returns null on the default instance gets no
							// property, so it is never written.
							getMethod.invoke(instance)?.let {
								props.add(MessageProperty(fieldName, getMethod, hasMethod, it))
							}
						}
					}
					
				} catch (e: Throwable) {
					e.printStackTrace()
				}
			}
			
			return@run props
		}
		
		props?.forEach {
			// A field that has a has-method is written only when that method reports true; a field
			// without one is always read.
			if (!(null != it.has && it.has.invoke(message) != true)) {
				val value = it.getter.invoke(message)
				// A nested message is written whenever it is read, even when it equals its
				// default, because only non-message values are compared with defaults.
				if (value is GeneratedMessageLite<*, *>) {
					val childJson = JSONObject()
					writeFields(value, childJson)
					json.put(it.fieldName, childJson)
				} else if (value!=it.defaultValue){
					json.put(it.fieldName, value)
				}
			}
		}
	}
	
	private fun Class<*>.getMethodOrNull(prop: String, vararg cls: Class<*>): Method? {
		return runCatching { getMethod(prop, *cls) }.getOrNull()
	}
}
