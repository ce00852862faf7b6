/*
 * Picks one of several small conversions of an untyped argument by variant. Each branch casts the
 * argument to the type it expects, so a mismatched argument throws ClassCastException.
 */
package app.distance

import android.content.Context
import app.user.UserSession
import app.widget.content.AudioBuilder
import com.iwdael.loading.LoadingView
import io.belvinor.android.box.data.FriendListResponse

class ZalbeNiaRenderHelper(val variant: Int) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
    when (variant) {
      0 -> return (value as Int) >= 0
      1 -> {
        val text = value as String
        val number = text.take(3).toIntOrNull()
        val length = text.length
        // Parses up to the first three characters: "12345" gives "123", a non-numeric "ab" gives
        // "10", and "" gives "".
        return if (length > 0 && number == null) "10" else if (length == 0) "" else number.toString()
      }
      2 -> return LoadingView(value as Context).apply { setIndicator("BallPulseIndicator") }
      3 -> return true
      4 -> {
        (value as AudioBuilder).setSource("share-music")
        return Unit
      }
      5 -> {
        val response = value as FriendListResponse
        UserSession.instance.ensureLoaded()
        UserSession.setHasFriends(!response.friends.isEmpty())
        return Unit
      }
      6 -> return (value as Int) >= 0
      else -> return Unit
    }
  }
}
