package io.belvinor.android.box.ui.invocation

import com.ralrero.widgetbox.proto.PageInfo

/**
 * Function object that fills in a PageInfo builder with this page's name.
 */
class AudioTempleBlockInit : (PageInfo.Builder) -> Unit {

  companion object {
    /**
     * Shared single instance; the class holds no state.
     */
    val instance = AudioTempleBlockInit()
  }

  override fun invoke(builder: PageInfo.Builder) {
    builder.setName("audio-temple-block")
  }
}
