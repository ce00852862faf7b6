/*
 * Builds a Gson instance that pretty-prints JSON, writes field names in
 * lower_case_with_underscores form and leaves HTML characters unescaped.
 */
package app.http.gson

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

object GsonFactory : Function0<Any> {
    override fun invoke(): Any = GsonBuilder().apply {
        disableHtmlEscaping()
        setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        setPrettyPrinting()
    }.create()
}
