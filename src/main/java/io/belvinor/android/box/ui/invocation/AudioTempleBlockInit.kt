package io.belvinor.android.box.ui.invocation

// PageInfo's builder (the app's generated event proto builder).
import app.widget.content.AudioBuilder

/**
 * Function object that fills in a PageInfo builder with this page's name.
 */
class AudioTempleBlockInit : (AudioBuilder) -> Unit {

  companion object {
    /**
     * Shared single instance; the class holds no state.
     */
    val instance = AudioTempleBlockInit()
  }

  override fun invoke(builder: AudioBuilder) {
    builder.setName("audio-temple-block")
  }
}
