/*
 * Models how a widget background is drawn: a fixed default or transparent state, a solid or common
 * colour, or a picture path. Each subtype passes its label to the base. The factory registers the
 * same labels so Gson can write and read each subtype. Those labels must also match the ones
 * parseBackgroundAppearance switches on.
 */
package io.belvinor.android.box.db.entity

import androidx.annotation.Keep
import com.google.gson.TypeAdapterFactory
import io.belvinor.android.box.util.json.RuntimeTypeAdapterFactory

@Keep
sealed class WidgetBackgroundAppearance(val type: String) {

  @Keep object Default : WidgetBackgroundAppearance("default")

  @Keep object Transparent : WidgetBackgroundAppearance("transparent")

  @Keep data class Solid(val color: Int) : WidgetBackgroundAppearance("solid")

  @Keep data class Picture(val path: String) : WidgetBackgroundAppearance("picture")

  @Keep data class Common(val color: Int) : WidgetBackgroundAppearance("common")

  companion object {
    @JvmField
    val factory: TypeAdapterFactory =
        RuntimeTypeAdapterFactory(WidgetBackgroundAppearance::class.java)
            .apply {
              this.registerSubtype(Default::class.java, "default")
              this.registerSubtype(Transparent::class.java, "transparent")
              this.registerSubtype(Solid::class.java, "solid")
              this.registerSubtype(Picture::class.java, "picture")
              this.registerSubtype(Common::class.java, "common")
            }
  }
}
