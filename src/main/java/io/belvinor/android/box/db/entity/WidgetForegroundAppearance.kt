/*
 * Models how a widget foreground is drawn: default, Miui, or a solid or common colour. The labels
 * given to the base match those the factory registers and those parseForegroundAppearance switches
 * on. Because they match, a value written through Gson reads back as the same subtype.
 */
package io.belvinor.android.box.db.entity

import androidx.annotation.Keep
import com.google.gson.TypeAdapterFactory
import io.belvinor.android.box.util.json.RuntimeTypeAdapterFactory

@Keep
sealed class WidgetForegroundAppearance(val type: String) {

  @Keep object Default : WidgetForegroundAppearance("default")

  @Keep object Miui : WidgetForegroundAppearance("miui")

  @Keep data class Solid(val color: Int) : WidgetForegroundAppearance("solid")

  @Keep data class Common(val color: Int) : WidgetForegroundAppearance("common")

  companion object {
    @JvmField
    val factory: TypeAdapterFactory =
        RuntimeTypeAdapterFactory(WidgetForegroundAppearance::class.java)
            .apply {
              this.registerSubtype(Default::class.java, "default")
              this.registerSubtype(Common::class.java, "common")
              this.registerSubtype(Solid::class.java, "solid")
              this.registerSubtype(Miui::class.java, "miui")
            }
  }
}
